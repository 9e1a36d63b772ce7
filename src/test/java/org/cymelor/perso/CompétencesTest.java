/*
 * Exercises the Compétences and Niveau tabs: skill sliders spending PdC, special skills bought
 * with PCar, the set of skills that get a free first PdC, race options for languages, special
 * objects and relation points. Static helpers reach the tab's parallel arrays of sliders, value
 * fields and boxes by skill rank, and BackgroundTest uses one of them too. Two tests save the
 * character into a temporary folder, reopen it in a second window through PA.main, compare both
 * windows and close the second one themselves.
 */
package org.cymelor.perso;

import static org.cymelor.perso.Outils.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.cymelor.perso.personnage.Compue9tences;
import org.cymelor.perso.personnage.Cultures;
import org.cymelor.perso.personnage.Objets_spue9ciaux;
import org.cymelor.perso.personnage.Professions;
import org.cymelor.perso.personnage.Races;
import org.cymelor.perso.personnage.Statuts_social;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Onglets Compétences et Niveau et autres. */
public class CompétencesTest extends AvecUnPA {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Each helper picks the element at c.rang() in one of the tab's parallel arrays.
	 */
	static JSlider réglette(PA pa, Compue9tences c) {
		return ((JSlider[]) panneau_compétences(pa, "bonus_compétences"))[c.rang()];
	}

	static String valeur(PA pa, Compue9tences c) {
		return ((JTextField[]) panneau_compétences(pa, "valeurs_compétences"))[c.rang()].getText();
	}

	static JCheckBox spéciale(PA pa, Compue9tences c) {
		return ((JCheckBox[]) panneau_compétences(pa, "compétences_spéciales"))[c.rang()];
	}

	/**
	 * Unchecked generic cast: the caller's expected type decides what the named component is taken
	 * as.
	 */
	private static <T> T panneau_compétences(PA pa, String nom) {
		return composant(pa, "ihm_compétences", nom);
	}

	/**
	 * Moves a slider with no dialog answer and returns the error messages raised.
	 */
	static List<String> régler(PA pa, Compue9tences c, int PdC) {
		return répondre(() -> réglette(pa, c).setValue(PdC), null);
	}

	@Test
	public void une_réglette_dépense_les_PdC_dans_sa_propre_compétence() {
		String nature = valeur(pa, Compue9tences.EquitationN);
		int combat = p.aptitudes[3];
		// Two PdC on EquitationC: the PdC fall from 24 to 22 and its value becomes combat + 4,
		// while EquitationN's slider and value stay as they were.
		régler(pa, Compue9tences.EquitationC, 2);
		assertEquals("22", texte(pa, null, "pdcTextField"));
		assertEquals("" + (combat + 4), valeur(pa, Compue9tences.EquitationC));
		assertEquals(2, réglette(pa, Compue9tences.EquitationC).getValue());
		assertEquals(0, réglette(pa, Compue9tences.EquitationN).getValue());
		assertEquals(nature, valeur(pa, Compue9tences.EquitationN));
		régler(pa, Compue9tences.EquitationC, 0);
		assertEquals("24", texte(pa, null, "pdcTextField"));
	}

	@Test
	public void une_compétence_spéciale_s_achète_et_se_rembourse_et_la_gratuite_perd_sa_couleur() {
		JCheckBox berserk = spéciale(pa, Compue9tences.Berserk);
		// Combattant : la première compétence spéciale d'une aptitude apparentée est gratuite
		répondre(berserk::doClick, null);
		assertEquals(8, p.PCar);
		assertTrue(berserk.isSelected());
		assertEquals(java.awt.Color.yellow, berserk.getForeground());
		// Bouclier costs one PCar (8 to 7) and Perception_magique three (7 to 4), which also
		// enables its slider; unchecking it refunds the three and disables the slider.
		répondre(spéciale(pa, Compue9tences.Bouclier)::doClick, null);
		assertEquals("7", texte(pa, null, "pcarTextField"));
		répondre(spéciale(pa, Compue9tences.Perception_magique)::doClick, null);
		assertEquals("4", texte(pa, null, "pcarTextField"));
		assertTrue(réglette(pa, Compue9tences.Perception_magique).isEnabled());
		répondre(spéciale(pa, Compue9tences.Perception_magique)::doClick, null);
		assertEquals("7", texte(pa, null, "pcarTextField"));
		assertFalse(réglette(pa, Compue9tences.Perception_magique).isEnabled());
		// la compétence gratuite rendue, elle reprend la couleur ordinaire, là aussi dans l'onglet
		// décroché et après un changement de profession
		JCheckBox décrochée = ((JCheckBox[]) champ(panneau(pa, "ihm_compétences_décrochée"), "compétences_spéciales"))[Compue9tences.Berserk.rang()];
		assertEquals(java.awt.Color.yellow, décrochée.getForeground());
		// Unchecking Berserk clears the free-skill flag and turns the detached box black; taking
		// it again makes it yellow, and a switch to Hybride turns it black.
		répondre(berserk::doClick, null);
		assertFalse(p.comp_spéciale_gratuite_des_non_lanceurs_de_sorts_choisie);
		assertEquals(java.awt.Color.black, décrochée.getForeground());
		répondre(berserk::doClick, null);
		assertEquals(java.awt.Color.yellow, berserk.getForeground());
		choisir(pa, "ihm_background", "professionComboBox", Professions.Hybride);
		assertEquals(java.awt.Color.black, berserk.getForeground());
	}

