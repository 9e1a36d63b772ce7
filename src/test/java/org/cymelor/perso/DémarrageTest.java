/*
 * Tests startup, the File and Display menus, the About tab and the other entry points end to end.
 * Tests that stay in this JVM call PA.main or new PA, find the window through dernier_PA and close
 * it with fermer. Entry points that end the JVM run in a child process through lancer, which
 * starts Lanceur and reads its output. The TemporaryFolder rule gives each test an empty directory
 * for saved and printed files.
 */
package org.cymelor.perso;

import static org.cymelor.perso.Outils.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.cymelor.perso.ihm.Closable_frame;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Démarrage, menus Fichier > Quitter et Affichage, A propos, autres points d'entrée. */
public class DémarrageTest {

	/**
	 * A fresh directory per test, so files named after the character, such as Ilda.persoPA, never
	 * collide between tests.
	 */
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void démarre_avec_un_nouveau_personnage() {
		PA.main(new String[0]);
		PA pa = dernier_PA();
		JFrame f = champ(pa, "frame");
		assertTrue(f.isShowing());
		assertEquals("Fichier", f.getJMenuBar().getMenu(0).getText());
		List<String> fichier = new ArrayList<>();
		// JMenu.getItem returns null for separators, so the null check leaves only the labelled
		// entries in the list.
		for (int i = 0; i < f.getJMenuBar().getMenu(0).getItemCount(); i++)
			if (f.getJMenuBar().getMenu(0).getItem(i) != null) fichier.add(f.getJMenuBar().getMenu(0).getItem(i).getText());
		assertEquals(List.of("Ouvrir...", "Enregistrer...", "Imprimer dans un fichier...", "Quitter"), fichier);
		assertEquals("Affichage", f.getJMenuBar().getMenu(1).getText());
		JTabbedPane onglets = panneau(pa, "stepsTabbedPane");
		List<String> titres = new ArrayList<>();
		for (int i = 0; i < onglets.getTabCount(); i++) titres.add(onglets.getTitleAt(i));
		assertEquals(List.of("Background", "Caractéristiques", "Aptitudes", "Compétences", "Niveau et autres", "Magie / Miracles", "A propos"), titres);
		// Starting values for a new character: 8 PCar, 49 characteristic points and 24 PdC.
		assertEquals("8", texte(pa, null, "pcarTextField"));
		assertEquals("49", texte(pa, null, "pointscaractéristiquesTextField"));
		assertEquals("24", texte(pa, null, "pdcTextField"));
		fermer(pa);
	}

	@Test
	public void démarre_avec_un_personnage_enregistré_ou_un_nouveau_si_le_fichier_est_illisible() throws Exception {
		PA pa = new PA();
		saisir(pa, "ihm_background", "nomTextField", "Ilda");
		// Saving asks for a directory; répondre answers that dialog with the temporary folder, so
		// the file lands there as Ilda.persoPA.
		répondre(() -> perso(pa).sauvegarder_personnage(champ(pa, "frame")), dossier.getRoot());
		fermer(pa);
		PA.main(new String[] { new File(dossier.getRoot(), "Ilda.persoPA").getPath() });
		PA chargé = dernier_PA();
		assertEquals("Ilda", texte(chargé, "ihm_background", "nomTextField"));
		fermer(chargé);

		File illisible = dossier.newFile("illisible.persoPA");
		Files.writeString(illisible.toPath(), "pas un personnage");
		PA.main(new String[] { illisible.getPath() });
		PA nouveau = dernier_PA();
		// A file that does not hold a character does not stop startup: a new character with the
		// default name Camross opens instead.
		assertEquals("Camross", texte(nouveau, "ihm_background", "nomTextField"));
		fermer(nouveau);
	}

