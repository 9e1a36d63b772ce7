package org.cymelor.perso.personnage;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;

import org.cymelor.perso.util.Dialogue_opérateur;
import org.cymelor.perso.util.Fichiers;
import org.cymelor.perso.util.Icônes;

/**
 * A character sheet that is saved and loaded whole through Java serialization. Raw inputs such as
 * caractéristiques_brutes, choices and spent points are public fields set by callers. Derived
 * values such as caractéristiques, aptitudes, compétences, PdS, PdB, PdM and points_de_relation
 * are only current after update(). No serialVersionUID is declared, so adding, removing or
 * retyping a non-transient field changes the computed one, and older saves then fail to load.
 * Static fields such as fc and répertoire_courant are never written to the file.
 */
public class Personnage implements Serializable
{
	/*** Indique si le mode debug est activé */
	protected final static boolean debug = false;
	
	/** Nombre de points de caractéristiques*/
	public int PCar  = 8;

	/** Nom du personnage */
	public String nom = "Camross";
	/** Indique si le personnage est du sexe féminin ou masculin */	
	public boolean sexe_féminin = false;	// true = féminin
	/** Age du personnage */
	public int âge = 18;

	/** Race */
	public Races race      = Races.Athal;
	/** Culture */
	public Cultures culture   = Cultures.Cités_Libres;

	/** Poids */
	public int poids = 60;
	/** Taille */
	public int taille = 165;

	/** Profession */
	public Professions profession = Professions.Combattant;
	/** Libellé particulier de la profession */
	public String profession_en_clair = "";

	/** Indique si le joueur a librement choisi le statut social */
	public boolean libre_choix_statut = false;	
	/** Statut social */
	public Statuts_social statut_social = Statuts_social.Lignage_urbain.copie();
	/** Coefficient de classe sociale */
	public int statut_social_sur_100 = 50;
	/** Valeur du statut social */
	public int statut_social_valeur = statut_social.random_statut_niveau(statut_social_sur_100);
	/** Indique si le joueur bénéficie d'un bonus d'argent */
	public boolean augmenter_argent_sélectionné = false;
	/** Catégorie d'argent */
	public int catégorie_argent = statut_social.get_argent(statut_social_sur_100);
	/** Culture institutionnalisée */
	public String institution = "";

	/** Nombre de points de caractéristiques disponibles */
	public int points_caractéristiques = 49;
	/** Indique si le joueur bénéficie de cinq points de caractéristiques supplémentaires */
	public boolean plus_cinq_points_caractéristiques = false;
	/** Valeurs des caractéristiques sans ajustement par race */
	public int[] caractéristiques_brutes = new int[Caractéristiques.nb];
	/** Valeurs des caractéristiques */
	public int[] caractéristiques = new int[Caractéristiques.nb];
	/** Indique que l'apparence d'un personnage a été définie */
	public boolean apparence_choosed = false;
	
	/** Initiative pure */
	public int initiative_pure;
	/** Bonus aux dégâts */
	public int bonus_aux_dégats;
	/** Points de structure */
	public int PdS;
	/** Points de blessures */
	public int PdB;
	/** Points de magie  */
	public int PdM;

	/** Valeurs des aptitudes additionnées au bonus dus aux caracs */
	public int aptitudes[] = new int[Aptitudes.nb];
	/** True si l'aptitude correspondante est apparentée, indexés sur Aptitudes */
	public boolean[] aptitudes_apparentées = new boolean[Aptitudes.nb];
	/** Nombre d'aptitudes apparentées par défaut à la création
		du personnage */
	public final static int nb_aptitudes_apparentées_par_défaut = 2;
	/** Nombre d'aptitudes apparentées */
	public int nb_aptitudes_apparentées = nb_aptitudes_apparentées_par_défaut;
	/** Indique si le joueur dispose d'une aptitude apparentée supplémentaire */
	public boolean une_aptitude_apparentée_supplémentaire = false;
	/** Indique si les aptitudes interdites sont accessibles en apparentées */
	public boolean aptitudes_interdites_accessibles_en_apparentées = false;
	/** valeurs des aptitudes supplémentaires 

		La valeur est additionnée au score dû aux caractéristiques */
	public int[] aptitudes_plus_un = new int[Aptitudes.nb];
	
	/** valeurs des aptitudes supplémentaires gratuites

		La valeur est additionnée au score dû aux caractéristiques */
	public int[] aptitudes_plus_un_gratuit = new int[Aptitudes.nb];

	/** Indique si le joueur a déjà choisi l'aptitude gratuite */
	public boolean aptitude_plus_un_gratuit_choisi = false;
	
	/** True si l'aptitude apparentée correspondante est gratuite, indexés sur Aptitudes */
	public boolean[] aptitudes_apparentées_gratuites = new boolean[Aptitudes.nb];

	/** Bonus à la compétence pour un point de compétences */
	public static final int bonus_à_la_compétence_pour_1_PdC = 2;
	/** Bonus à la compétence pour deux points de compétences */
	public static final int bonus_à_la_compétence_pour_2_PdC = 4;

	/** Nombre de Pdc possédés par le personnage. */
	public int PdC;

	/** Indique si l'aura est ajoutée aux points de compétences */
	public boolean Aura_ajoutée_aux_PdC_sélectionné = false;

	/** Valeurs des compétences, indexées sur le rang de la compétence */
	public int[] compétences = new int[Compue9tences.nombre_de_compétences()];
	
	/** Points de compétences dépensés dans chaque compétence */
	public int[] PdC_dépensés_compétences = new int[Compue9tences.nombre_de_compétences()];

	/** Bonus de chaque compétence, ajouté au score de l'aptitude correspondante */
	public int[] bonus_compétences = new int[Compue9tences.nombre_de_compétences()];

	/** Nombre de points de Caractéristiques dépensés dans chaque compétence par ce personnage */
	public int[] PCar_dépensés_compétences = new int[Compue9tences.nombre_de_compétences()];

	/** Compétences accessibles aux PdC. */
	public boolean[] compétences_accessible_aux_PdC =  new boolean[Compue9tences.nombre_de_compétences()];

	/** Indique que la compétence spéciale gratuite des professions non
		lanceuses de sorts a été choisie */
	public boolean comp_spéciale_gratuite_des_non_lanceurs_de_sorts_choisie = false;
	
