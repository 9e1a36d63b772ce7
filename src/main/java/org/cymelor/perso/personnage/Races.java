/*
 * Defines the nine playable races as shared single instances, each holding a point cost, a
 * lifespan, characteristic adjustments, an HTML ability text, life and magic point figures, and
 * arrays indexed by skill rank and by aptitude. A static block fills scratch arrays, builds each
 * race from them, and then registers every race in list_all, which get_list, random_value and
 * readResolve all read. For Athal, Tarkan and Eldriar the skill arrays can be rewritten in place
 * later: culture changes, and the combo boxes from récupérer_autres_options, change language and
 * culture entries and then notify the impacted model. Deserialization resolves back to the shared
 * instance with the same name.
 */
package org.cymelor.perso.personnage;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.cymelor.perso.util.Icônes;

public final class Races implements Serializable {

	static final long serialVersionUID = 6912364953531277535L;

	protected final boolean debug = false;

	public static final Races Athal;
	public static final Races Drakin;
	public static final Races Kissang;
	public static final Races Adamah;
	public static final Races Eldriar;
	public static final Races Maldring;
	public static final Races Shrîn;
	public static final Races Tarkan;
	public static final Races Uféan;
	
	protected String nom;
	protected int    coût_PCar;
	protected int    longévité;
	
	/**
	 * Indexed by Caractéristiques constants; the constructor reads only the first 8 entries when
	 * it builds the label.
	 */
	protected int[] ajustements_caractéristiques;
	protected String capacité;
	protected String bonus_compétences;
	
	protected int     pds_initiaux;
	protected int     pds_par_niveau;
	protected int     pdm_initiaux;
	protected int     pdm_par_niveau;
	protected int     bonus_PdC;
	
	/**
	 * All four skill arrays are indexed by Compue9tences rank. A skill flagged in niveau_fixe or
	 * bonus_fixe takes its number from the same slot of compétences_niveau_ou_bonus, read as a
	 * fixed level or as a bonus.
	 */
	protected boolean[] compétences_spéciales_gratuites;
	protected boolean[] compétences_niveau_fixe;
	protected boolean[] compétences_bonus_fixe;
	protected int  []    compétences_niveau_ou_bonus;
	
	protected boolean[] aptitudes_apparentées_gratuites;
	
	/**
	 * Holds the one-line label that toString returns; it is filled only once, in the constructor.
	 */
	protected StringBuffer buff = new StringBuffer();
	
	/**
	 * Loaded on first request by the fichier_image_* methods and cached after that.
	 */
	protected Icon image_femme = null;
	protected Icon image_homme = null;

	/**
	 * Filled at the end of the static block in alphabetical order, which differs from declaration
	 * order; random_value indexes into this order.
	 */
	protected static Vector list_all = new Vector();
	
	/**
	 * Scratch arrays that the static block fills for one race at a time before passing them to the
	 * constructor.
	 */
	private static int[] ajust_caract;
	private static boolean[] comp_spé_gratuites;
	private static boolean[] comp_niveau_fixe;
	private static boolean[] comp_bonus_fixe;
	private static int[] comp_niveau_ou_bonus;
	private static boolean[] apt_app_gratuites;
	
	// Fresh arrays for each race built in the static block
	private static void init_variables_pour_bloc_static()
	{
		// New arrays are allocated on every call rather than cleared, because the constructor
		// keeps these references. Reusing them would make every race share, and overwrite, the
		// same arrays.
		ajust_caract = new int[Caractéristiques.nb];
		comp_spé_gratuites = new boolean[Compue9tences.nombre_de_compétences()];
		comp_niveau_fixe   = new boolean[Compue9tences.nombre_de_compétences()];
		comp_bonus_fixe    = new boolean[Compue9tences.nombre_de_compétences()];
		comp_niveau_ou_bonus=new int[Compue9tences.nombre_de_compétences()];
		apt_app_gratuites  = new boolean[Aptitudes.nb];
	}
	
