/*
 * Builds a fixed registry of skills while the class initialises. Each public constant passes a
 * display name, an aptitude number and a PCar cost to the constructor. The constructor appends the
 * skill to one list in declaration order, files it in a map under the aptitude number followed by
 * the name, and adds it to the vector for its aptitude. The static lookups read these three
 * structures by rank, by aptitude-plus-name key, by aptitude, or by a 0–9 fraction of the list,
 * and the null skill nul is built the same way but never registered. The structures are static and
 * are not serialized with an instance, so a deserialized skill is a separate object from its
 * constant, though equals still matches it by name.
 */
package org.cymelor.perso.personnage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
Cette classe défini les compétences comme des constantes.
les valeurs qu'on peut donner à une compétence sont comprises dans la liste_toutes des compétence,
maintenue dans cette classe et uniquement par elle.
Chaque compétence possède aussi un nom, une aptitude et un nombre de PCar.
*/
public final class Compue9tences implements Serializable{
	protected final boolean debug = false;

	/** liste de toutes les compétences confondues. */
	private static Vector liste_toutes = new Vector();
	/** liste des compétences, indexée par aptitude suivie du nom. */
	private static Map liste_toutes_par_nom = new HashMap();
	/** liste de compétences, celles-ci etant triées par aptitude. */
	private static Vector[] liste_par_aptitude = new Vector[Aptitudes.nb];

	/** nom réservé à la compétence nulle */
 	protected static final String nom_nul = "nom nul";
	/** compétence nulle */
	public static final Compue9tences nul = new Compue9tences( nom_nul,0,0);//numéro arbitraire de partition : on peut lui donner n'importe quel numéro de partition

	//0
	public static final Compue9tences Antiquaire = new Compue9tences( "Antiquaire",0,2);
	/**
	 * Constants register in declaration order, not by aptitude number. Antiquaire just above gets
	 * rang 0 and this one rang 1. Lames longues, the first aptitude-3 skill, gets rang 14 because
	 * all fourteen aptitude-0 skills come before it. Inserting or moving a constant shifts the
	 * rang of every later one and changes what random_value and compétence_par_rang return for a
	 * given number.
	 */
	public static final Compue9tences Archer = new Compue9tences( "Archer",0,0);
	public static final Compue9tences Armurier = new Compue9tences( "Armurier",0,0);
	public static final Compue9tences Artisanat1 = new Compue9tences( "Artisanat 1",0,0);
	public static final Compue9tences Artisanat2 = new Compue9tences( "Artisanat 2",0,0);
	public static final Compue9tences Bâtisseur = new Compue9tences( "Bâtisseur",0,0);
	public static final Compue9tences Contrefaçon = new Compue9tences( "Contrefaçon",0,0);
	public static final Compue9tences Génie_civil = new Compue9tences( "Génie civil",0,0);
	public static final Compue9tences Génie_militaire = new Compue9tences( "Génie militaire",0,0);
	public static final Compue9tences Maître_artisan1 = new Compue9tences( "Maître artisan 1",0,3);
	public static final Compue9tences Maître_artisan2 = new Compue9tences( "Maître artisan 2",0,3);
	public static final Compue9tences Mécanisme = new Compue9tences( "Mécanisme",0,0);
	public static final Compue9tences Minéralogie = new Compue9tences( "Minéralogie",0,2);
	public static final Compue9tences Serrurerie = new Compue9tences( "Serrurerie",0,0);