	@Test
	public void le_jeu_de_compétences_à_premier_PdC_gratuit_se_change() {
		JComboBox<?> jeu = panneau_compétences(pa, "jeu_comp");
		// Set 0 puts the free 2 in Artisanat1 and set 1 moves them to Commerce; the PdC stay at 24
		// either way.
		assertEquals(2, jeu.getItemCount());
		assertEquals(2, p.bonus_compétences[Compue9tences.Artisanat1.rang()]);
		répondre(() -> jeu.setSelectedIndex(1), null);
		assertEquals(2, p.bonus_compétences[Compue9tences.Commerce.rang()]);
		assertEquals(0, p.bonus_compétences[Compue9tences.Artisanat1.rang()]);
		assertEquals("24", texte(pa, null, "pdcTextField"));
		répondre(() -> jeu.setSelectedIndex(0), null);
		assertEquals(2, p.bonus_compétences[Compue9tences.Artisanat1.rang()]);
		assertEquals(0, p.bonus_compétences[Compue9tences.Commerce.rang()]);
	}

	@Test
	public void le_jeu_de_compétences_choisi_appartient_au_personnage_et_revient_à_l_ouverture() {
		JComboBox<?> jeu = panneau_compétences(pa, "jeu_comp");
		répondre(() -> jeu.setSelectedIndex(1), null);
		// Saves with set 1 into the temporary folder, then puts the first window back on set 0.
		répondre(() -> p.sauvegarder_personnage(champ(pa, "frame")), dossier.getRoot());
		répondre(() -> jeu.setSelectedIndex(0), null);
		// The window PA.main opens, fetched with dernier_PA, must show set 1 again.
		PA.main(new String[] { new File(dossier.getRoot(), "Camross.persoPA").getPath() });
		PA ouvert = dernier_PA();
		assertEquals(1, ((JComboBox<?>) composant(ouvert, "ihm_compétences", "jeu_comp")).getSelectedIndex());
		assertEquals(2, perso(ouvert).bonus_compétences[Compue9tences.Commerce.rang()]);
		assertEquals(0, perso(ouvert).bonus_compétences[Compue9tences.Artisanat1.rang()]);
		// le choix de l'un ne passe pas à l'autre
		régler(pa, Compue9tences.EquitationC, 1);
		assertEquals(0, p.bonus_compétences[Compue9tences.Commerce.rang()]);
		assertEquals(0, jeu.getSelectedIndex());
		// AvecUnPA closes only pa, so the second window is closed here.
		fermer(ouvert);
	}

	@Test
	public void la_compétence_nulle_se_compare_sans_erreur() {
		// nul is not in the list, and comparing it with a real skill returns false rather than
		// failing.
		assertFalse(Compue9tences.get_list().contains(Compue9tences.nul));
		assertFalse(Compue9tences.nul.equals(Compue9tences.Berserk));
	}