	static
	{
		int i = 0;

		init_variables_pour_bloc_static();
		// Athal starts with only Kaël at level 13; its culture skill and language levels are set
		// later by modifications_sur_changement_de_culture.
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		// The five ints after the ability text are, in order, initial PdS, PdS per level, initial
		// PdM, PdM per level and the PdC bonus, so Athal gets only a PdC bonus of 2.
		Athal   = new Races("Athal"  , 0 , 55 , ajust_caract , "+3 aux jets de Perception basés sur la vue." , 0 , 0 , 0 , 0 , 2 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);
		
		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.aura] = 3;
		ajust_caract[Caractéristiques.force] = 1;
		ajust_caract[Caractéristiques.constitution] = 1;
		ajust_caract[Caractéristiques.rapidité] = 1;
		ajust_caract[Caractéristiques.perception] = 1;
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Parler_Bas_Kréhil.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Culture_Empire_Draconique.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		apt_app_gratuites[Aptitudes.social] = true;
		// Drakin gets 5 initial PdS plus 1 per level, and the social aptitude group is free.
		Drakin  = new Races("Drakin" , 4 , 150, ajust_caract , "+3 aux jets de Perception basés sur l'ouie<br>+5 aux jets d'interaction avec les dragons" , 5,1,0,0, 0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);

		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.constitution] = 1;
		ajust_caract[Caractéristiques.perception] = 1;
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Parler_Chanli.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Culture_Malfan.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Culture_Cités_Libres.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 7;
		i = Compue9tences.Natation.rang();
		// Bonus-fixed skills appear as "+5" in the ability text, while level-fixed skills show the
		// bare level.
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		i = Compue9tences.NautismeAH.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		i = Compue9tences.NautismeN.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		i = Compue9tences.Survie1.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		Kissang = new Races("Kissang", 1 , 60 , ajust_caract , "Vie subaquatique : Ils peuvent évoluer sous l'eau pendant près d'une heure<br>Ils s'y déplacent aussi bien qu'en surface et descendent à des profondeurs inimaginables pour un humain (une centaine de mètres)<br>Les Kissang combattent sous l'eau sans malus, mais subissent quand même ceux dûs aux armures" , 0 ,0,0,0, 0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);
		
		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.agilité] = 1;
		ajust_caract[Caractéristiques.volonté] = 1;
		comp_spé_gratuites[Compue9tences.Combat_monté.rang()] = true;
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Parler_Adamah.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Culture_Adamahs.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Interrogation_TortureSU.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		i = Compue9tences.EquitationC.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		i = Compue9tences.EquitationN.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		i = Compue9tences.Elevage1.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		i = Compue9tences.Survie1.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		Adamah  = new Races("Adamah" , 1 , 50 , ajust_caract , "Tarif préférentiel pour l'achat d'un seul cheval au sein de leur clan (prix divisé par 10)", 0,0,0,0, 0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);

		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.perception] = 3;
		ajust_caract[Caractéristiques.rapidité] = 2;
		ajust_caract[Caractéristiques.agilité] = 1;
		comp_spé_gratuites[Compue9tences.Perception_magique.rang()] = true;
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		// Tarcorom at 13 above Kaël at 10 makes the Eldriar combo box start on the "non-intégré"
		// choice.
		i = Compue9tences.Parler_Tarcorom.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Connaissance_des_Argans.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		Eldriar = new Races("Eldriar", 3 , 60 , ajust_caract , "+3 aux jets de Perception basés sur l'odorat<br>Vision nocturne" , 0,0,0,0, 0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);

		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.constitution] = 1;
		ajust_caract[Caractéristiques.force] = 1;
		ajust_caract[Caractéristiques.aura] = 1;
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Parler_Okrand.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Culture_Helsinia.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		Maldring= new Races("Maldring",2 , 70 , ajust_caract , "Résistance à la douleur et au froid (bonus de +3 aux jets de Protection)" , 5,1,0,0, 0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);
			
		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.constitution] = 1;
		ajust_caract[Caractéristiques.perception] = 1;
		ajust_caract[Caractéristiques.aura] = 1;
		comp_spé_gratuites[Compue9tences.Sens_de_l_orientation.rang()] = true;
		comp_spé_gratuites[Compue9tences.Sens_du_danger.rang()]        = true;
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Parler_Shrîn.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Culture_Shrîns.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Survie1.rang();
		comp_bonus_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 5;
		Shrîn = new Races("Shrîn",2 , 90 , ajust_caract , "+2 à tous les jets (attaque, défense, négociation, discrétion...) lorsque le personnage combat un démon<br>Bonus de +5 à tous les jets contre la peur" , 0,0,0,0, 0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);
		
		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.force] = 3;
		ajust_caract[Caractéristiques.constitution] = 1;
		ajust_caract[Caractéristiques.perception] = 1;
		ajust_caract[Caractéristiques.intelligence] =-1;
		ajust_caract[Caractéristiques.aura] =-1;
		// Kaël 10 below Tarcorom 13 makes the Tarkan combo box start on "Mieux parler le
		// Tarcorom".
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Parler_Tarcorom.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Culture_Royaumes_Unis.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Connaissance_des_Argans.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		Tarkan = new Races("Tarkan",1 , 35 , ajust_caract , "Récupération des PdS doublée<br>+5 à la Force pour les tâches hors combat (tordre des barreaux ou soulever une charge par exemple)<br>Guérison rapide : 1 PdB récupéré par jour au minimum, et 2 PdB s'il se repose<br>Régénération partielle : régénération des petites parties du corps (doigts, nez, oreilles, sexe...) en quelques semaines" , 0,0,0,0,0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);

		init_variables_pour_bloc_static();
		ajust_caract[Caractéristiques.agilité] = 2;
		ajust_caract[Caractéristiques.constitution] = 1;
		ajust_caract[Caractéristiques.force] =-1;
		comp_spé_gratuites[Compue9tences.Runes.rang()] = true;
		i = Compue9tences.Parler_Kaël.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Parler_Okrand.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 13;
		i = Compue9tences.Culture_Helsinia.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		i = Compue9tences.Culture_Uféans.rang();
		comp_niveau_fixe[i] = true ;
		comp_niveau_ou_bonus[i] = 10;
		apt_app_gratuites[Aptitudes.artisanat] = true;
		// Uféan gets magic points instead of life points: 5 initial PdM and 1 per level.
		Uféan  = new Races("Uféan" , 2 , 250, ajust_caract , "Vision nocturne" , 0,0,5,1, 0 , comp_spé_gratuites , comp_niveau_fixe , comp_bonus_fixe , comp_niveau_ou_bonus , apt_app_gratuites);
			
		// Every race must be registered here, or readResolve cannot map a deserialized copy back
		// to it and returns null.
		list_all.addElement(Athal);
		list_all.addElement(Adamah);
		list_all.addElement(Drakin);
		list_all.addElement(Eldriar);
		list_all.addElement(Kissang);
		list_all.addElement(Maldring);
		list_all.addElement(Shrîn);
		list_all.addElement(Tarkan);
		list_all.addElement(Uféan);
	}

	/**
	 * Private, so the nine static instances are the only ones built. The arrays are stored by
	 * reference, not copied.
	 */
	private Races(String nom, int coût_PCar, int longévité, int ajustements_caractéristiques [], String capacité, int pds_initiaux, int pds_par_niveau, int pdm_initiaux, int pdm_par_niveau, int PdC, boolean comp [], boolean comp_niveau_fixe[], boolean comp_bonus_fixe[], int comp_niveau_ou_bonus[], boolean apt_app_gratuites [])
	{
		this.nom = nom;
		this.coût_PCar = coût_PCar;
		this.longévité = longévité;
		this.ajustements_caractéristiques = ajustements_caractéristiques;
		// The ability text is stored with its HTML header already prepended; capacité() appends
		// the skill bonuses after it.
		this.capacité = new StringBuffer().append("<HTML><B>Capacités :</B><BR>").append(capacité).toString();
		this.pds_initiaux = pds_initiaux;
		this.pds_par_niveau = pds_par_niveau;
		this.pdm_initiaux = pdm_initiaux;
		this.pdm_par_niveau = pdm_par_niveau;
		this.bonus_PdC = PdC;
		this.compétences_spéciales_gratuites = comp;
		this.compétences_niveau_fixe = comp_niveau_fixe ;
		this.compétences_bonus_fixe = comp_bonus_fixe ;
		this.compétences_niveau_ou_bonus = comp_niveau_ou_bonus;
		this.aptitudes_apparentées_gratuites = apt_app_gratuites;
		
		buff.append(this.nom);
		buff.append(" (");
		buff.append(this.coût_PCar);
		buff.append(" PCar) ");

		// Appends each nonzero adjustment as a short label followed by a signed value. For Drakin,
		// with aura 3 and force 1, this gives the aura label with "+3" and the force label with
		// "+1".
		for (int i = 0 ; i < 8 ; i++)
		{
			if (this.ajustements_caractéristiques[i] != 0)
			{
				// Index 0 gets no separating space because "PCar) " already ends with one.
				if (i != 0)
					buff.append(" ");
				buff.append(Caractéristiques.libellé_court(i));
				// Only positives get an explicit "+"; for a negative, Integer.toString supplies
				// the minus, so Tarkan's intelligence shows as "-1".
				if (this.ajustements_caractéristiques[i] > 0) buff.append("+");
				buff.append(Integer.toString(this.ajustements_caractéristiques[i]));
			}
		}
		
		StringBuffer sb = new StringBuffer("<BR><BR><B>Bonus aux compétences :</B><BR>");
		// If a skill had both flags set it would be listed twice, both times with the same number.
		for (int i = 0 ; i < compétences_niveau_fixe.length ; i++)
		{
			if (compétences_bonus_fixe[i])
				sb.append(new StringBuffer().append(Compue9tences.compétence_par_rang(i).nom()).append(" : +").append(compétences_niveau_ou_bonus[i]).append(" <BR> ").toString());
			
			if (compétences_niveau_fixe[i])
				sb.append(new StringBuffer().append(Compue9tences.compétence_par_rang(i).nom()).append(" : ").append(compétences_niveau_ou_bonus[i]).append(" <BR> ").toString());
		}
		
		// The text is computed once here, so later rewrites of the skill arrays do not appear in
		// capacité().
		this.bonus_compétences = sb.toString();
	}
	
	public String toString() {
		return buff.toString();
	}


	public boolean equals(Object value)
	{
		if (value == null)
			return false;
		// Equality is by name only. Any non-null object that is not a Races throws
		// ClassCastException at the cast.
		Races r = (Races) value;
		return nom.equals(r.nom);
	}
	
	/**
	 * Returns the live static Vector itself, so changes made by a caller affect every user of the
	 * list.
	 */
	public static Vector get_list  ()                 { return list_all; }
	public static Races  random_value(int value0to9)
	{
		// Maps 0 to 9 onto 9 races as value*9/10: 0 and 1 both give index 0 (Athal), and 9 gives
		// 81/10 = 8 (Uféan). Athal therefore has twice the chance of any other race.
		return (Races) list_all.elementAt(value0to9 * list_all.size() / 10);
	}
	public String nom                 ()          { return nom;                  }	
	public int get_coût_PCar           ()          { return coût_PCar;             }
	public int longévité               ()          { return longévité;            }

	/**
	 * Returns the internal array, so a caller's writes change the race for every character that
	 * shares it.
	 */
	public int [] ajustements_caractéristiques  () {
		return ajustements_caractéristiques;
	}
	public int ajustements_caractéristiques  (int cara) { return ajustements_caractéristiques [cara]; }

	/**
	 * Ability text followed by the skill-bonus section that the constructor built.
	 */
	public String capacité             ()          { return new StringBuffer().append(capacité).append(bonus_compétences).toString();              }
	
	public int pds_initiaux                   ()   { return pds_initiaux;        }
	public int pds_par_niveau                 ()   { return pds_par_niveau;      }
	public int pdm_initiaux                   ()   { return pdm_initiaux;        }
	public int pdm_par_niveau                 ()   { return pdm_par_niveau;      }
	public int bonus_PdC                      ()   { return bonus_PdC;           }

	/**
	 * These return the instance's own arrays, the same ones the culture and combo-box code
	 * rewrite.
	 */
	public boolean[] compétences_spéciales_gratuites  () { return compétences_spéciales_gratuites;        }
	public boolean[] compétences_niveau_fixe          () { return compétences_niveau_fixe;                 }
	public boolean[] compétences_bonus_fixe           () { return compétences_bonus_fixe;                  }
	public int  []    compétences_niveau_ou_bonus      () { return compétences_niveau_ou_bonus;             }
	public boolean[] aptitudes_apparentées_gratuites  () { return aptitudes_apparentées_gratuites;        }
	
	public Icon fichier_image_femme() {
		// File name is the race name plus F or M, e.g. "AthalF.gif". The icon is cached once it is
		// non-null, and the load is retried on later calls while it is still null.
		if (image_femme == null)
			image_femme = Icônes.faire_icône(Icônes.url_icône(new StringBuffer().append(nom).append("F.gif").toString()));
		return image_femme;
	}
	
	public Icon fichier_image_homme() {
		if (image_homme == null)
			image_homme = Icônes.faire_icône(Icônes.url_icône(new StringBuffer().append(nom).append("M.gif").toString()));
		return image_homme;
	}

	public void modifications_sur_changement_de_culture(Cultures ancienne, Cultures nouvelle) {
		// Treats culture() as a skill rank: the old culture's entry is cleared, and the new
		// culture becomes a fixed level 10. ancienne may be null on a first choice; nouvelle must
		// not be.
		if (equals(Athal) || equals(Tarkan)) {
			if (ancienne != null)
				compétences_niveau_fixe[ancienne.culture()] = false;
			compétences_niveau_fixe[nouvelle.culture()] = true;
			compétences_niveau_ou_bonus[nouvelle.culture()] = 10;
		}
		
		if (equals(Athal))
		{
			// Both languages are cleared first so the branch below starts from a known state.
			// Royaumes_Unis gives Elnéïque 13 and Kaël 10; any other culture gives Kaël 13 alone.
			compétences_niveau_fixe[Compue9tences.Parler_Elnéïque.rang()] = false;
			compétences_niveau_fixe[Compue9tences.Parler_Kaël.rang()]     = false;

			if (nouvelle.equals(Cultures.Royaumes_Unis))
			{
				compétences_niveau_fixe[Compue9tences.Parler_Elnéïque.rang()] = true;
				compétences_niveau_ou_bonus[Compue9tences.Parler_Elnéïque.rang()] = 13;
				compétences_niveau_fixe[Compue9tences.Parler_Kaël.rang()] = true;
				compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] = 10;
			} else {
				compétences_niveau_fixe[Compue9tences.Parler_Kaël.rang()] = true;
				compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] = 13;
			}
		}
	}
	
	
	/**
	 * Not serialized; it is set on each call to récupérer_autres_options.
	 */
	protected transient Impacté_par_autres_options modèle_impacté;
	
	public JComponent récupérer_autres_options(Impacté_par_autres_options impacté)
	{
		// The listeners read this field when an event fires, so every earlier combo box notifies
		// whichever model was passed most recently.
		modèle_impacté = impacté;
		
		if (equals(Tarkan))
		{
			final String choix1, choix2;
			choix1 = "Mieux parler le Kaël que le Tarcorom";
			choix2 = "Mieux parler le Tarcorom que le Kaël";
			final JComboBox cb = new JComboBox(new String [] { choix1, choix2 });
			// The preselected item reflects the current levels, so reopening the options shows the
			// choice already applied.
			if (compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] > compétences_niveau_ou_bonus[Compue9tences.Parler_Tarcorom.rang()])
				cb.setSelectedItem(choix1);
			else
				cb.setSelectedItem(choix2);
			
			cb.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					int i = 0;
					
					JComboBox cb = (JComboBox) evt.getSource();
					// The level comparison makes a selection act only when it differs from the
					// state already applied, so reselecting the current item does nothing and
					// sends no update.
					if (cb.getSelectedItem().equals(choix1) && compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] < compétences_niveau_ou_bonus[Compue9tences.Parler_Tarcorom.rang()])
					{
						i = Compue9tences.Parler_Kaël.rang();
						compétences_niveau_fixe [i] = true ;
						compétences_niveau_ou_bonus[i] = 13;
						i = Compue9tences.Parler_Tarcorom.rang();
						compétences_niveau_fixe [i] = true ;
						compétences_niveau_ou_bonus[i] = 10;
						// The model is notified only after both levels have been swapped.
						modèle_impacté.update();
					}
					else if (cb.getSelectedItem().equals(choix2) && compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] > compétences_niveau_ou_bonus[Compue9tences.Parler_Tarcorom.rang()])
					{
						i = Compue9tences.Parler_Kaël.rang();
						compétences_niveau_fixe [i] = true ;
						compétences_niveau_ou_bonus[i] = 10;
						i = Compue9tences.Parler_Tarcorom.rang();
						compétences_niveau_fixe [i] = true ;
						compétences_niveau_ou_bonus[i] = 13;
						modèle_impacté.update();
					}
				}
			});
			
			JPanel panel = new JPanel();
			panel.add(cb);
			return panel;
		}
		else if (equals(Eldriar))
		{
			final String choix1, choix2;
			choix1 = "Eldriar intégré à l'Empire";
			choix2 = "Eldriar non-intégré à l'Empire";
			final JComboBox cb = new JComboBox(new String [] { choix1, choix2 });
			// Eldriar reuses the Kaël versus Tarcorom comparison as its integration flag: Kaël
			// higher means integrated.
			if (compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] > compétences_niveau_ou_bonus[Compue9tences.Parler_Tarcorom.rang()])
				cb.setSelectedItem(choix1);
			else
				cb.setSelectedItem(choix2);
			
			cb.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					int i = 0;
					
					JComboBox cb = (JComboBox) evt.getSource();
					if (cb.getSelectedItem().equals(choix1) && compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] < compétences_niveau_ou_bonus[Compue9tences.Parler_Tarcorom.rang()])
					{
						i = Compue9tences.Parler_Kaël.rang();
						compétences_niveau_fixe [i] = true;
						compétences_niveau_ou_bonus[i] = 13;
						
						i = Compue9tences.Parler_Tarcorom.rang();
						compétences_niveau_fixe [i] = true;
						
						compétences_niveau_ou_bonus[i] = 10;
						// Integration also swaps the culture skill: Connaissance_des_Argans is
						// dropped and Culture_Empire_Draconique is added at level 10. The other
						// branch reverses this.
						i = Compue9tences.Connaissance_des_Argans.rang();
						compétences_niveau_fixe [i] = false;
						i = Compue9tences.Culture_Empire_Draconique.rang();
						compétences_niveau_fixe [i] = true;
						compétences_niveau_ou_bonus[i] = 10;
						
						modèle_impacté.update();
					}
					else if (cb.getSelectedItem().equals(choix2) && compétences_niveau_ou_bonus[Compue9tences.Parler_Kaël.rang()] > compétences_niveau_ou_bonus[Compue9tences.Parler_Tarcorom.rang()])
					{
						i = Compue9tences.Parler_Kaël.rang();
						compétences_niveau_fixe [i] = true ;
						compétences_niveau_ou_bonus[i] = 10;
						
						i = Compue9tences.Parler_Tarcorom.rang();
						compétences_niveau_fixe [i] = true ;
						compétences_niveau_ou_bonus[i] = 13;
						
						i = Compue9tences.Connaissance_des_Argans.rang();
						compétences_niveau_fixe [i] = true;
						compétences_niveau_ou_bonus[i] = 10;
						
						i = Compue9tences.Culture_Empire_Draconique.rang();
						compétences_niveau_fixe [i] = false;

						modèle_impacté.update();
					}
				}
			});
			
			JPanel panel = new JPanel();
			panel.add(cb);
			return panel;
		}
		
		// Races other than Tarkan and Eldriar have no extra options.
		return null;
	}
	
	
	// Deserialization returns the shared instance of the same race
	public Object readResolve() throws ObjectStreamException {
		// Matching by name returns the static instance, so every deserialized reference shares the
		// same mutable arrays.
		for (int i = 0 ; i < list_all.size() ; i++)
			if (list_all.get(i).equals(this))
				return list_all.get(i);
		// Reached only when no registered race has this name.
		return null;
	}
	
	public static void main(String[] args) {
		// Prints Adamah's label and its fixed skills in the same format the constructor uses for
		// the ability text.
		System.out.println(Races.Adamah);
		for (int i = 0 ; i < Races.Adamah.compétences_niveau_fixe.length ; i++)
		{
			if (Races.Adamah.compétences_bonus_fixe[i])
				System.out.print(new StringBuffer().append(Compue9tences.compétence_par_rang(i).nom()).append(" : +").append(Races.Adamah.compétences_niveau_ou_bonus[i]).append(" <BR> ").toString());
			
			if (Races.Adamah.compétences_niveau_fixe[i])
				System.out.print(new StringBuffer().append(Compue9tences.compétence_par_rang(i).nom()).append(" : ").append(Races.Adamah.compétences_niveau_ou_bonus[i]).append(" <BR> ").toString());
		}
	}
}