	//3
	public static final Compue9tences Lames_longues = new Compue9tences( "Lames longues",3,0);
	public static final Compue9tences Lames_moyennes = new Compue9tences( "Lames moyennes",3,0);
	public static final Compue9tences Lames_courtes = new Compue9tences( "Lames courtes",3,0);
	public static final Compue9tences Bâton = new Compue9tences( "Bâton",3,0);
	public static final Compue9tences Masses = new Compue9tences( "Masses",3,0);
	public static final Compue9tences Haches = new Compue9tences( "Haches",3,0);
	public static final Compue9tences Armes_d_hast = new Compue9tences( "Armes d\'hast",3,0);
	public static final Compue9tences Lances = new Compue9tences( "Lances",3,0);
	public static final Compue9tences Sarbacane = new Compue9tences( "Sarbacane",3,0);
	public static final Compue9tences Dard = new Compue9tences( "Dard",3,0);
	public static final Compue9tences Dague = new Compue9tences( "Dague",3,0);
	public static final Compue9tences Marteau = new Compue9tences( "Marteau",3,0);
	public static final Compue9tences Hache = new Compue9tences( "Hache",3,0);
	public static final Compue9tences Javelot = new Compue9tences( "Javelot",3,0);
	public static final Compue9tences Fronde = new Compue9tences( "Fronde",3,0);
	public static final Compue9tences Arcs = new Compue9tences( "Arcs",3,0);
	public static final Compue9tences Arbalètes = new Compue9tences( "Arbalètes",3,0);
	public static final Compue9tences Berserk = new Compue9tences( "Berserk",3,2);
	public static final Compue9tences Botte_secrète1 = new Compue9tences( "Botte secrète 1",3,2);
	public static final Compue9tences Botte_secrète2 = new Compue9tences( "Botte secrète 2",3,2);
	public static final Compue9tences Bouclier = new Compue9tences( "Bouclier",3,2);
	public static final Compue9tences Combat_à_2_armes1 = new Compue9tences( "Combat à 2 armes 1",3,1);
	public static final Compue9tences Combat_à_2_armes2 = new Compue9tences( "Combat à 2 armes 2",3,1);
	public static final Compue9tences Combat_combiné = new Compue9tences( "Combat combiné",3,2);
	public static final Compue9tences Combat_en_aveugle = new Compue9tences( "Combat en aveugle",3,2);
	public static final Compue9tences Combat_monté = new Compue9tences( "Combat monté",3,2);
	/**
	 * Shares its display name with Corps_à_corpsA of aptitude 2. The two stay separate entries
	 * under the keys "3Corps à corps" and "2Corps à corps", yet equals treats them as equal
	 * because it compares names only.
	 */
	public static final Compue9tences Corps_à_corpsC = new Compue9tences( "Corps à corps",3,0);
	public static final Compue9tences Coup_puissant1 = new Compue9tences( "Coup puissant 1",3,2);
	public static final Compue9tences Coup_puissant2 = new Compue9tences( "Coup puissant 2",3,2);
	public static final Compue9tences Coup_rapide1 = new Compue9tences( "Coup rapide 1",3,2);
	public static final Compue9tences Coup_rapide2 = new Compue9tences( "Coup rapide 2",3,2);
	public static final Compue9tences DéfenseC = new Compue9tences( "Défense",3,0);
	public static final Compue9tences EquitationC = new Compue9tences( "Equitation",3,0);
	public static final Compue9tences Stratégie = new Compue9tences( "Stratégie",3,0);
	public static final Compue9tences Tactique = new Compue9tences( "Tactique",3,0);
	public static final Compue9tences Transcendance_d_armure = new Compue9tences( "Transcendance d\'armure",3,2);

	//6
	public static final Compue9tences BotaniqueN = new Compue9tences( "Botanique",6,0);
	public static final Compue9tences Chasse = new Compue9tences( "Chasse",6,0);
	public static final Compue9tences Elevage1 = new Compue9tences( "Elevage 1",6,0);
	public static final Compue9tences Elevage2 = new Compue9tences( "Elevage 2",6,0);
	public static final Compue9tences Empathie_animale = new Compue9tences( "Empathie animale",6,2);
	public static final Compue9tences EquitationN = new Compue9tences( "Equitation",6,0);
	public static final Compue9tences FauconnerieN = new Compue9tences( "Fauconnerie",6,0);
	public static final Compue9tences Herboristerie = new Compue9tences( "Herboristerie",6,2);
	public static final Compue9tences Imitation_d_animaux = new Compue9tences( "Imitation d\'animaux",6,0);
	public static final Compue9tences Milieu_de_prédilection = new Compue9tences( "Milieu de prédilection",6,3);
	public static final Compue9tences NautismeN = new Compue9tences( "Nautisme",6,0);
	public static final Compue9tences PoisonN = new Compue9tences( "Poison",6,2);
	public static final Compue9tences Premiers_soinsN = new Compue9tences( "Premiers soins",6,0);
	public static final Compue9tences Sens_de_l_orientation = new Compue9tences( "Sens de l\'orientation",6,2);
	public static final Compue9tences Survie1 = new Compue9tences( "Survie 1",6,0);
	public static final Compue9tences Survie2 = new Compue9tences( "Survie 2",6,0);
	public static final Compue9tences Survie3 = new Compue9tences( "Survie 3",6,0);
	public static final Compue9tences Survie4 = new Compue9tences( "Survie 4",6,0);
	public static final Compue9tences ZoologieN = new Compue9tences( "Zoologie",6,0);