	/** Lance Lanceur dans une autre JVM ; rend ses lignes, la dernière étant son code de sortie. */
	private List<String> lancer(String... args) throws Exception {
		// Uses this JVM's java executable and class path so that the child process sees the same
		// classes, Lanceur included.
		List<String> commande = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), Lanceur.class.getName()));
		commande.addAll(List.of(args));
		// Standard error goes into the same stream, so any stack trace from the child shows up in
		// the returned lines and in assertion messages.
		Process p = new ProcessBuilder(commande).redirectErrorStream(true).start();
		List<String> lignes = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			// The output is read to its end before waitFor, so a child that writes a lot cannot
			// block on a full pipe.
			for (String l; (l = r.readLine()) != null;) lignes.add(l);
		}
		// Fails if the child is still running after 60 seconds.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		lignes.add("sortie " + p.exitValue());
		return lignes;
	}

	@Test
	public void quitter_termine_le_programme() throws Exception {
		List<String> lignes = lancer("quitter");
		assertTrue(lignes.toString(), lignes.contains("Quitter"));
		assertEquals("sortie 0", lignes.get(lignes.size() - 1));
		// Lanceur prints "pas sortie" only if its JVM is still alive after its final 20-second
		// sleep, so this line proves that Quitter ended the process.
		assertFalse(lignes.contains("pas sortie"));
	}

	@Test
	public void fermer_la_dernière_fenêtre_termine_le_programme() throws Exception {
		List<String> lignes = lancer("fermer");
		// Lanceur opens two windows and closes the first; the second must still be showing, and
		// only closing it ends the program with code 0.
		assertTrue(lignes.toString(), lignes.contains("encore ouverte : true"));
		assertFalse(lignes.contains("pas sortie"));
		assertEquals("sortie 0", lignes.get(lignes.size() - 1));
	}

	@Test
	public void le_personnage_par_défaut_s_imprime_puis_le_programme_sort() throws Exception {
		// Lanceur answers the directory chooser of Personnage.main with the temporary folder, so
		// the default character is printed to Camross.html there.
		List<String> lignes = lancer("imprimer", dossier.getRoot().getPath());
		assertEquals(lignes.toString(), "sortie 0", lignes.get(lignes.size() - 1));
		String page = Files.readString(new File(dossier.getRoot(), "Camross.html").toPath());
		assertTrue(page.contains("Camross"));
	}

	@Test
	public void changer_d_apparence_redessine_les_fenêtres() {
		PA pa = new PA();
		JFrame f = champ(pa, "frame");
		// The first entry of the Display menu is itself a submenu listing the looks and feels by
		// name.
		JMenu apparence = (JMenu) f.getJMenuBar().getMenu(1).getItem(0);
		try {
			for (String nom : List.of("Nimbus", "Metal")) {
				JMenuItem item = null;
				for (int i = 0; i < apparence.getItemCount(); i++)
					if (apparence.getItem(i).getText().equals(nom)) item = apparence.getItem(i);
				edt(item::doClick);
				assertEquals(nom, UIManager.getLookAndFeel().getName());
				String ui = ((JTabbedPane) panneau(pa, "stepsTabbedPane")).getUI().getClass().getSimpleName();
				// Nimbus is built on Synth, so its UI delegates have Synth class names, while
				// Metal's start with Metal. This checks that the tabs were redrawn with the new
				// look.
				assertTrue(ui, ui.startsWith(nom.equals("Nimbus") ? "Synth" : "Metal"));
				// The detached magic window must follow the change too, even though this test
				// never detached it.
				Closable_frame décrochée = panneau(pa, "fenêtre_séparée_ihm_magie");
				ui = ((JFrame) décrochée).getRootPane().getUI().getClass().getSimpleName();
				assertTrue(ui, ui.startsWith(nom.equals("Nimbus") ? "Synth" : "Metal"));
			}
		} finally {
			// Closes the window even when an assertion fails. The loop ends on Metal, so later
			// tests in the same JVM run under Metal.
			fermer(pa);
		}
	}

	@Test
	public void décrocher_l_onglet_l_ouvre_dans_sa_fenêtre_tenue_à_jour() {
		PA pa = new PA();
		JFrame f = champ(pa, "frame");
		JTabbedPane onglets = panneau(pa, "stepsTabbedPane");
		// Index 2 is the Aptitudes tab; the second Display entry detaches whichever tab is
		// selected.
		edt(() -> onglets.setSelectedIndex(2));
		edt(f.getJMenuBar().getMenu(1).getItem(1)::doClick);
		Frame fenêtre = panneau(pa, "fenêtre_séparée_ihm_aptitudes");
		assertTrue(fenêtre.isShowing());
		int combat = Integer.parseInt(texte(pa, "ihm_aptitudes", "combatTextField"));
		clic(pa, "ihm_aptitudes", "combatplus1CheckBox");
		// A click in the main tab must show in the detached copy: if combat was 4, the copy now
		// reads 5.
		assertEquals("" + (combat + 1), ((javax.swing.JTextField) champ(panneau(pa, "ihm_aptitudes_décrochée"), "combatTextField")).getText());
		edt(fenêtre::dispose);

		// Index 6 is the A propos tab.
		edt(() -> onglets.setSelectedIndex(6));
		edt(f.getJMenuBar().getMenu(1).getItem(1)::doClick);
		Frame à_propos = panneau(pa, "fenêtre_séparée_à_propos");
		assertTrue(à_propos.isShowing());
		JEditorPane page = premier(à_propos, JEditorPane.class);
		assertTrue(page.getText().contains("Premiers Ages : Tirage de Personnage"));
		// Detaching leaves the tab in place: it is still a scroll pane whose view is the editor
		// pane holding the page.
		JEditorPane onglet = (JEditorPane) ((JScrollPane) onglets.getComponentAt(6)).getViewport().getView();
		assertTrue(onglet.getText().contains("Version"));
		edt(à_propos::dispose);
		fermer(pa);
	}

	@Test
	public void une_fenêtre_essai_avec_l_icône_du_programme() {
		Closable_frame.main(new String[0]);
		Frame essai = null;
		for (Frame f : Frame.getFrames()) if (f.isShowing() && "essai".equals(f.getTitle())) essai = f;
		assertNotNull(essai);
		assertNotNull(essai.getIconImage());
		// Image.getWidth returns -1 while the width is unknown, so a positive width shows that the
		// icon image really loaded.
		assertTrue(essai.getIconImage().getWidth(null) > 0);
		edt(essai::dispose);
	}
}