	@Test
	public void le_premier_PdC_gratuit_du_lignage_survit_aux_changements_de_race_et_de_profession() {
		choisir(pa, "ihm_background", "raceComboBox", Races.Tarkan);
		choisir(pa, "ihm_background", "professionComboBox", Professions.Lettré);
		// As a Tarkan Lettré the free PdC land in Artisanat1, valued first aptitude + 2; with the
		// noble lineage nothing is spent there.
		assertEquals(2, p.bonus_compétences[Compue9tences.Artisanat1.rang()]);
		assertEquals("" + (p.aptitudes[0] + 2), valeur(pa, Compue9tences.Artisanat1));
		choisir(pa, "ihm_background", "statutComboBox", Statuts_social.Lignage_noble);
		assertEquals(0, p.PdC_dépensés_compétences[Compue9tences.Artisanat1.rang()]);
		// As a Combattant of noble lineage Courtoisie opens with one PdC; back to Lignage_urbain
		// it falls to 0 and is closed.
		choisir(pa, "ihm_background", "professionComboBox", Professions.Combattant);
		assertTrue(réglette(pa, Compue9tences.Courtoisie).isEnabled());
		assertEquals(1, p.PdC_dépensés_compétences[Compue9tences.Courtoisie.rang()]);
		choisir(pa, "ihm_background", "statutComboBox", Statuts_social.Lignage_urbain);
		assertEquals(0, p.PdC_dépensés_compétences[Compue9tences.Courtoisie.rang()]);
		assertFalse(réglette(pa, Compue9tences.Courtoisie).isEnabled());
	}

	@Test
	public void les_compétences_spéciales_offertes_par_la_race_restent_après_un_changement_de_profession() {
		// Combat_monté, given by Adamah, stays checked, locked and open to PdC after the move to
		// Lettré.
		choisir(pa, "ihm_background", "raceComboBox", Races.Adamah);
		choisir(pa, "ihm_background", "professionComboBox", Professions.Lettré);
		assertTrue(p.compétences_accessible_aux_PdC[Compue9tences.Combat_monté.rang()]);
		assertTrue(spéciale(pa, Compue9tences.Combat_monté).isSelected());
		assertFalse(spéciale(pa, Compue9tences.Combat_monté).isEnabled());
		assertTrue(réglette(pa, Compue9tences.Combat_monté).isEnabled());
	}

	@Test
	public void les_PdC_suivent_l_intelligence_de_la_nouvelle_race() {
		// The PdC are recomputed on each race change: 21 for Tarkan, 24 for Athal.
		choisir(pa, "ihm_background", "raceComboBox", Races.Tarkan);
		assertEquals("21", texte(pa, null, "pdcTextField"));
		choisir(pa, "ihm_background", "raceComboBox", Races.Athal);
		assertEquals("24", texte(pa, null, "pdcTextField"));
	}

	@Test
	public void la_culture_passe_à_la_nouvelle_race_et_au_personnage_ouvert() {
		choisir(pa, "ihm_background", "raceComboBox", Races.Tarkan);
		assertEquals("10", valeur(pa, Compue9tences.Culture_Cités_Libres));
		choisir(pa, "ihm_background", "raceComboBox", Races.Athal);
		choisir(pa, "ihm_background", "cultureComboBox", Cultures.Royaumes_Unis);
		// Saves with Royaumes_Unis, then returns the first window to Cités_Libres where
		// Parler_Kaël is 13; the reopened character must show its saved culture instead, Kaël 10
		// and Elnéïque 13.
		répondre(() -> p.sauvegarder_personnage(champ(pa, "frame")), dossier.getRoot());
		// la race partagée revient à Cités Libres, comme dans un programme qui vient de démarrer
		choisir(pa, "ihm_background", "cultureComboBox", Cultures.Cités_Libres);
		assertEquals("13", valeur(pa, Compue9tences.Parler_Kaël));
		PA.main(new String[] { new File(dossier.getRoot(), "Camross.persoPA").getPath() });
		PA ouvert = dernier_PA();
		assertEquals("10", valeur(ouvert, Compue9tences.Parler_Kaël));
		assertEquals("13", valeur(ouvert, Compue9tences.Parler_Elnéïque));
		fermer(ouvert);
		choisir(pa, "ihm_background", "raceComboBox", Races.Athal);
	}

	@Test
	public void le_score_d_aura_s_ajoute_aux_PdC() {
		// The aura option adds 7 PdC (24 to 31) for one PCar; unchecking takes both back.
		clic(pa, "ihm_compétences", "PdC_plus_score_Aura");
		assertEquals("31", texte(pa, null, "pdcTextField"));
		assertEquals("7", texte(pa, null, "pcarTextField"));
		clic(pa, "ihm_compétences", "PdC_plus_score_Aura");
		assertEquals("24", texte(pa, null, "pdcTextField"));
		assertEquals("8", texte(pa, null, "pcarTextField"));
	}