	//1
	public static final Compue9tences Acrobatie = new Compue9tences( "Acrobatie",1,0);
	public static final Compue9tences Arts_graphiques = new Compue9tences( "Arts graphiques",1,0);
	public static final Compue9tences Chanter_Réciter = new Compue9tences( "Chanter/Réciter",1,0);
	public static final Compue9tences Combat_acrobatiqueAR = new Compue9tences( "Combat acrobatique",1,2);
	public static final Compue9tences Comédie = new Compue9tences( "Comédie",1,0);
	/**
	 * Same display name as Contrefaçon of aptitude 0. The map keys "1Contrefaçon" and
	 * "0Contrefaçon" keep both reachable, while equals sees them as one skill.
	 */
	public static final Compue9tences ContrefaçonAR = new Compue9tences( "Contrefaçon",1,0);
	public static final Compue9tences Danse = new Compue9tences( "Danse",1,0);
	public static final Compue9tences Danse_de_combat = new Compue9tences( "Danse de combat",1,2);
	public static final Compue9tences Imitation = new Compue9tences( "Imitation",1,2);
	public static final Compue9tences Instrument1 = new Compue9tences( "Instrument 1",1,0);
	public static final Compue9tences Instrument2 = new Compue9tences( "Instrument 2",1,0);
	public static final Compue9tences Manipulations = new Compue9tences( "Manipulations",1,0);
	public static final Compue9tences Musique = new Compue9tences( "Musique",1,0);
	public static final Compue9tences Poésie = new Compue9tences( "Poésie",1,0);
	public static final Compue9tences Sculpture = new Compue9tences( "Sculpture",1,0);
	public static final Compue9tences Ventriloquie = new Compue9tences( "Ventriloquie",1,0);

