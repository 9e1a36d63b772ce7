/*
 * Exercises the Caractéristiques and Aptitudes tabs of a fresh window: plus and minus buttons,
 * typed values and check boxes change the character's characteristics and aptitudes, and the test
 * reads back the remaining points, PCar and PdC counters. Expected numbers start from a new
 * window's state, e.g. force 7, 49 points, 8 PCar and 24 PdC. Refused actions are checked through
 * the list of error messages the helper calls return, an empty list meaning the action went
 * through.
 */
package org.cymelor.perso;

import static org.cymelor.perso.Outils.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.cymelor.perso.personnage.Professions;
import org.cymelor.perso.personnage.Races;
import org.junit.Test;

/** Onglets Caractéristiques et Aptitudes. */
public class CaractéristiquesTest extends AvecUnPA {

	/**
	 * Takes the stem of a field name, e.g. "force" reads forceTextField.
	 */
	private String carac(String champ) {
		return texte(pa, "ihm_caractéristiques", champ + "TextField");
	}

	/**
	 * Looked up with no panel name, like the PCar and PdC counters.
	 */
	private String points() {
		return texte(pa, null, "pointscaractéristiquesTextField");
	}

	@Test
	public void plus_et_moins_changent_la_valeur_les_points_et_les_scores() {
		// From force 7 and 49 points, one plus gives force 8 and 48 points, one point per step,
		// and a damage bonus of -1.
		clic(pa, "ihm_caractéristiques", "fpButton");
		assertEquals("8", carac("force"));
		assertEquals("48", points());
		assertEquals("-1", carac("bonusdégats"));
		// The intelligence button marked 10 raises the PdC from 24 to 25 and sets pdm to 3; the
		// one marked 9 brings the PdC back to 24.
		clic(pa, "ihm_caractéristiques", "intelligencepjButton10");
		assertEquals("25", texte(pa, null, "pdcTextField"));
		assertEquals("3", carac("pdm"));
		clic(pa, "ihm_caractéristiques", "intelligencemjButton9");
		assertEquals("24", texte(pa, null, "pdcTextField"));
		clic(pa, "ihm_caractéristiques", "fmButton");
		assertEquals("49", points());
		// Force is back at its minimum of 7, so a further minus is refused and changes nothing.
		assertEquals(List.of("Erreur... Minimum atteint"), clic(pa, "ihm_caractéristiques", "fmButton"));
		assertEquals("7", carac("force"));
	}