	@Test
	public void les_options_de_race_changent_les_langues() {
		choisir(pa, "ihm_background", "raceComboBox", Races.Tarkan);
		JComponent options = panneau_compétences(pa, "options");
		// The first combo in the options panel picks which language is spoken better, 13 against
		// 10.
		JComboBox<?> choix = premier(options, JComboBox.class);
		répondre(() -> choix.setSelectedItem("Mieux parler le Kaël que le Tarcorom"), null);
		assertEquals("13", valeur(pa, Compue9tences.Parler_Kaël));
		assertEquals("10", valeur(pa, Compue9tences.Parler_Tarcorom));
		répondre(() -> choix.setSelectedItem("Mieux parler le Tarcorom que le Kaël"), null);
		assertEquals("10", valeur(pa, Compue9tences.Parler_Kaël));
		assertEquals("13", valeur(pa, Compue9tences.Parler_Tarcorom));
	}

	/** La liste des objets qui montre cet objet */
	static JComboBox<?> combo(PA pa, Objets_spue9ciaux objet) {
		// The loop does not stop at a match, so with several combos showing the object the last
		// one is returned, and null when none shows it.
		JComboBox<?> trouvé = null;
		for (JComboBox<?> c : tous((JPanel) composant(pa, "ihm_niveau", "objetsPanel"), JComboBox.class))
			if (objet.equals(c.getSelectedItem())) trouvé = c;
		return trouvé;
	}

	static List<String> objet(PA pa, Objets_spue9ciaux avant, Objets_spue9ciaux après) {
		// Takes the combo currently showing avant, e.g. an empty slot for aucun, and selects après
		// in it.
		JComboBox<?> c = combo(pa, avant);
		return répondre(() -> c.setSelectedItem(après), null);
	}

	@Test
	public void les_objets_spéciaux_se_choisissent_s_échangent_et_se_reprennent() {
		// Objet_magique costs two PCar (8 to 6); swapping it for Objet_de_qualité leaves 7 and one
		// entry in the map.
		objet(pa, Objets_spue9ciaux.aucun, Objets_spue9ciaux.Objet_magique);
		assertEquals("6", texte(pa, null, "pcarTextField"));
		objet(pa, Objets_spue9ciaux.Objet_magique, Objets_spue9ciaux.Objet_de_qualité);
		assertEquals("7", texte(pa, null, "pcarTextField"));
		assertEquals(List.of(Objets_spue9ciaux.Objet_de_qualité), List.copyOf(p.objets_spéciaux.values()));
		// le même objet choisi de nouveau reste
		JComboBox<?> c = combo(pa, Objets_spue9ciaux.Objet_de_qualité);
		// Reselecting the shown object changes neither the map nor the PCar.
		répondre(() -> c.setSelectedItem(Objets_spue9ciaux.Objet_de_qualité), null);
		assertEquals(List.of(Objets_spue9ciaux.Objet_de_qualité), List.copyOf(p.objets_spéciaux.values()));
		assertNotNull(combo(pa, Objets_spue9ciaux.Objet_de_qualité));
		assertEquals("7", texte(pa, null, "pcarTextField"));
		// un échange refusé faute de PCar garde l'objet
		objet(pa, Objets_spue9ciaux.aucun, Objets_spue9ciaux.Objet_);
		objet(pa, Objets_spue9ciaux.aucun, Objets_spue9ciaux.Objet_magique_avec_capacités);
		assertEquals("0", texte(pa, null, "pcarTextField"));
		assertEquals(List.of("Erreur... Pas assez de PCar"), objet(pa, Objets_spue9ciaux.Objet_de_qualité, Objets_spue9ciaux.Objet_magique));
		assertEquals(3, p.objets_spéciaux.size());
		assertNotNull(combo(pa, Objets_spue9ciaux.Objet_de_qualité));
		assertEquals("0", texte(pa, null, "pcarTextField"));
		// Setting the slot back to aucun removes the object and refunds one PCar.
		objet(pa, Objets_spue9ciaux.Objet_de_qualité, Objets_spue9ciaux.aucun);
		assertEquals("1", texte(pa, null, "pcarTextField"));
		assertEquals(2, p.objets_spéciaux.size());
	}

	@Test
	public void les_points_de_relation_gagnent_la_moitié_de_l_intelligence() {
		// Checking relations adds 4 points for one PCar, and unchecking restores both.
		int avant = Integer.parseInt(texte(pa, "ihm_niveau", "relationsTextField"));
		clic(pa, "ihm_niveau", "relationsCheckBox");
		assertEquals("" + (avant + 4), texte(pa, "ihm_niveau", "relationsTextField"));
		assertEquals("7", texte(pa, null, "pcarTextField"));
		clic(pa, "ihm_niveau", "relationsCheckBox");
		assertEquals("" + avant, texte(pa, "ihm_niveau", "relationsTextField"));
		assertEquals("8", texte(pa, null, "pcarTextField"));
	}
}