	//4
	public static final Compue9tences Astrologie = new Compue9tences( "Astrologie",4,2);
	public static final Compue9tences BotaniqueC = new Compue9tences( "Botanique",4,0);
	public static final Compue9tences Cartographie = new Compue9tences( "Cartographie",4,0);
	public static final Compue9tences Connaissance_des_Argans = new Compue9tences( "Connaissance des Argans",4,0);
	/** Culture des différentes nations/villes */
	public static final Compue9tences Culture_Empire_Draconique = new Compue9tences( "Culture Empire Draconique",4,0);
	public static final Compue9tences Culture_Royaumes_Unis = new Compue9tences( "Culture Royaumes Unis",4,0);
	public static final Compue9tences Culture_Cités_Libres = new Compue9tences( "Culture Cités Libres",4,0);
	public static final Compue9tences Culture_Helsinia = new Compue9tences( "Culture Helsinia",4,0);
	public static final Compue9tences Culture_Uféans = new Compue9tences( "Culture Uféans",4,0);
	public static final Compue9tences Culture_Malfan = new Compue9tences( "Culture Malfan",4,0);
	public static final Compue9tences Culture_Adamahs = new Compue9tences( "Culture Adamahs",4,0);
	public static final Compue9tences Culture_Shrîns = new Compue9tences( "Culture Shrîns",4,0);
	public static final Compue9tences Divination = new Compue9tences( "Divination",4,2);
	public static final Compue9tences HéraldiqueC = new Compue9tences( "Héraldique",4,0);
	/** Histoire des différentes nations/villes */
	public static final Compue9tences Histoire_Empire_Draconique = new Compue9tences( "Histoire Empire Draconique",4,0);
	public static final Compue9tences Histoire_Royaumes_Unis = new Compue9tences( "Histoire Royaumes Unis",4,0);
	public static final Compue9tences Histoire_Cités_Libres = new Compue9tences( "Histoire Cités Libres",4,0);
	public static final Compue9tences Histoire_Helsinia = new Compue9tences( "Histoire Helsinia",4,0);
	public static final Compue9tences Histoire_Malfan = new Compue9tences( "Histoire Malfan",4,0);
	public static final Compue9tences Histoire_Adamahs = new Compue9tences( "Histoire Adamahs",4,0);
	public static final Compue9tences Histoire_Shrîns = new Compue9tences( "Histoire Shrîns",4,0);
	public static final Compue9tences Légendes = new Compue9tences( "Légendes",4,0);
	/** Lire/Ecrire */
	public static final Compue9tences Lire_Ecrire_Kaël = new Compue9tences( "Lire/Ecrire Kaël",4,0);
	public static final Compue9tences Lire_Ecrire_Elnéïque = new Compue9tences( "Lire/Ecrire Elnéïque",4,0);
	public static final Compue9tences Lire_Ecrire_Okrand = new Compue9tences( "Lire/Ecrire Okrand",4,0);
	public static final Compue9tences Lire_Ecrire_Bas_Kréhil = new Compue9tences( "Lire/Ecrire Bas-Kréhil",4,0);
	public static final Compue9tences Lire_Ecrire_Kréhil = new Compue9tences( "Lire/Ecrire Kréhil",4,0);
	public static final Compue9tences Lire_Ecrire_Chanli = new Compue9tences( "Lire/Ecrire Chanli",4,0);
	public static final Compue9tences Lire_Ecrire_Tarcorom = new Compue9tences( "Lire/Ecrire Tarcorom",4,0);
	public static final Compue9tences Lire_Ecrire_Shrîn = new Compue9tences( "Lire/Ecrire Shrîn",4,0);
	public static final Compue9tences Lire_Ecrire_Adamah = new Compue9tences( "Lire/Ecrire Adamah",4,0);
	public static final Compue9tences Médecine = new Compue9tences( "Médecine",4,2);
	/** Parler */
	public static final Compue9tences Parler_Kaël = new Compue9tences( "Parler Kaël",4,0);
	public static final Compue9tences Parler_Elnéïque = new Compue9tences( "Parler Elnéïque",4,0);
	public static final Compue9tences Parler_Okrand = new Compue9tences( "Parler Okrand",4,0);
	public static final Compue9tences Parler_Bas_Kréhil = new Compue9tences( "Parler Bas-Kréhil",4,0);
	public static final Compue9tences Parler_Kréhil = new Compue9tences( "Parler Kréhil",4,0);
	public static final Compue9tences Parler_Chanli = new Compue9tences( "Parler Chanli",4,0);
	public static final Compue9tences Parler_Tarcorom = new Compue9tences( "Parler Tarcorom",4,0);
	public static final Compue9tences Parler_Shrîn = new Compue9tences( "Parler Shrîn",4,0);
	public static final Compue9tences Parler_Adamah = new Compue9tences( "Parler Adamah",4,0);
	public static final Compue9tences PoisonC = new Compue9tences( "Poison",4,2);
	public static final Compue9tences Premiers_soinsC = new Compue9tences( "Premiers soins",4,0);
	public static final Compue9tences Rebouteux = new Compue9tences( "Rebouteux",4,2);
	/** Religion des différentes nations */
	public static final Compue9tences Religion_Draconique = new Compue9tences( "Religion Draconique",4,0);
	public static final Compue9tences Religion_Helsinienne = new Compue9tences( "Religion Helsinienne",4,0);
	public static final Compue9tences Religion_Adamah = new Compue9tences( "Religion Adamah",4,0);
	public static final Compue9tences Religion_Estaniste = new Compue9tences( "Religion Estaniste",4,0);
	public static final Compue9tences Religion_Baykan_Lud = new Compue9tences( "Religion Baykan Lud",4,0);
	public static final Compue9tences Religion_Malfan = new Compue9tences( "Religion Malfan",4,0);
	public static final Compue9tences Religion_Shrîn = new Compue9tences( "Religion Shrîn",4,0);
	public static final Compue9tences Scribe = new Compue9tences( "Scribe",4,0);
	public static final Compue9tences ZoologieC = new Compue9tences( "Zoologie",4,0);