	/** Compétences spéciales gratuites des professions non lanceuses de sorts,
		indexées sur le rang de la compétence */
	public boolean[] comp_spéciale_gratuite_des_non_lanceurs_de_sorts = new boolean[Compue9tences.nombre_de_compétences()];

	/** Indique que le premier PdC de cette compétence est gratuit
		du fait du statut social */
	public boolean[] compétences_premier_PdC_gratuit = new boolean[Compue9tences.nombre_de_compétences()];	

	/** Niveau du personnage */
	public int niveau = 1;
	
	/** PdR actuels */
	public int PdR_actuels = 0;
	/** PdR maximum */
	public int PdR_max = 0;
	/** PdR libres */
	public int PdR_libres = 0;

	/** Type de magie */
	public Types_de_magie type_de_magie = null;
	/** Spécialité principale */
	public Spue9cialitue9s liste_principale = null;
	/** Liste générale */
	public Spue9cialitue9s liste_générale   = null;
	/** Niveau d'accès à la liste générale */
	public int accès_liste_générale = 0;
	/** Points de caractéristiques transformés dans la liste générale */
	public int pcar_pour_bonus_liste_générale = 0;
	/** Listes de spécialités secondaires */
	public Spue9cialitue9s[]  spécialités_secondaires = { null, null, null, null } ;	
	/** Niveaux d'accès au spécialités secondaires */
	public int[] accès_spécialités_secondaires = { 0, 0, 0, 0 } ; 
	/** Points de caractéristiques transformés dans les listes secondaires */
	public int[] pcar_pour_bonus_spécialités_secondaires = { 0, 0, 0, 0 };

	/** Cercles de magie */
	public int nb_cercles_sorts;
	/** Points de relations */
	public int points_de_relation = 0;
	/** Indique si les points de relation ont été augmentés avec la moitié de l'intelligence */
	public boolean points_de_relation_augmentés = false;
	/** Liste des objets spéciaux portés */
	public Map objets_spéciaux = new HashMap();

	/** Image du personnage */
	public Icon image = null;
	/** Nom du fichier représentant l'image du personnage */
	public String fichier_image = null;


	/** Pour imprimer */
	protected transient PrintWriter pw = null;	
	/** Pour imprimer */
	protected int colonne = 0;

	/** Extension des sauvegarde des personnages */
	protected final static String extension_fichiers_sauvegarde_personnages = "persoPA";
	/** FileChooser des personnages*/
	protected static JFileChooser fc;
	
	/** Indique qu'aucun répertoire n'a été ouvert auparavant */
	protected static transient boolean première_ouverture=true;
	/** Répertoire courant du FileChooser (=> restitué au prochain chgt) */
	protected static transient File répertoire_courant = FileSystemView.getFileSystemView().getHomeDirectory();

		
	/** Filtre des personnages Premiers Ages* */
	protected static FileFilter filtre_personnagesPA = new FileFilter() {
		// filtre affichant les fichiers avec l'extension extension_fichiers_sauvegarde_personnages
		// et les répertoires.
		public boolean accept(File f) {
			// Directories are accepted so the user can browse into them.
			if (f.isDirectory())
				return true;

			String extension = Fichiers.extension(f);
			if (extension != null) {
				// Exact string match against persoPA; any other or null extension hides the file.
				if (extension.equals(extension_fichiers_sauvegarde_personnages))
					return true;
				else 
					return false;
			}
			return false;
		}
		
		// type des fichiers avec 'extension_fichiers_sauvegarde_personnages' comme extension
		public String getDescription() { return "Personnages Premiers Ages"; }
	};
	
	/** vue des fichiers Personnages Premiers Ages **/
	protected static FileView vue_personnagesPA = new FileView() {
		// Loaded once, since the view is a single static instance shared by every chooser.
		Icon icônePersonnagePA = new ImageIcon(Icônes.url_icône("logo.gif"));

		// Returning null lets the chooser fall back to its default name, so only persoPA files are
		// shown without their extension.
		public String getName(File f) {
			String extension = Fichiers.extension(f);
			String nom = null;
			if (extension != null) {
				if (extension.equals(extension_fichiers_sauvegarde_personnages)) {
					nom = Fichiers.nom_sans_extension(f);
				}
			}
			return nom;
		}
		// Null here likewise means the chooser's default.
		public String getDescription(File f) {return null;}				
		public Boolean isTraversable(File f) {return null;}

		public String getTypeDescription(File f) {
			return "Personnage Premiers Ages";
		}

		public Icon getIcon(File f) {
			Icon icône = null;
			String extension = Fichiers.extension(f);
			if (extension != null) {
				if (extension.equals(extension_fichiers_sauvegarde_personnages)) {
					icône = icônePersonnagePA;
				}
			}
			return icône;
		}
	};


	
	/** Constructeur par défaut */
	public Personnage()	{
		// On soustrait les coûts de la race, de la profession et du statut social
		PCar = PCar - race.get_coût_PCar() - profession.get_coût_PCar() - statut_social.get_coût_PCar();
		// Valeur brutes des caractéristiques sans les bonus de race
		java.util.Arrays.fill(caractéristiques_brutes, 7);
		// Every characteristic starts at 7 except index 8, apparence, which starts at 2.
		caractéristiques_brutes[Caractéristiques.apparence] = 2;
		// Valeur des caractéristiques
		java.util.Arrays.fill(caractéristiques, 7);
		caractéristiques[Caractéristiques.apparence] = 2;
		// Aptitudes
		java.util.Arrays.fill(aptitudes, 0);
		java.util.Arrays.fill(aptitudes_plus_un, 0);
		java.util.Arrays.fill(aptitudes_plus_un_gratuit, 0);
		java.util.Arrays.fill(aptitudes_apparentées, false);
		java.util.Arrays.fill(comp_spéciale_gratuite_des_non_lanceurs_de_sorts, false);
		java.util.Arrays.fill(compétences_premier_PdC_gratuit, false);
		java.util.Arrays.fill(aptitudes_apparentées_gratuites, false);

		// Attribuer 1 PdC gratuit à certaines compétences
		appliquer_les_compétences_à_1PdC_gratuit();

		// Calcul des PdC et accès des compétences aux PdC
		set_PdC();	
		reset_accès_compétences();

		// positionner les aptitudes apparentées obligatoires
		set_aptitudes_apparentées_obligatoires();
		
		// modifications éventuelles au changement de culture
		race.modifications_sur_changement_de_culture(null, culture);		
		// Derives aptitudes, compétences and the other scores from the values set above; without
		// this call they stay at 0.
		update();

	}