	@Test
	public void un_message_fermé_par_sa_fenêtre_se_montre_de_nouveau() throws Exception {
		JButton moins = composant(pa, "ihm_caractéristiques", "fmButton");
		AtomicBoolean fini = new AtomicBoolean();
		// The click runs later on the event thread and its error dialog blocks it; this thread
		// meanwhile closes each showing dialog with a window-closing event, polling every 20 ms
		// until the click has returned.
		SwingUtilities.invokeLater(() -> { moins.doClick(); fini.set(true); });
		while (!fini.get()) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
			Thread.sleep(20);
		}
		// The same error must still be reported after its dialog was closed by the window rather
		// than answered.
		assertEquals(List.of("Erreur... Minimum atteint"), clic(pa, "ihm_caractéristiques", "fmButton"));
	}

	@Test
	public void une_valeur_saisie_est_prise_dans_sa_plage_et_un_champ_vide_est_sous_le_minimum() {
		// 12 is five steps above the minimum of 7, so 49 points fall to 44.
		saisir(pa, "ihm_caractéristiques", "forceTextField", "12");
		assertEquals("44", points());
		assertEquals(List.of("Erreur... Maximum à 16"), saisir(pa, "ihm_caractéristiques", "forceTextField", "17"));
		assertEquals("12", carac("force"));
		// Drakin raises the shown force to 13; emptying the field is then refused with two
		// messages and 13 is kept.
		choisir(pa, "ihm_background", "raceComboBox", Races.Drakin);
		assertEquals("13", carac("force"));
		assertEquals(List.of("Erreur... Il faut saisir un entier", "Erreur... Minimum à 7"), saisir(pa, "ihm_caractéristiques", "forceTextField", ""));
		assertEquals("13", carac("force"));
	}

	@Test
	public void plus_cinq_points_achetés_puis_rendus() {
		JTextField force = composant(pa, "ihm_caractéristiques", "forceTextField");
		// The five extra points and the aura option cost one PCar each, 8 to 6, while the points
		// grow from 49 to 54 and the ceiling from 16 to 20.
		clic(pa, "ihm_caractéristiques", "pluscinqpointsCheckBox");
		clic(pa, "ihm_compétences", "PdC_plus_score_Aura");
		assertEquals("6", texte(pa, null, "pcarTextField"));
		assertEquals("54", points());
		assertEquals("entrez la valeur (7 à 20)", force.getToolTipText());
		for (String c : List.of("intelligence", "aura", "perception"))
			assertEquals(List.of(), saisir(pa, "ihm_caractéristiques", c + "TextField", "20"));
		assertEquals("15", points());
		assertEquals("57", texte(pa, null, "pdcTextField"));
		// Giving the five points back caps the three characteristics at 16, refunds one PCar,
		// lowers the PdC from 57 to 49 and restores the ceiling of 16.
		clic(pa, "ihm_caractéristiques", "pluscinqpointsCheckBox");
		assertEquals("7", texte(pa, null, "pcarTextField"));
		for (String c : List.of("intelligence", "aura", "perception")) assertEquals(c, "16", carac(c));
		assertEquals("22", points());
		assertEquals("49", texte(pa, null, "pdcTextField"));
		assertEquals("entrez la valeur (7 à 16)", force.getToolTipText());
	}

	@Test
	public void l_apparence_se_choisit_ou_se_tire() {
		// Choosing appearance costs one PCar and allows typing a value up to 20, stored at index
		// 8.
		clic(pa, "ihm_caractéristiques", "apparencechoosedCheckBox");
		assertEquals("7", texte(pa, null, "pcarTextField"));
		saisir(pa, "ihm_caractéristiques", "apparenceTextField", "15");
		assertEquals(15, p.caractéristiques[8]);
		assertEquals(List.of("Erreur... Maximum à 20"), saisir(pa, "ihm_caractéristiques", "apparenceTextField", "21"));
		assertEquals("15", carac("apparence"));
		clic(pa, "ihm_caractéristiques", "apparencechoosedCheckBox");
		assertEquals("8", texte(pa, null, "pcarTextField"));
		// Back to drawing: one draw gives a value from 2 to 20, after which neither the button nor
		// the field can be used.
		clic(pa, "ihm_caractéristiques", "apparencealéatoireButton");
		int tirée = Integer.parseInt(carac("apparence"));
		assertTrue(tirée >= 2 && tirée <= 20);
		assertFalse(((JButton) composant(pa, "ihm_caractéristiques", "apparencealéatoireButton")).isEnabled());
		assertFalse(((JTextField) composant(pa, "ihm_caractéristiques", "apparenceTextField")).isEditable());
	}

	private String aptitude(String nom) {
		return texte(pa, "ihm_aptitudes", nom + "TextField");
	}

	@Test
	public void une_aptitude_apparentée_se_choisit_dans_les_limites_de_la_profession() {
		// Checking artisanat adds 3 to it and uses the only related-aptitude choice, so nature is
		// refused.
		int artisanat = Integer.parseInt(aptitude("artisanat"));
		clic(pa, "ihm_aptitudes", "artisanatCheckBox");
		assertEquals("" + (artisanat + 3), aptitude("artisanat"));
		assertEquals("0", texte(pa, "ihm_aptitudes", "nbaptitudesapparentéesTextField"));
		assertEquals(List.of("Erreur... Il n'y a plus d'aptitudes apparentées à choisir"), clic(pa, "ihm_aptitudes", "natureCheckBox"));
		// Clicking combat would uncheck it, which the profession forbids, so it stays set at index
		// 3.
		clic(pa, "ihm_aptitudes", "artisanatCheckBox");
		assertEquals(List.of("Erreur... Aptitude apparentée obligatoire de par la profession (choisir Combat ou Athlétique)"), clic(pa, "ihm_aptitudes", "combatCheckBox"));
		assertTrue(p.aptitudes_apparentées[3]);
		// une aptitude interdite a sa case grisée, et le contrôleur la refuse
		assertFalse(((JCheckBox) composant(pa, "ihm_aptitudes", "connaissanceCheckBox")).isEnabled());
		// Calls the controller directly, since the disabled box cannot be clicked, asking to
		// select aptitude 4.
		assertEquals(List.of("Erreur... Choix interdit par la profession"), répondre(() -> pa.contrôleur.select_aptitude_apparentée(4, true), null));
	}

	@Test
	public void plus_un_coûte_un_PCar_et_le_plus_un_du_lignage_est_gratuit() {
		int combat = Integer.parseInt(aptitude("combat"));
		// The +1 option adds one to combat for one PCar, refunded when unchecked.
		clic(pa, "ihm_aptitudes", "combatplus1CheckBox");
		assertEquals("" + (combat + 1), aptitude("combat"));
		assertEquals("7", texte(pa, null, "pcarTextField"));
		clic(pa, "ihm_aptitudes", "combatplus1CheckBox");
		assertEquals("8", texte(pa, null, "pcarTextField"));
		// Lignage urbain : +1 gratuit en Subterfuge ou Artisanat, un seul
		assertTrue(((JCheckBox) composant(pa, "ihm_aptitudes", "subterfugeplus1gratuitCheckBox")).isVisible());
		assertFalse(((JCheckBox) composant(pa, "ihm_aptitudes", "combatplus1gratuitCheckBox")).isVisible());
		// The free +1 raises subterfuge without touching the PCar, and a second free +1 on
		// artisanat is refused.
		int subterfuge = Integer.parseInt(aptitude("subterfuge"));
		clic(pa, "ihm_aptitudes", "subterfugeplus1gratuitCheckBox");
		assertEquals("" + (subterfuge + 1), aptitude("subterfuge"));
		assertEquals("8", texte(pa, null, "pcarTextField"));
		assertEquals(List.of("Erreur... Une seule aptitude peut être choisie"), clic(pa, "ihm_aptitudes", "artisanatplus1gratuitCheckBox"));
	}

	@Test
	public void une_aptitude_apparentée_supplémentaire() {
		// The extra related aptitude raises the number of choices from 1 to 2 for one PCar;
		// unchecking undoes both.
		clic(pa, "ihm_aptitudes", "uneaptitudesupplémentaireCheckBox");
		assertEquals("2", texte(pa, "ihm_aptitudes", "nbaptitudesapparentéesTextField"));
		assertEquals("7", texte(pa, null, "pcarTextField"));
		clic(pa, "ihm_aptitudes", "uneaptitudesupplémentaireCheckBox");
		assertEquals("1", texte(pa, "ihm_aptitudes", "nbaptitudesapparentéesTextField"));
		assertEquals("8", texte(pa, null, "pcarTextField"));
	}

	@Test
	public void les_hybrides_ouvrent_les_aptitudes_interdites_sans_perdre_celles_de_la_race() {
		// As a Drakin Hybride, combat starts disabled; the hybrid option costs one PCar (4 to 3)
		// and enables it, and unchecking disables it again.
		choisir(pa, "ihm_background", "raceComboBox", Races.Drakin);
		choisir(pa, "ihm_background", "professionComboBox", Professions.Hybride);
		String social = aptitude("social");
		JCheckBox socialCheckBox = composant(pa, "ihm_aptitudes", "socialCheckBox");
		JCheckBox combatCheckBox = composant(pa, "ihm_aptitudes", "combatCheckBox");
		assertFalse(combatCheckBox.isEnabled());
		clic(pa, "ihm_aptitudes", "choixhybridesCheckBox");
		assertEquals("3", texte(pa, null, "pcarTextField"));
		assertTrue(combatCheckBox.isEnabled());
		clic(pa, "ihm_aptitudes", "choixhybridesCheckBox");
		assertEquals("4", texte(pa, null, "pcarTextField"));
		assertFalse(combatCheckBox.isEnabled());
		// The social aptitude given by the race keeps its value, stays checked and stays locked
		// throughout.
		assertEquals(social, aptitude("social"));
		assertTrue(socialCheckBox.isSelected());
		assertFalse(socialCheckBox.isEnabled());
	}
}