	//7
	public static final Compue9tences BaratinSO = new Compue9tences( "Baratin",7,0);
	public static final Compue9tences Charisme = new Compue9tences( "Charisme",7,2);
	public static final Compue9tences Commandement = new Compue9tences( "Commandement",7,0);
	public static final Compue9tences Connaissance_des_villes = new Compue9tences( "Connaissance des villes",7,2);
	public static final Compue9tences Courtoisie = new Compue9tences( "Courtoisie",7,1);
	public static final Compue9tences Eloquence = new Compue9tences( "Eloquence",7,0);
	public static final Compue9tences FauconnerieSO = new Compue9tences( "Fauconnerie",7,0);
	public static final Compue9tences HéraldiqueSO = new Compue9tences( "Héraldique",7,0);
	public static final Compue9tences Interrogation_TortureSO = new Compue9tences( "Interrogation/Torture",7,0);
	public static final Compue9tences Jeux_de_cour = new Compue9tences( "Jeux de cour",7,0);
	public static final Compue9tences Séduction = new Compue9tences( "Séduction",7,2);
	public static final Compue9tences Survie_en_citéSO = new Compue9tences( "Survie en cité",7,0);

	//2
	public static final Compue9tences Athlétisme = new Compue9tences( "Athlétisme",2,0);
	public static final Compue9tences Attelages = new Compue9tences( "Attelages",2,0);
	/**
	 * Same name as Combat_acrobatiqueAR of aptitude 1, with the same cost of 2; only the aptitude
	 * prefix of the map key tells them apart.
	 */
	public static final Compue9tences Combat_acrobatiqueAH = new Compue9tences( "Combat acrobatique",2,2);
	public static final Compue9tences Combat_en_char = new Compue9tences( "Combat en char",2,2);
	public static final Compue9tences Contorsion = new Compue9tences( "Contorsion",2,0);
	public static final Compue9tences Corps_à_corpsA = new Compue9tences( "Corps à corps",2,0);
	public static final Compue9tences DéfenseAH = new Compue9tences( "Défense",2,0);
	public static final Compue9tences Escalade = new Compue9tences( "Escalade",2,0);
	public static final Compue9tences Mithridatisme = new Compue9tences( "Mithridatisme",2,2);
	public static final Compue9tences Natation = new Compue9tences( "Natation",2,0);
	public static final Compue9tences NautismeAH = new Compue9tences( "Nautisme",2,0);
	public static final Compue9tences Résistance_à_la_torture = new Compue9tences( "Résistance à la torture",2,2);
	public static final Compue9tences Sens_du_danger = new Compue9tences( "Sens du danger",2,2);
	public static final Compue9tences Voltige = new Compue9tences( "Voltige",2,2);

