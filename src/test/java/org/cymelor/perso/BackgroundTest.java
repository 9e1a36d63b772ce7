/*
 * Drives the Background tab of a fresh main window: it types into fields, clicks buttons and picks
 * combo entries by component name, then checks both the character object p and the displayed
 * texts. Expected values start from a new window's defaults, such as race Athal, status
 * Lignage_urbain and 8 PCar. Actions that can be refused are checked through the list of error
 * messages the helper call returns.
 */
package org.cymelor.perso;

import static org.cymelor.perso.CompétencesTest.valeur;
import static org.cymelor.perso.Outils.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.cymelor.perso.personnage.Compue9tences;
import org.cymelor.perso.personnage.Cultures;
import org.cymelor.perso.personnage.Professions;
import org.cymelor.perso.personnage.Races;
import org.cymelor.perso.personnage.Statuts_social;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Onglet Background. */
public class BackgroundTest extends AvecUnPA {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void les_champs_du_personnage_et_les_seuls_chiffres_dans_les_champs_de_nombres() {
		saisir(pa, "ihm_background", "nomTextField", "Ilda");
		clic(pa, "ihm_background", "fémininRadioButton");
		saisir(pa, "ihm_background", "âgeTextField", "30");
		saisir(pa, "ihm_background", "poidsTextField", "70");
		saisir(pa, "ihm_background", "tailleTextField", "180");
		saisir(pa, "ihm_background", "professionTextField", "Scribe");
		saisir(pa, "ihm_background", "institutionTextField", "Guilde");
		assertEquals("Ilda", p.nom);
		assertTrue(p.sexe_féminin);
		// Only the sex was changed, so the expected icon is the female image of Athal, the race a
		// new window starts with.
		assertSame(Races.Athal.fichier_image_femme(), p.déterminer_icône());
		assertEquals(30, p.âge);
		assertEquals(70, p.poids);
		assertEquals(180, p.taille);
		assertEquals("Scribe", p.profession_en_clair);
		assertEquals("Guilde", p.institution);
		JTextField âge = composant(pa, "ihm_background", "âgeTextField");
		// The key events go straight to the field on the event thread; the letter x must be
		// swallowed while both digits are kept, giving 42.
		edt(() -> {
			âge.setText("");
			for (char c : "4x2".toCharArray())
				âge.dispatchEvent(new KeyEvent(âge, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
		});
		assertEquals("42", âge.getText());
	}

	@Test
	public void l_image_vient_d_un_fichier_ou_de_la_race() throws Exception {
		File fichier = dossier.newFile("portrait.png");
		// The image is 40 by 80 pixels, while the shown icon is expected to be 200 pixels high, so
		// the portrait is rescaled.
		ImageIO.write(new BufferedImage(40, 80, BufferedImage.TYPE_INT_RGB), "png", fichier);
		JButton image = composant(pa, "ihm_background", "image");
		// The file is given as the answer to the chooser that the click opens.
		répondre(image::doClick, fichier);
		assertEquals(fichier.getPath(), p.fichier_image);
		assertEquals(200, p.image.getIconHeight());
		assertSame(p.image, image.getIcon());
		clic(pa, "ihm_background", "raz_imageButton");
		assertNull(p.image);
		// With no portrait left, the button falls back to the race's male image, since the sex was
		// never changed in this test.
		assertSame(Races.Athal.fichier_image_homme(), image.getIcon());
	}

	@Test
	public void race_profession_lignage_et_options_se_paient_en_PCar() {
		// Together these choices use up every PCar, so the noble lineage and the extra money are
		// both refused and the status stays Lignage_urbain.
		clic(pa, "ihm_caractéristiques", "pluscinqpointsCheckBox");
		choisir(pa, "ihm_background", "raceComboBox", Races.Drakin);
		choisir(pa, "ihm_background", "professionComboBox", Professions.Combattant_Lanceur_de_Sorts);
		assertEquals("0", texte(pa, null, "pcarTextField"));
		assertEquals(List.of("Erreur... Pas assez de PCar"), choisir(pa, "ihm_background", "statutComboBox", Statuts_social.Lignage_noble));
		assertEquals(Statuts_social.Lignage_urbain, p.statut_social);
		assertEquals(List.of("Erreur... Il faut 1 PCar"), clic(pa, "ihm_background", "argentplusCheckBox"));
		choisir(pa, "ihm_background", "raceComboBox", Races.Athal);
		// Going back to Athal frees enough PCar for the noble lineage, leaving 3.
		choisir(pa, "ihm_background", "statutComboBox", Statuts_social.Lignage_noble);
		assertEquals("3", texte(pa, null, "pcarTextField"));
		int argent = p.catégorie_argent;
		clic(pa, "ihm_background", "argentplusCheckBox");
		// Extra money adds 3 to the money category but never past 9, e.g. a category of 7 shows 9;
		// it also costs one PCar.
		assertEquals("" + Math.min(argent + 3, 9), texte(pa, "ihm_background", "argentTextField"));
		assertEquals("2", texte(pa, null, "pcarTextField"));
	}

	@Test
	public void le_statut_se_saisit_de_1_à_100_ou_se_tire() {
		saisir(pa, "ihm_background", "statutvalTextField", "90");
		assertEquals(90, p.statut_social_sur_100);
		assertEquals(Statuts_social.Lignage_urbain.get_statut_description(90), texte(pa, "ihm_background", "statutdescriptionTextField"));
		assertEquals(List.of("Erreur... Maximum à 100"), saisir(pa, "ihm_background", "statutvalTextField", "150"));
		// An empty field yields two messages, one for the missing integer and one for the minimum
		// of 1, and 90 is kept.
		assertEquals(List.of("Erreur... Il faut saisir un entier", "Erreur... Minimum à 1"), saisir(pa, "ihm_background", "statutvalTextField", ""));
		assertEquals("90", texte(pa, "ihm_background", "statutvalTextField"));
		JButton tirage = composant(pa, "ihm_background", "statutrandomvalButton");
		// Without the chosen-status option only one draw is allowed, after which the button is
		// disabled.
		clic(pa, "ihm_background", "statutrandomvalButton");
		assertTrue(p.statut_social_sur_100 >= 1 && p.statut_social_sur_100 <= 100);
		assertFalse(tirage.isEnabled());
		// Choosing the status costs one PCar (8 to 7) and re-enables drawing, which then stays
		// enabled after each draw.
		clic(pa, "ihm_background", "statutchoosedCheckBox");
		assertEquals("7", texte(pa, null, "pcarTextField"));
		assertTrue(tirage.isEnabled());
		clic(pa, "ihm_background", "statutrandomvalButton");
		assertTrue(tirage.isEnabled());
	}

	@Test
	public void la_culture_et_les_capacités_de_la_race() {
		choisir(pa, "ihm_background", "cultureComboBox", Cultures.Royaumes_Unis);
		assertEquals("13", valeur(pa, Compue9tences.Parler_Elnéïque));
		clic(pa, "ihm_background", "capacitéButton");
		Frame capacités = composant(pa, "ihm_background", "fenêtre_capacités");
		assertTrue(capacités.isShowing());
		assertEquals("Capacités : Athal", capacités.getTitle());
		edt(capacités::dispose);
		// Puts the culture back to Cités_Libres so later windows start from the same culture as a
		// newly started program.
		choisir(pa, "ihm_background", "cultureComboBox", Cultures.Cités_Libres);
	}
}