	/** Détermine le nombre de cercles de Magie */
	public void set_nb_cercles_sorts() {
		nb_cercles_sorts = profession.nb_cercles_sorts();
	}

	/** Calcule les points de compétences à partir de la profession, de la race
		et de l'intelligence, puis applique l'ajustement dû à l'aura */
	public void set_PdC() {
		// Overwrites PdC, so spending already counted in it is lost unless refunded first.
		// Example: profession 3, race 1 and intelligence 7 give 11, plus aura if chosen. The
		// characteristics are read raw plus the race adjustment, as update() will set them.
		PdC = profession.bonus_PdC() + race.bonus_PdC() + caractéristiques_brutes[Caractéristiques.intelligence] + race.ajustements_caractéristiques(Caractéristiques.intelligence);
		ajustement_PdC();
	}

	/** Ajustement des Points de Compétences par l'Aura Ajoutée au PdC */
	public void ajustement_PdC() {
		// Only adds. It relies on set_PdC having just reset the base; otherwise aura is counted
		// twice.
		if (Aura_ajoutée_aux_PdC_sélectionné) {
			PdC += caractéristiques_brutes[Caractéristiques.aura] + race.ajustements_caractéristiques(Caractéristiques.aura);
		}
	}

	/** Détermine quelles compétences sont accessibles aux PdC :
		toutes sauf les compétences spéciales */
	private void reset_accès_compétences() {
		// Special compétences start closed to PdC and all others start open. This also zeroes PCar
		// spent.
		for (int i=0; i<compétences_accessible_aux_PdC.length; i++) {
			if (Compue9tences.compétence_par_rang(i).compétence_spéciale()) {
				compétences_accessible_aux_PdC[i] = false;
			}
			else {
				compétences_accessible_aux_PdC[i] = true;
			}
		}
		java.util.Arrays.fill(PCar_dépensés_compétences, 0);
	}

	/** Remet toutes les compétences à zéro, avec recalcul des PdC */
	public void reset_compétences() {
		for (int i=0; i < compétences.length; i++) {
			if (compétences_accessible_aux_PdC[i]) {
				// Refunds must run before the arrays below are zeroed, because
				// désélectionner_compétence_spéciale reads the spent PdC and PCar.
				désélectionner_compétence_spéciale(i);
			}
		}
		// set_PdC recomputes PdC from scratch, so the base does not depend on what the refunds
		// added.
		set_PdC();
		java.util.Arrays.fill(compétences, 0);
		java.util.Arrays.fill(PdC_dépensés_compétences, 0);
		java.util.Arrays.fill(bonus_compétences, 0);
		java.util.Arrays.fill(compétences_accessible_aux_PdC, false);
		// The free first PdC are granted again by the next update().
		java.util.Arrays.fill(compétences_premier_PdC_gratuit, false);
		// After all access is cleared, every non-special compétence gets its access back and PCar
		// spent is zeroed.
		reset_accès_compétences();
	}

	/** Enlève une compétence spéciale aux PdCs */
	public void désélectionner_compétence_spéciale(int rang_comp) {
		// Only special compétences lose their access; ordinary ones stay accessible with their
		// spending reset.
		if (Compue9tences.compétence_par_rang(rang_comp).compétence_spéciale()) {
			compétences_accessible_aux_PdC[rang_comp] = false;
		}
		// Refunds all PCar and PdC spent in the compétence, minus the free first PdC: 3 PdC
		// recorded with a free first one return 2. The free-PdC flag itself stays set;
		// annuler_les_compétences_à_1PdC_gratuit or reset_compétences clears it.
		PCar += PCar_dépensés_compétences[rang_comp];
		bonus_compétences[rang_comp] = 0;
		// Ne pas oublier le PdC gratuit...
		if (compétences_premier_PdC_gratuit[rang_comp]) {
			PdC_dépensés_compétences[rang_comp]--;
		}
		PdC += PdC_dépensés_compétences[rang_comp];
		PdC_dépensés_compétences[rang_comp] = 0;

		// Releasing the free special compétence of non-casters lets the player pick another one.
		if (comp_spéciale_gratuite_des_non_lanceurs_de_sorts[rang_comp]) {
			comp_spéciale_gratuite_des_non_lanceurs_de_sorts[rang_comp] = false;
			comp_spéciale_gratuite_des_non_lanceurs_de_sorts_choisie = false;
		}
	}

	/** Positionne les aptitudes apparentées obligatoires de la profession */
	public void set_aptitudes_apparentées_obligatoires() {
		// On les désactive toutes
		java.util.Arrays.fill(aptitudes_apparentées, false);
		// The counter ends as the number still free to choose: the default 2, plus 1 with the
		// extra option, minus 1 if the profession imposes one. Example: 2 + 1 − 1 = 2.
		nb_aptitudes_apparentées = nb_aptitudes_apparentées_par_défaut;
		if (une_aptitude_apparentée_supplémentaire) {
			nb_aptitudes_apparentées++;
		}
		// on positionne celle obligatoires
		int[] obligatoires = profession.aptitudes_apparentées_obligatoires();
		if (obligatoires != null && obligatoires.length > 0) {
			// Only the first mandatory aptitude is marked, whatever the length of the array.
			aptitudes_apparentées[obligatoires[0]] = true;
			nb_aptitudes_apparentées--;
		}
	}

	/** Attribue le premier PdC gratuit aux compétences désignées par le statut social */	
	public void appliquer_les_compétences_à_1PdC_gratuit() {
		Compue9tences[] comp = statut_social.compétences_premier_PdC_gratuit();
		for (int i=0; i<comp.length; i++) {
			int rang_comp = comp[i].rang();
			// Skips compétences already holding the free PdC, so repeated calls from update()
			// charge nothing twice.
			if (!compétences_premier_PdC_gratuit[rang_comp]) {
				// révoquer ce qui a déjà été dépensé dans la compétence
				désélectionner_compétence_spéciale(rang_comp);
				compétences_accessible_aux_PdC[rang_comp] = true;
				PdC_dépensés_compétences[rang_comp] = 1;
				// The free first PdC counts as one PdC spent, with the matching +2 bonus, the
				// value of bonus_à_la_compétence_pour_1_PdC.
				bonus_compétences[rang_comp] = bonus_à_la_compétence_pour_1_PdC;
				compétences_premier_PdC_gratuit[rang_comp] = true;
			}
		}
	}
	