	//5
	public static final Compue9tences Alchimie = new Compue9tences( "Alchimie",5,2);
	public static final Compue9tences Cercles_de_magie = new Compue9tences( "Cercles de magie",5,2);
	public static final Compue9tences Connaissance_de_Faërie = new Compue9tences( "Connaissance de Faërie",5,0);
	public static final Compue9tences Connaissance_des_Démons = new Compue9tences( "Connaissance des Démons",5,0);
	public static final Compue9tences Connaissance_des_Eléments = new Compue9tences( "Connaissance des Eléments",5,0);
	public static final Compue9tences Connaissance_des_Dragons = new Compue9tences( "Connaissance des Dragons",5,0);
	public static final Compue9tences Dissimulation_de_sorts = new Compue9tences( "Dissimulation de sorts",5,2);
	public static final Compue9tences Hypnotisme = new Compue9tences( "Hypnotisme",5,2);
	/**
	 * A cost of 1 still makes the skill special, since the constructor only tests pcar > 0.
	 */
	public static final Compue9tences Magie_Elémentalisme = new Compue9tences( "Magie Elémentalisme",5,1);
	public static final Compue9tences Magie_Loi_de_Garjioul = new Compue9tences( "Magie Loi de Garjioul",5,1);
	public static final Compue9tences Magie_Passion_d_Esméreld = new Compue9tences( "Magie Passion d\'Esméreld",5,1);
	public static final Compue9tences Magie_Sentier_d_Ol_Carnas = new Compue9tences( "Magie Sentier d\'Ol Carnas",5,1);
	public static final Compue9tences Magie_Thaumaturgie = new Compue9tences( "Magie Thaumaturgie",5,1);
	public static final Compue9tences Magie_Voix_de_Dragon = new Compue9tences( "Magie Voix de Dragon",5,1);
	public static final Compue9tences Méditation = new Compue9tences( "Méditation",5,2);
	/**
	 * Highest cost among these constants: toString gives "Mysticisme (10 PCar)" and PCar() gives
	 * "10 PCar".
	 */
	public static final Compue9tences Mysticisme = new Compue9tences( "Mysticisme",5,10);
	public static final Compue9tences Occultisme = new Compue9tences( "Occultisme",5,0);
	public static final Compue9tences Perception_magique = new Compue9tences( "Perception magique",5,3);
	public static final Compue9tences Rituel = new Compue9tences( "Rituel",5,2);
	public static final Compue9tences Runes = new Compue9tences( "Runes",5,2);

	//8
	public static final Compue9tences Assassinat = new Compue9tences( "Assassinat",8,3);
	/**
	 * Same name as BaratinSO of aptitude 7, found under "8Baratin" rather than "7Baratin".
	 */
	public static final Compue9tences BaratinSU = new Compue9tences( "Baratin",8,0);
	public static final Compue9tences Camouflage = new Compue9tences( "Camouflage",8,3);
	public static final Compue9tences Commerce = new Compue9tences( "Commerce",8,0);
	public static final Compue9tences Crochetage = new Compue9tences( "Crochetage",8,0);
	public static final Compue9tences Discrétion = new Compue9tences( "Discrétion",8,0);
	public static final Compue9tences Dissimulation_de_sortsSU = new Compue9tences( "Dissimulation de sorts",8,2);
	public static final Compue9tences Faussaire = new Compue9tences( "Faussaire",8,0);
	public static final Compue9tences Interrogation_TortureSU = new Compue9tences( "Interrogation/Torture",8,0);
	public static final Compue9tences Jeux = new Compue9tences( "Jeux",8,0);
	public static final Compue9tences Langage_des_signes = new Compue9tences( "Langage des signes",8,0);
	public static final Compue9tences Lire_sur_les_lèvres = new Compue9tences( "Lire sur les lèvres",8,0);
	public static final Compue9tences Pickpocket = new Compue9tences( "Pickpocket",8,0);
	public static final Compue9tences Pièges = new Compue9tences( "Pièges",8,0);
	/**
	 * "Poison" is declared under aptitudes 6, 4 and 8, giving the keys "6Poison", "4Poison" and
	 * "8Poison"; this one is reached only with "8Poison".
	 */
	public static final Compue9tences Poison = new Compue9tences( "Poison",8,2);
	public static final Compue9tences Survie_en_citéSU = new Compue9tences( "Survie en cité",8,0);
	/**
	 * Last constant. Once the constants above are built, the registry holds 201 skills, so
	 * random_value(9) picks index 9 * 201 / 10 = 180 in integer arithmetic. random_value(0) picks
	 * index 0, and random_value(10) would ask for index 201 and throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Compue9tences Triche = new Compue9tences( "Triche",8,2);

	/** entier donnant le rang dnas liste_toutes */
	private int rang;
	/** nom affiché de la compétence */
	private String nom;
	/** entier de 0 à 8 fixant l'aptitude */
	private int aptitude;
	/** vrai si et seulement si la compétence est spéciale ({@link #PCar PCar} >0). */
	private boolean compétence_spéciale;
	/** nombre de PCar nécessaires (0 si aucun) */
	private int PCar;

