/*
 * Tests the File menu: saving a character and opening it again, writing its HTML sheet, refusing
 * to overwrite existing files or to use a forbidden name, and reading files that hold no
 * character. menu clicks an entry of the first menu and answers the file dialogs it opens with the
 * given file, returning the messages that répondre gathered. Saved files are named after the
 * character's name plus .persoPA, and printed sheets plus .html, inside the chosen directory.
 */
package org.cymelor.perso;

import static org.cymelor.perso.Outils.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.cymelor.perso.personnage.Cultures;
import org.cymelor.perso.personnage.Objets_spue9ciaux;
import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.personnage.Professions;
import org.cymelor.perso.personnage.Spue9cialitue9s;
import org.cymelor.perso.personnage.Spue9cialitue9s_de_magie;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Menu Fichier : Enregistrer, Ouvrir, Imprimer dans un fichier. */
public class FichierTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * The returned list holds the messages shown during the click, so an empty list means the
	 * action raised no message.
	 */
	private static List<String> menu(PA pa, int rang, File choix) {
		JFrame f = champ(pa, "frame");
		JMenuItem item = f.getJMenuBar().getMenu(0).getItem(rang);
		return répondre(item::doClick, choix);
	}

	/**
	 * Positions of the entries in the File menu, matching the order Ouvrir, Enregistrer, Imprimer
	 * checked in DémarrageTest.
	 */
	static final int OUVRIR = 0, ENREGISTRER = 1, IMPRIMER = 2;

	/** Dernière liste d'objets spéciaux du panneau Niveau, celle qui est encore vide */
	static JComboBox<?> objet_libre(PA pa) {
		// The list is raw because tous is given the raw JComboBox class.
		List<JComboBox> combos = tous((JPanel) composant(pa, "ihm_niveau", "objetsPanel"), JComboBox.class);
		return combos.get(combos.size() - 1);
	}

	@Test
	public void enregistrer_puis_ouvrir_rend_le_même_personnage() {
		PA pa = new PA();
		saisir(pa, "ihm_background", "nomTextField", "Ilda");
		saisir(pa, "ihm_background", "institutionTextField", "Guilde des mages");
		choisir(pa, "ihm_background", "professionComboBox", Professions.Lettré_Lanceur_de_Sorts);
		clic(pa, "ihm_caractéristiques", "pluscinqpointsCheckBox");
		JComboBox<?> objet = objet_libre(pa);
		// Selecting an object can open a dialog; répondre with null answers it without choosing a
		// file.
		répondre(() -> objet.setSelectedItem(Objets_spue9ciaux.Objet_magique), null);
		Personnage p = perso(pa);
		// Buying the +5 option brings PCar down to 3 for this character.
		assertEquals(3, p.PCar);
		menu(pa, ENREGISTRER, dossier.getRoot());
		File fichier = new File(dossier.getRoot(), "Ilda.persoPA");
		assertTrue(fichier.exists());

		// Opening builds a second PA instead of reloading the first one, as the assertNotSame
		// check below requires.
		menu(pa, OUVRIR, fichier);
		PA ouvert = dernier_PA();
		assertNotSame(pa, ouvert);
		Personnage q = perso(ouvert);
		assertEquals("Ilda", texte(ouvert, "ihm_background", "nomTextField"));
		assertEquals("Guilde des mages", texte(ouvert, "ihm_background", "institutionTextField"));
		assertEquals(List.of(Objets_spue9ciaux.Objet_magique), List.copyOf(q.objets_spéciaux.values()));
		assertEquals(Objets_spue9ciaux.Objet_magique, tous((JPanel) composant(ouvert, "ihm_niveau", "objetsPanel"), JComboBox.class).get(0).getSelectedItem());
		assertEquals(3, q.PCar);
		// assertSame rather than assertEquals: the constant read back must be the very same
		// instance, not an equal copy.
		assertSame(Spue9cialitue9s_de_magie.Magie_générale, q.liste_générale);
		assertEquals("Magie générale", texte(ouvert, "ihm_magie", "listegénéralenomTextField"));
		assertEquals(p.liste_principale, q.liste_principale);
		assertArrayEquals(p.spécialités_secondaires, q.spécialités_secondaires);
		// l'option "+5" achetée laisse monter au-delà de 16
		assertTrue(saisir(ouvert, "ihm_caractéristiques", "forceTextField", "16").isEmpty());
		// Once 16 is accepted, the fp button raises force to 17 with no message.
		assertEquals(List.of(), clic(ouvert, "ihm_caractéristiques", "fpButton"));
		assertEquals("17", texte(ouvert, "ihm_caractéristiques", "forceTextField"));

		// le sélecteur ne montre que les personnages, sans extension, avec un aperçu
		JFileChooser fc = champ(q, "fc");
		assertTrue(fc.getFileFilter().accept(fichier));
		assertFalse(fc.getFileFilter().accept(new File(dossier.getRoot(), "Ilda.html")));
		// The file view hides the extension, so Ilda.persoPA shows as Ilda.
		assertEquals("Ilda", fc.getFileView().getName(fichier));
		Personnage.ImagePreview aperçu = (Personnage.ImagePreview) fc.getAccessory();
		// Selecting the file is what makes the preview load its icon.
		edt(() -> fc.setSelectedFile(fichier));
		assertNotNull(aperçu.getIcon());
		fermer(pa);
		fermer(ouvert);
	}

	@Test
	public void enregistrer_ou_imprimer_ne_remplace_pas_un_fichier_existant_et_signale_un_nom_interdit() throws Exception {
		PA pa = new PA();
		// Each name is created first with the content "ancien". The .html file goes through
		// Imprimer and the .persoPA file through Enregistrer; both give the same message, which
		// starts with "Impossible d'imprimer le personnage".
		for (String nom : List.of("Camross.persoPA", "Camross.html")) {
			File existant = dossier.newFile(nom);
			Files.writeString(existant.toPath(), "ancien");
			List<String> messages = menu(pa, nom.endsWith("html") ? IMPRIMER : ENREGISTRER, dossier.getRoot());
			assertEquals(1, messages.size());
			assertTrue(messages.get(0), messages.get(0).startsWith("Impossible d'imprimer le personnage") && messages.get(0).contains("existe déjà"));
			// The refusal leaves the existing file exactly as it was.
			assertEquals("ancien", Files.readString(existant.toPath()));
		}
		// A slash in the name cannot go into a file name, so saving is refused with a single
		// message.
		saisir(pa, "ihm_background", "nomTextField", "a/b");
		List<String> messages = menu(pa, ENREGISTRER, dossier.getRoot());
		assertEquals(1, messages.size());
		assertTrue(messages.get(0), messages.get(0).contains("caractères interdits"));
		fermer(pa);
	}

	@Test
	public void imprimer_écrit_la_fiche_du_personnage() throws Exception {
		PA pa = new PA();
		saisir(pa, "ihm_background", "nomTextField", "Ilda");
		saisir(pa, "ihm_background", "institutionTextField", "Guilde des mages");
		choisir(pa, "ihm_background", "professionComboBox", Professions.Lettré_Lanceur_de_Sorts);
		menu(pa, IMPRIMER, dossier.getRoot());
		// In the sheet each value sits on the line after its bold label, hence the indexOf(label)
		// + 1 lookups.
		List<String> lignes = Files.readAllLines(new File(dossier.getRoot(), "Ilda.html").toPath());
		assertEquals("Ilda", lignes.get(lignes.indexOf("<B>nom : </B>") + 1));
		assertEquals("Guilde des mages", lignes.get(lignes.indexOf("<B>institution : </B>") + 1));
		// A Lettré Lanceur de Sorts who has bought nothing has 6 PCar left.
		assertEquals("6", lignes.get(lignes.indexOf("<B>PCar restants : </B>") + 1));
		assertEquals("Magie générale (accès 7)", lignes.get(lignes.indexOf("<B>liste générale : </B>") + 1));
		fermer(pa);
	}

	@Test
	public void ouvrir_un_fichier_qui_n_est_pas_un_personnage_ne_rend_rien() throws Exception {
		File texte = dossier.newFile("texte.persoPA");
		Files.writeString(texte.toPath(), "pas un personnage");
		assertNull(Personnage.charger_personnage(texte));
		// Both a file whose content is not a character and a directory give null instead of an
		// exception.
		assertNull(Personnage.charger_personnage(dossier.getRoot()));
	}

	@Test
	public void les_constantes_nulles_reviennent_telles_quelles() throws Exception {
		java.io.ByteArrayOutputStream octets = new java.io.ByteArrayOutputStream();
		try (java.io.ObjectOutputStream sortie = new java.io.ObjectOutputStream(octets)) {
			sortie.writeObject(Professions.nul);
			sortie.writeObject(Cultures.nul);
		}
		try (java.io.ObjectInputStream entrée = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(octets.toByteArray()))) {
			assertSame(Professions.nul, entrée.readObject());
			assertSame(Cultures.nul, entrée.readObject());
		}
	}
}