	/**
	 * Revokes the free first PdC granted by the given status, which may differ from the current
	 * statut_social. Each compétence is refunded except the free point, then unflagged so a later
	 * call to appliquer_les_compétences_à_1PdC_gratuit can grant it again.
	 */
	public void annuler_les_compétences_à_1PdC_gratuit(Statuts_social stat) {
		Compue9tences[] comp = stat.compétences_premier_PdC_gratuit();
		for (int i=0; i<comp.length; i++) {
			int rang_comp = comp[i].rang();
			if (compétences_premier_PdC_gratuit[rang_comp]) {
				désélectionner_compétence_spéciale(rang_comp);
				compétences_premier_PdC_gratuit[rang_comp] = false;
			}
		}
	}

	public void update() {
		// Premier PdC gratuit des compétences du statut social
		appliquer_les_compétences_à_1PdC_gratuit();
		// Calcul des bonus aux carac dus à la race et stockage dans le tableau des
		// caractéristiques
		int[] ajustements = race.ajustements_caractéristiques();
		for (int i=0; i<=Caractéristiques.max; i++) {
			if (i < caractéristiques.length 
				&& i < caractéristiques_brutes.length
				&& i < ajustements.length) {
				// Characteristic indexes, as labelled when printing: 0 force, 1 agilité, 2
				// constitution, 3 rapidité, 4 intelligence, 5 volonté, 6 aura, 7 perception, 8
				// apparence. A race adjustment array shorter than nine leaves the higher indexes
				// at their previous value. Example: raw 7 with a +1 adjustment gives 8.
				caractéristiques[i] = caractéristiques_brutes[i] + ajustements[i];
				}
		}
		// Initiative pure = Niveau + Rapidité
		initiative_pure = niveau + caractéristiques[Caractéristiques.rapidité];
		// Bonus aux dégats en fonction de la force
		int force = caractéristiques[Caractéristiques.force];
		
		// Le bonus aux dégats est -3 si la force est inf ou égal à 5 
		if (force <= 5) {
			// With the default raw force of 7 and no race adjustment, this table gives -2.
			bonus_aux_dégats = -3;
		}
		// Le bonus aux dégats est -2 si la force est inf ou égal à 7 
		else if (force >= 6  && force <= 7) {
			bonus_aux_dégats = -2;
		}
		// Le bonus aux dégats est -1 si la force est inf ou égal à 9 
		else if (force >= 8  && force <= 9) {
			bonus_aux_dégats = -1;
		}
		// Le bonus aux dégats est 0 si la force est inf ou égal à 12 
		else if (force >= 10  && force <= 12) {
			bonus_aux_dégats = 0;
		}
		// Le bonus aux dégats est 1 si la force est comprise en 13 et 15 
		else if (force >= 13  && force <= 15) {
			bonus_aux_dégats = 1;
		}
		// Le bonus aux dégats est 2 si la force est comprise en 16 et 18 
		else if (force >= 16  && force <= 18) {
			bonus_aux_dégats = 2;
		}
		// Le bonus aux dégats est 3 si la force est comprise en 19 et 20 
		else if (force >= 19  && force <= 20) {
			bonus_aux_dégats = 3;
		}
		// Le bonus aux dégats est 4 si la force est comprise en 21 et 23 
		else if (force >= 21  && force <= 23) {
			bonus_aux_dégats = 4;
		}
		// Le bonus aux dégats est 5 si la force est comprise en 24 et 25 
		else if (force >= 24  && force <= 25) {
			bonus_aux_dégats = 5;
		}
		// Le bonus aux dégats est contraint à 99 au delà de 25 
		else {
			bonus_aux_dégats = 99;
		}
		// Points de structure
		BigDecimal big1 = new BigDecimal(caractéristiques[Caractéristiques.volonté]);
		BigDecimal big2 = new BigDecimal(2);
		// Half of volonté is rounded half up because the BigDecimal has scale 0, so volonté 7
		// gives 4, not 3. Example at niveau 1 with constitution 7 and volonté 7: 7 + 4, plus the
		// profession and race initial points and their per-level points.
		PdS = caractéristiques[Caractéristiques.constitution] + big1.divide(big2, BigDecimal.ROUND_HALF_UP).intValue() + profession.pds_initiaux() + (profession.pds_par_niveau() * niveau) + race.pds_initiaux() + (race.pds_par_niveau() * niveau);
		// Points de blessures
		int co = caractéristiques[Caractéristiques.constitution];
		
		// Les points de blessures sont 4 si la constitution est inf ou égal à 6 
		if (co >= 2  && co <= 6) {
			// The default constitution of 7 falls in the band of 5, before the profession's
			// initial points are added.
			PdB = 4;
		}
		// Les points de blessures sont 5 si la constitution est inf ou égal à 11
		else if (co >= 7  && co <= 11) {
			PdB = 5;
		}
		// Les points de blessures sont 6 si la constitution est inf ou égal à 16 
		else if (co >= 12  && co <= 16) {
			PdB = 6;
		}
		// Les points de blessures sont 7 si la constitution est inf ou égal à 20 
		else if (co >= 17  && co <= 20) {
			PdB = 7;
		}
		// Les points de blessures sont 8 si la constitution est inf ou égal à 23 
		else if (co >= 21  && co <= 23) {
			PdB = 8;
		}
		// Les points de blessures sont 9 si la constitution est sup ou égal à 24 
		else if (co >= 24 ) {
			PdB = 9;
		}
		PdB += profession.pdb_initiaux();
		// Points de magie
		big1 = BigDecimal.valueOf(caractéristiques[Caractéristiques.intelligence]);
		big2 = BigDecimal.valueOf(3);
		// Intelligence is divided by 3 and rounded half up: 7 gives 2, 8 gives 3. The per-level
		// parts scale with niveau.
		PdM = big1.divide(big2, BigDecimal.ROUND_HALF_UP).intValue() + (profession.pdm_par_niveau() * niveau) + race.pdm_initiaux() + (race.pdm_par_niveau() * niveau);
		// Aptitudes : score de la somme de trois caractéristiques plus les points supplémentaires
		int i = Aptitudes.athlétique;
		// Each aptitude scores the sum of three characteristics, then adds bought and free extra
		// points. Intelligence counts twice for aptitude 4, and aura counts twice for aptitude 7.
		// With every characteristic at 7, each sum is 21.
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.agilité] + caractéristiques[Caractéristiques.constitution] + caractéristiques[Caractéristiques.force]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.artistique;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.agilité] + caractéristiques[Caractéristiques.aura] + caractéristiques[Caractéristiques.perception]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.artisanat;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.agilité] + caractéristiques[Caractéristiques.intelligence] + caractéristiques[Caractéristiques.perception]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.combat;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.agilité] + caractéristiques[Caractéristiques.aura] + caractéristiques[Caractéristiques.force]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.connaissance;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.intelligence] + caractéristiques[Caractéristiques.intelligence] + caractéristiques[Caractéristiques.perception]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.magie;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.aura] + caractéristiques[Caractéristiques.intelligence] + caractéristiques[Caractéristiques.volonté]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.nature;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.constitution] + caractéristiques[Caractéristiques.intelligence] + caractéristiques[Caractéristiques.perception]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.social;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.aura] + caractéristiques[Caractéristiques.aura] + caractéristiques[Caractéristiques.intelligence]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];
		i = Aptitudes.subterfuge;
		aptitudes[i] = Aptitudes.score(caractéristiques[Caractéristiques.agilité] + caractéristiques[Caractéristiques.perception] + caractéristiques[Caractéristiques.rapidité]) + aptitudes_plus_un[i]
			+ aptitudes_plus_un_gratuit[i];

		// Bonus de 3 pour les aptitudes apparentées
		for (int j=0; j<=Aptitudes.max; j++) {
			if (aptitudes_apparentées[j]) {
				// Related aptitudes get +3 after the extra points and before the compétences read
				// the aptitudes. Moving this loop below the compétence loop would leave
				// compétences without the bonus.
				aptitudes[j] += 3;
			}
		}
		
		// Compétences
		for (int j=0; j<compétences.length; j++) {
			// Compétences not accessible to PdC are forced to 0. When both race flags are set, the
			// bonus flag wins over the fixed level. A fixed level ignores the aptitude but still
			// adds the bought bonus.
			if (compétences_accessible_aux_PdC[j]) {
				// La race peut imposer un bonus ou un niveau fixe à la compétence
				if (race.compétences_bonus_fixe()[j]) {
					compétences[j] = aptitudes[Compue9tences.compétence_par_rang(j).aptitude()] + bonus_compétences[j] + race.compétences_niveau_ou_bonus()[j];
				} else if (race.compétences_niveau_fixe()[j]) {
					compétences[j] = race.compétences_niveau_ou_bonus()[j] + bonus_compétences[j];
				} else {
					compétences[j] = aptitudes[Compue9tences.compétence_par_rang(j).aptitude()] + bonus_compétences[j];
				}
			} else {
				compétences[j] = 0;
			}
		}
		
		// Points de relations
		points_de_relation = 0;
		// 1 par aptitudes apparentées
		for (int r=0; r<aptitudes_apparentées.length; r++) {
			if (aptitudes_apparentées[r]) {
				points_de_relation++;
			}
		}
		// 1 par compétences dépassant le niveau 14
		for (int r=0; r<compétences.length; r++) {
			// The thresholds at 15 and 21 stack: a compétence of 21 yields two points and one of
			// 15 yields one. This loop reads compétences, so it must stay after they are computed.
			if (compétences[r] >= 15) {
				points_de_relation++;
			}
			// Encore 1 pour ceux qui dépassent le niveau 20
			if (compétences[r] >= 21) {
				points_de_relation++;
			}
		}
		if (points_de_relation_augmentés) {
			big1 = BigDecimal.valueOf(caractéristiques[Caractéristiques.intelligence]);
			big2 = BigDecimal.valueOf(2);
			// Half of intelligence, rounded half up, is added only when this option is chosen;
			// intelligence 7 adds 4.
			points_de_relation += big1.divide(big2, BigDecimal.ROUND_HALF_UP).intValue();
		}


		// catégorie d'argent (basée sur le statut_social et le bonus)
		catégorie_argent = statut_social.get_argent(statut_social_sur_100);
		if (augmenter_argent_sélectionné) {
			// The +3 money bonus is capped at 9, so category 8 becomes 9, not 11. The category is
			// recomputed from statut_social on each call, so the bonus is never added twice.
			catégorie_argent += 3;
		}
		if (catégorie_argent > Argent.catégorie_argent_max) {
			catégorie_argent = Argent.catégorie_argent_max;
		}
	}
	


	/** Renvoyer le statut social du personnage */
	public String statut_social_valeur() {
		return Integer.toString(statut_social_valeur);
	}

	/** Renvoi le nombre de points de caractéristiques disponibles */
	public String get_points_caractéristiques_string() {
		return Integer.toString(points_caractéristiques);
	}
	/** Renvoi le nombre de PCar restants */
	public String get_PCar_string() {
		return Integer.toString(PCar); 
						
	}

	/** Valeur d'une caractéristique du personnage */
	public String valeur_caractéristique(int cara) {
		return Integer.toString(caractéristiques[cara]);
	}
	/** Niveau du personnage */
	public String niveau() {
		return Integer.toString(niveau);
	}
	/** Age du personnage */
	public String âge() {
		return Integer.toString(âge);
	}
	/** Initiative pure du personnage */
	public String initiative_pure() {
		return Integer.toString(initiative_pure);
	}
	/** Bonus aux dégats du personnage */
	public String bonus_aux_dégats() {
		// Positive values get an explicit +; negatives already carry their sign.
		if (bonus_aux_dégats > 0) {
			return "+" + bonus_aux_dégats;
		}
		return Integer.toString(bonus_aux_dégats);
	}
	/** Points de Structure (PdS) du personnage */
	public String PdS() {
		return Integer.toString(PdS);
	}
	/** Points de Blessures (PdB) du personnage */
	public String PdB() {
		return Integer.toString(PdB);
	}
	/** Points de Magie (PdM) du personnage */
	public String PdM() {
		return Integer.toString(PdM);
	}
	/** Renvoi le niveau d'accès à la liste générale d'un personnage */
	public String accès_liste_générale() {
		return Integer.toString(accès_liste_générale);
	}
	/** Renvoi le niveau d'accès à la spécialités secondaire d'indice index d'un personnage */
	public String accès_spécialités_secondaires(int index) {
		return Integer.toString(accès_spécialités_secondaires[index]);
	}
	
	/** Valeur d'une aptitude */
	public String valeur_aptitude(int val) {
		return Integer.toString(aptitudes[val]);
	}
	/** Nombre d'aptitudes apparentées */
	public String nb_aptitudes_apparentées() {
		return Integer.toString(nb_aptitudes_apparentées);
	}
	/** Renvoi le nombre de cercles sorts d'un personnage */
	public String nb_cercles_sorts() {
		return Integer.toString(nb_cercles_sorts);
	}

	/** PdC du personnage */
	public String PdC() {
		return Integer.toString(PdC);
	}
	/** Poids */
	public String poids() {
		return Integer.toString(poids);
	}
	/** Taille */
	public String taille() {
		return Integer.toString(taille);
	}
	/** PdR actuel du personnage */
	public String PdR_actuels() {
		return Integer.toString(PdR_actuels);
	}
	/** PdR max du personnage */
	public String PdR_max() {
		return Integer.toString(PdR_max);
	}
	/** PdR libre du personnage */
	public String PdR_libres() {
		return Integer.toString(PdR_libres);
	}
	
	/**
	 * A custom image wins; otherwise the race default for the character's sex is used.
	 */
	public Icon déterminer_icône() {
		if (image != null) {
			return image;
		} else if (sexe_féminin) {
			return race.fichier_image_femme();
		} else {
			return race.fichier_image_homme();
		}
	}

	/** Valeur de la compétence passée en paramètre du personnage courant*/
	public int valeur_compétence(int index_comp) {
		return compétences[index_comp];	
	}
	/** Renvoi le nombre de points de relations du personnage courant*/
	public String points_de_relation() {
		return Integer.toString(points_de_relation);
	}
	/** Valeur de l'équipement possédé par le personnage **/
	public int valeur_équipement() {
		return Argent.valeur_équipement(catégorie_argent);
	}
	/** revenus */
	public int revenus() {
		return Argent.revenus(catégorie_argent);
	}
	public int richesse_initiale() {
		return Argent.richesse_initiale(catégorie_argent);
	}
	/** catégorie d'argent */
	public String catégorie_argent() {
		return Integer.toString(catégorie_argent);
	}
	

	// ==============================================================================================
	//
	//                  GESTION DES PERSONNAGES
	//
	// ===============================================================================================
	

	/** Initialiser le file chooser pour les personnages,
		avec ou sans aperçu */
	private void init_file_chooser(boolean avec_preview) {
		// A fresh chooser replaces the static fc on each call, so settings from an earlier dialog
		// never carry over.
		fc = new JFileChooser();
		// on efface tous les filtres
		fc.resetChoosableFileFilters();
		// les fichiers All sont effacés
		fc.setAcceptAllFileFilterUsed(false);	
		// on associe la vue personnages
		fc.setFileView(vue_personnagesPA);
			
		// Préparation de la création d'un objet aperçu du personnage
		ImagePreview preview_personnagePA = new ImagePreview();

		// si on aperçoit les personnages dans le dialogue d'ouverture	
		if (avec_preview) {			
			fc.setAccessory(preview_personnagePA);
		}
		// indispensable pour mettre à jour
		fc.addPropertyChangeListener(preview_personnagePA);

	}

	/***** IMPRESSIONS *****/

	protected void titre(String texte) {
		pw.print("<B>");
		pw.print(texte);
		pw.println("</B>");
	}

	protected void titreNL(String texte) {
		titre(texte);
		ligne();
	}
	
	protected void texte(String texte) {
		pw.println(texte);
	}

	protected	void texteNL(String texte) {
		texte(texte);
		ligne();
	}

	protected void ligne() {
		pw.println("<BR>");
	}

	public void print(JFrame parent){
		String nom_fichier = nom + ".html";
		File dir = null;
	
		init_file_chooser(false);

		// On autorise l'utilisateur à ne choisir que des répertoires
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Titre de la boîte de dialogue FileChooser
		fc.setDialogTitle("Sélectionnez le répertoire où sera enregistré le fichier '" + nom_fichier + "'...");
	
		// la première fois, on ouvre dans le répertoire de l'utilisateur
		if (première_ouverture) {
			// After the first choice, répertoire_courant is the chosen directory itself; opening
			// its parent shows it as a selectable entry.
			fc.setCurrentDirectory(répertoire_courant);
		}
		// sinon, on ouvre dans le répertoire parent
		else {
			fc.setCurrentDirectory(répertoire_courant.getParentFile());			
		}
		int retour = fc.showDialog(parent, "Imprimer");
		if(retour == JFileChooser.APPROVE_OPTION ) {
			dir = fc.getSelectedFile();
			try {
				if (dir != null)	{
					// on mémorise le nouveau répertoire
					répertoire_courant = dir;
					première_ouverture = false;
				
					File file = new File(dir.getAbsolutePath() + System.getProperty("file.separator") + nom_fichier);
					// An existing file is never overwritten; the user is told and nothing is
					// written.
					if (!file.exists()) {
						file.createNewFile();
						if (file.canWrite()) {
							// Autoflush is on, so each println reaches the file at once.
							pw = new PrintWriter(new FileOutputStream(file), true);
							titreNL("Personnage de Premiers Ages"); 
							titreNL("-----------------------------");
							titre("nom : "); texteNL(nom);
							if (fichier_image != null) {
								titre("image : "); texteNL(fichier_image);
							}
							titre("race : "); texteNL(race.nom());
							if (profession_en_clair != null && !"".equals(profession_en_clair)) {
								titre("profession : "); texteNL(profession.nom() + " (" + profession_en_clair + ")");

							} else {
								titre("profession : "); texteNL(profession.nom());
							}
							String sex;
							if (sexe_féminin) {
								sex = "féminin";
							}
							else {
								sex = "masculin";
							}
							titre("sexe : "); texteNL(sex);
							titre("taille : "); texteNL(taille+" cm");
							titre("poids : "); texteNL(poids+" kg");
							titre("âge : "); texteNL(âge+" ans");
							titre("apparence : "); texteNL(""+caractéristiques[Caractéristiques.apparence]);
							titre("culture : "); texteNL(culture.nom());
							titre("institution : "); texteNL(institution);
							titre("force : "); texteNL(""+caractéristiques[Caractéristiques.force]);
							titre("intelligence : "); texteNL(""+caractéristiques[Caractéristiques.intelligence]);
							titre("agilité : "); texteNL(""+caractéristiques[Caractéristiques.agilité]);
							titre("volonté : "); texteNL(""+caractéristiques[Caractéristiques.volonté]);
							titre("constitution : "); texteNL(""+caractéristiques[Caractéristiques.constitution]);
							titre("aura : "); texteNL(""+caractéristiques[Caractéristiques.aura]);
							titre("rapidité : "); texteNL(""+caractéristiques[Caractéristiques.rapidité]);
							titre("perception : "); texteNL(""+caractéristiques[Caractéristiques.perception]);
							titre("niveau : "); texteNL(""+niveau);
							titre("PdR actuels : "); texteNL(""+PdR_actuels);
							titre("PdR max : "); texteNL(""+PdR_max);
							titre("PdR libres : "); texteNL(""+PdR_libres);
							titre("statut social : "); texteNL(statut_social.nom() + " (" + statut_social.get_statut_description(statut_social_sur_100) + ")");
							titre("niveau du statut social : "); texteNL(""+statut_social_valeur);						
							titre("catégorie d'argent : "); texteNL(""+catégorie_argent);
							titre("valeur de l'équipement : "); texteNL(""+Argent.valeur_équipement(catégorie_argent)+" blanches");
							titre("revenus : "); texteNL(""+Argent.revenus(catégorie_argent)+" blanches par mois");
							titre("richesse initiale : "); texteNL(""+Argent.richesse_initiale(catégorie_argent)+" blanches");
							titre("capacités : "); texteNL(""+race.capacité());
							titre("PCar restants : "); texteNL(""+PCar);
							titreNL("-----------------------------");
							titreNL("caractéristiques : ");
							for (int i=0; i<caractéristiques.length; i++) {
								titre(Caractéristiques.libellé(i)+" : "); texteNL(""+caractéristiques[i]);
							}
							ligne();
							titre("initiative pure : "); texteNL(initiative_pure());
							titre("bonus aux dégâts : ");
							// Zero is printed as +0 here.
							if (bonus_aux_dégats >= 0) {
								texte("+");
							}
							texteNL(""+bonus_aux_dégats);
							titre("PdS : "); texteNL(PdS());
							titre("PdB : "); texteNL(PdB());
							titre("PdM : "); texteNL(PdM());
							titreNL("-----------------------------");
							titreNL("aptitudes : ");
							for (int i=0; i<aptitudes.length; i++) {
								titre(Aptitudes.libellé(i)+" : "); texteNL(""+aptitudes[i]);
							}															
							titre("aptitudes apparentées : ");
							boolean premier_passage = true;
							for (int i=0; i<aptitudes_apparentées.length; i++) {
								if (aptitudes_apparentées[i]) {
									if (premier_passage) {
										premier_passage = false;
									} else {
										texte("  /  ");
									}
									texte(Aptitudes.libellé(i));
								}
							}
							ligne();
							titreNL("-----------------------------");
							titreNL("compétences : ");
							titre("points de compétences : "); texteNL(PdC());
							ligne();
							for (int i=0; i<compétences.length; i++) {
								texte(Aptitudes.libellé(Compue9tences.compétence_par_rang(i).aptitude()) + " - ");
								texteNL(Compue9tences.compétence_par_rang(i).nom() + " : " + compétences[i]);
							}
							if (liste_principale != null) {
								titreNL("-----------------------------");
								// Assumes type_de_magie is set whenever liste_principale is.
								titre("type de magie : "); texteNL(type_de_magie.toString());
								titre("spécialité principale : "); texteNL(liste_principale + " (accès " + profession.accès_spécialité_principale() + ")");
								titre("liste générale : "); texteNL(liste_générale + " (accès " + accès_liste_générale + ")");
								titre("spécialités secondaires : ");
								for (int i=0; i<spécialités_secondaires.length; i++) {
									if (spécialités_secondaires[i] != null) {
										texte(spécialités_secondaires[i] + " (accès " + accès_spécialités_secondaires[i] + ") / ");
									}
								}
								ligne();
								titre("cercles de sorts : "); texteNL(nb_cercles_sorts());
							}
							titreNL("-----------------------------");
							// objets spéciaux
							if (objets_spéciaux.size() != 0) {
								titreNL("objets spéciaux : ");
								Iterator it = objets_spéciaux.values().iterator();
								Objets_spue9ciaux objet = null;
								while (it.hasNext()) {
									// Every value stored in objets_spéciaux must be an
									// Objets_spue9ciaux, or the cast fails and printing stops,
									// caught below.
									objet = (Objets_spue9ciaux) it.next();
									texte(" - " + objet.nom());
								}
								ligne();
							}

							pw.close();
						}			
					}
					else {	// le fichier existe déjà
						fichier_existe_déjà(nom_fichier, parent);
					}
				}
			
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			finally {
				// the sheet is closed even when printing stops on an error
				if (pw != null) pw.close();
			}
		}
		
	}

	protected void fichier_existe_déjà(String nom_fichier, JFrame parent) {
		JDialog popup = new JDialog(parent, "Impossible d'imprimer le personnage", true);
		JPanel panel = new JPanel();
		popup.getContentPane().add(panel);
		panel.add(new JLabel(déterminer_icône()));
		panel.add(new JLabel("Le fichier '" + nom_fichier + "' existe déjà dans ce répertoire"));
		popup.pack();
		popup.setLocationRelativeTo(parent);
		popup.setVisible(true);
	}


	/**** Zone d'aperçu affichant l'icône du personnage sélectionné dans le FileChooser */
	public static class ImagePreview extends JLabel implements PropertyChangeListener {
		
		/** Constructeur */
		public ImagePreview() {
			// A fixed 200 by 200 preview area beside the file list.
			setPreferredSize(new Dimension(Icônes.taille_max_côté_image, Icônes.taille_max_côté_image));
		}

		/** Met à jour l'icône après lecture du personnage sélectionné lorsque celui-ci change */
		public void propertyChange(PropertyChangeEvent e) {
			String prop = e.getPropertyName();
			// Si un fichier est sélectionné, on le charge
			if (prop.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {
				// The new value is null when the selection is cleared.
				File preview_fichier = (File) e.getNewValue();
				// pas d'aperçu pour les répertoires ou en l'absence de sélection
				if (preview_fichier != null && !preview_fichier.isDirectory()) {	
					// Loading here also moves répertoire_courant to the selected file's folder, as
					// every call to charger_personnage does.
					Personnage p = charger_personnage(preview_fichier);
					if (p != null) {
						setIcon(p.déterminer_icône());
					} else {
						// Files that cannot be loaded show an error icon instead of a blank.
						setIcon(Icônes.faire_icône(Icônes.url_icône("erreur.jpg")));
					}
				}  else {
					setIcon(null);
				}
			}
		}		
		
	}

	/** Charge un personnage choisi par l'utilisateur dans un FileChooser */
	public Personnage charger_personnage(JFrame parent) {

		File fichier_personnage = null;
		init_file_chooser(true);
		// Titre de la boîte de dialogue FileChooser
		fc.setDialogTitle("Charger un personnage"); 

		// On autorise l'utilisateur à choisir des fichiers et des répertoires
		fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		
		// On associe les vues
		fc.addChoosableFileFilter(filtre_personnagesPA);
	
		fc.setCurrentDirectory(répertoire_courant);

		int retour = fc.showOpenDialog(parent);
		if(retour == JFileChooser.APPROVE_OPTION ) {
			fichier_personnage = fc.getSelectedFile();
		
			// Delegates to the static loader; returns null on cancel or failure.
			return charger_personnage(fichier_personnage);
		}
		return null;
	}


	/** Méthode de classe pour Charger un personnage d'un nom mémorisé par le File Chooser 
		Doit cependant vérifier l'extension et la rajouter sinon
		*/
	public static Personnage charger_personnage(File fichier_personnage) {
		Object read_object = null;
		// A null file or a directory gives null without changing the remembered directory.
		// Otherwise the parent folder is remembered even if loading then fails.
		if (fichier_personnage != null && !fichier_personnage.isDirectory()) {
			//on mémorise le nouveau répertoire
			répertoire_courant = fichier_personnage.getParentFile();

			// Ajouter l'extension si absente...					
			if (!Personnage.extension_fichiers_sauvegarde_personnages.equals(Fichiers.extension(fichier_personnage)))	{
				fichier_personnage = new File(fichier_personnage.getPath() + "." + Personnage.extension_fichiers_sauvegarde_personnages);
			}

			ObjectInputStream flux_objets = null;
			
			// Chargement du fichier
			// the file is closed even when it holds no object stream
			try	(FileInputStream flux_fichier = new FileInputStream(fichier_personnage)) {
				flux_objets = new ObjectInputStream(flux_fichier);
				// Only classes matching these patterns may be read: anything under
				// org.cymelor.perso and its subpackages, java.lang classes, HashMap with its
				// Map$Entry array, Vector, and ImageIcon with its accessibility class. The final
				// !* rejects everything else. A
				// rejected class makes readObject throw InvalidClassException, which the catch
				// below turns into a null result. So any new field type, or any object stored in
				// objets_spéciaux from another package, needs a pattern here or saved characters
				// stop loading.
				flux_objets.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"org.cymelor.perso.**;java.lang.*;java.util.HashMap;java.util.Map$Entry;java.util.Vector;"
					+ "javax.swing.ImageIcon;javax.swing.ImageIcon$AccessibleImageIcon;!*"));
				read_object = flux_objets.readObject();
				flux_objets.close();				
				// A file holding another allowed type fails this cast, and the generic catch turns
				// that into null.
				return (Personnage)read_object;
			}	catch (FileNotFoundException erreur) {
				System.out.println(erreur);
				return null;
			}
			catch (InvalidClassException erreur) {
				System.out.println(erreur);
				return null;
			}
			catch (Exception erreur) {
				System.out.println(erreur);
				return null;
			}
			finally	{
				// Runs after every return above; closing the stream a second time has no effect.
				try {
					flux_objets.close();
				}	catch (Exception erreur) {
					System.out.println(erreur);
				}
			}					
		}	
		return null;	
	}


	/** Sauvegarde d'un personnage dans un fichier */
	public void sauvegarder_personnage(JFrame parent) {				
		String nom_fichier = nom + "." + Personnage.extension_fichiers_sauvegarde_personnages;
		File dir = null;
		
		init_file_chooser(false);
		
		// On autorise l'utilisateur à ne choisir que des répertoires
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Titre de la boîte de dialogue FileChooser
		fc.setDialogTitle("Sélectionnez le répertoire où sera enregistré le fichier '" + nom_fichier + "'...");
		// On efface les filtres
		fc.resetChoosableFileFilters();
		// la première fois, on ouvre dans le répertoire de l'utilisateur
		if (première_ouverture) {
			fc.setCurrentDirectory(répertoire_courant);
		}
		// sinon, on ouvre dans le répertoire parent
		else {
			fc.setCurrentDirectory(répertoire_courant.getParentFile());			
		}
		int retour = fc.showDialog(parent, "Sauvegarder");
			
		if(retour == JFileChooser.APPROVE_OPTION ) {
			dir = fc.getSelectedFile();
			if (dir != null)	{
				// On mémorise le nouveau répertoire
				répertoire_courant = dir;
				première_ouverture = false;
				// Sauvegarde du fichier
				try {
					File fichier = new File(dir.getAbsolutePath() + System.getProperty("file.separator") + nom_fichier);
					// As with printing, an existing save is never replaced.
					if (!fichier.exists()) {
						FileOutputStream flux_fichier_sortie = new FileOutputStream(fichier);
						try {
							ObjectOutputStream flux_sortie = new ObjectOutputStream(flux_fichier_sortie);
							// Writes every non-transient instance field, including image and each
							// object in objets_spéciaux. All of them must be serializable and must
							// also pass the filter used when loading. pw is transient and is not
							// written.
							flux_sortie.writeObject(this);
							flux_sortie.flush();
							flux_sortie.close(); 
						} catch (Exception e) {
							// a failed save leaves no partial file, which would block the next one
							flux_fichier_sortie.close();
							fichier.delete();
							throw e;
						}
					}	else {	// le fichier existe déjà
						fichier_existe_déjà(nom_fichier, parent);
					}	
				}
			catch(FileNotFoundException e) {
				// The file name comes from nom, so characters not allowed in file names surface
				// here.
				Dialogue_opérateur.erreur("Vérifiez que le nom du personnage ne contient pas de caractères interdits dans les noms de fichiers...");
                e.printStackTrace();
			}
			catch(Exception e) {
				Dialogue_opérateur.erreur("Le personnage n'a pas pu être enregistré : " + e);
				e.printStackTrace();
			}
			}				
		}
	}








	
	/**
	 * Builds a default character, opens the print dialog, then exits.
	 */
	public static void main(String[] args) {	
			Personnage testeur = new Personnage();
			testeur.print(new JFrame());
			
			System.exit(0);
	}



}