	/**
	 * Runs once per constant during static initialisation. Static fields initialise in textual
	 * order, so liste_toutes, liste_toutes_par_nom and liste_par_aptitude must stay declared above
	 * every constant; a constant placed before them would meet null fields and throw
	 * NullPointerException. The aptitude must lie between 0 and liste_par_aptitude.length - 1, or
	 * registration throws ArrayIndexOutOfBoundsException while the class loads.
	 */
	protected Compue9tences( String nom, int aptitude, int pcar) {
		//* gestion des partitions : si c'est la premiere appele, initialiser la liste de partitions
		if ( liste_par_aptitude[0] == null) {
			// The first call is nul's, because nul is the first constant. It finds partition 0
			// still null and fills every slot with an empty Vector. Later calls skip this, so a
			// partition exists even for an aptitude no constant uses.
			for ( int i = 0; i < liste_par_aptitude.length; i++ ) liste_par_aptitude[i] = new Vector();
		}

		// Only nul takes this branch, and it is never added to any list. It keeps the default
		// field values: nom null, rang 0, aptitude 0, PCar 0. A skill created with the name
		// nom_nul would also stay unregistered.
		if ( ! nom_nul.equals( nom ) ) { // pour les compétence null, les paramètres ne sont pas utilisés

			// mise à jour des variables
			this.nom = nom;
			this.aptitude = aptitude;
			// Only a strictly positive cost makes the skill special. Zero or a negative pcar
			// leaves it ordinary, while PCar still stores the value given.
			if ( pcar > 0 ) compétence_spéciale=true;
			else compétence_spéciale = false;
			PCar = pcar;

			//mise à jour des listes
			liste_toutes.add( this );
			// add has just appended this skill, so its position is the current list end.
			rang = liste_toutes.size() - 1;
			// The key is the aptitude digits followed directly by the name: aptitude 4 with
			// "Botanique" gives "4Botanique", and the aptitude-6 skill gives "6Botanique".
			// Same-named skills in different aptitudes therefore both stay reachable. A second
			// skill with the same aptitude and name would replace the first in the map, while both
			// would stay in the lists.
			liste_toutes_par_nom.put( new StringBuffer().append(aptitude).append(nom).toString(), this ); //l'enregistrement se fait en utilisant le nom, et lenumro d'aptitude
			// Each partition keeps declaration order, and compétences_d_une_aptitude returns
			// skills in that order.
			liste_par_aptitude[ aptitude ].add( this );
		}

	}

	/**
	 * A free skill prints its bare name, while a skill with a cost adds it, e.g. "Antiquaire (2
	 * PCar)". For nul, whose nom is null, this returns null.
	 */
	public String toString() {
		if ( PCar == 0 ) return nom;
		else return new StringBuffer().append(nom).append(" (").append(Integer.toString(PCar)).append( " PCar)" ).toString();
	}

	/**
	 * Skills are compared by display name alone, so BotaniqueN and BotaniqueC are equal despite
	 * their different aptitudes, rangs and map keys.
	 */
	public boolean equals( Object value ) {
		if ( value == null ) return false;
		// The cast has no type check, so a non-null argument of another class throws
		// ClassCastException instead of returning false.
		Compue9tences o = ( Compue9tences ) value;
		// nul has no name: it equals only another skill without one.
		return java.util.Objects.equals( nom, o.nom );
	}

	/** @return la liste des compétences (non copiée) */
	public static Vector get_list() {
		// Callers receive the registry itself. Adding or removing through it shifts the positions
		// that compétence_par_rang, random_value and nombre_de_compétences read, while each
		// skill's stored rang keeps its old value.
		return liste_toutes;
	}

	/** @return le nombre de compétences créées, la compétence nulle non comprise. */
	public static int nombre_de_compétences() { return liste_toutes.size(); }

	/** @param value0to9 un nombre de 0 à 9 multiplié par la taille de la liste pour obtenir l'indice
	@return la compétence d'indice value0to9 * taille / 10 dans la liste */
	public static Compue9tences random_value( int value0to9 ) {
		// With N skills, value0to9 = 0 gives the first skill and 9 gives one in the last tenth.
		return ( Compue9tences ) liste_toutes.elementAt ( value0to9 * liste_toutes.size() / 10 );
	}

	/** @return le nom de la compétence */
	public String nom() { return nom; }

	/** @return la compétence de rang demandé. */
	public static Compue9tences compétence_par_rang( int rang ) {
		// Rank is the position in liste_toutes, so valid values run from 0 to
		// nombre_de_compétences() - 1; outside that range Vector.get throws
		// ArrayIndexOutOfBoundsException. nul's rang is 0, so passing nul.rang() back returns
		// Antiquaire, not nul.
		return ( Compue9tences ) liste_toutes.get( rang );
	}

	/** retourne la compétence ayant cette aptitude et ce nom.
	@param aptitude_plus_nom l 'aptitude doit être écrite avant le nom de la compétence
	@return la compétence ayant cette aptitude et ce nom, ou null.*/
	public static Compue9tences compétence_par_nom( String aptitude_plus_nom ) {
		// Only the exact key form matches: "8Poison" returns the aptitude-8 Poison, while "Poison"
		// or "08Poison" return null. nul was never put in the map, so its name with any aptitude
		// prefix finds nothing.
		return ( Compue9tences ) liste_toutes_par_nom.get( aptitude_plus_nom );
	}

	/** retourne toutes les compétences de l'aptitude demandée.
	@param aptitude le numéro de la partition
	@return un tableau des compétence de l'aptitude demandée, ou null si elle n'en a aucune */
	public static Compue9tences[] compétences_d_une_aptitude(int aptitude) {
		// A new array is built on each call, so writing into it leaves the partition unchanged.
		// When the aptitude has no skill the result is null rather than an empty array, and an
		// aptitude outside the partition range throws ArrayIndexOutOfBoundsException.
		Compue9tences comp[] = null;
		// The constructor filled every slot, so size() is never called on a null partition.
		if (liste_par_aptitude[aptitude].size() != 0) {
			comp = new Compue9tences[liste_par_aptitude[aptitude].size()];
			for (int i = 0; i < liste_par_aptitude[aptitude].size(); i++) {
				// Copied in partition order, which is declaration order; for aptitude 0 the array
				// starts with Antiquaire, then Archer.
				comp[i] = (Compue9tences) liste_par_aptitude[aptitude].elementAt(i);
			}
			return comp;
		}
		else {
			// Still null on this path, so callers must test the result before reading its length
			// or elements.
			return comp;
		}
	}

	/** @return vrai si et seulement si la compétence est spéciale, c'est à dire si PCar > 0 */
	public boolean compétence_spéciale() { return compétence_spéciale; }

	/** idique si la compétence nécessite ou non des PCar et combien. */
	public String PCar() { if ( PCar == 0 ) return "";
	else return new StringBuffer().append(Integer.toString(PCar)).append(" PCar").toString();
}

/** @see #PCar */
public int PCar_int() {
	// The raw cost, 0 for a free skill and for nul. PCar() turns the same value into text: "" for
	// 0 and "2 PCar" for 2.
	return PCar;
}

/** @return le numéro assigné à la compétence => donne son rang dans la liste toutes les compétences. */
public int rang() {return rang;}

/**
 * For nul this is 0, although nul was never added to partition 0, so
 * compétences_d_une_aptitude(nul.aptitude()) never contains it.
 */
public int aptitude() { return aptitude; }


}
