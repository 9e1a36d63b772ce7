package org.cymelor.perso;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.cymelor.perso.ihm.Closable_frame;
import org.cymelor.perso.ihm.Contrôleur;
import org.cymelor.perso.ihm.Exit_processor;
import org.cymelor.perso.ihm.IHM;
import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.util.Dialogue_opérateur;

/**
 * Application principale : permet d'avoir un personnage chargé au lancement
**/
public class PA implements Exit_processor {
	/** le frame principal tel que défini par l'interface */
	private Closable_frame frame = new Closable_frame("Premiers Ages : Tirage de Personnage");

	/** le personnage résultat du processus */
	private Personnage perso;
	/**
	 * Le contrôleur du modèle MVC qui sera communiqué aux différentes IHM
	**/
	public Contrôleur contrôleur = new Contrôleur();

	/** l'IHM principale */
	private IHM ihm;
	/** Le nombre de fenêtres ouvertes : l'application se termine quand il retombe à zéro */
	private static int nombre_de_fenêtres_ouvertes = 0;

	/** <p> Quitte l'application </p> */
	private static class Quitter extends AbstractAction {
		private final PA pa;
		public Quitter(PA pa) { super("Quitter"); this.pa = pa; }
		public void actionPerformed(ActionEvent evt) { pa.process_appli_exit(); }
	}

	private static class Imprimer extends AbstractAction {
		private final PA pa;
		public Imprimer(PA pa) { super("Imprimer dans un fichier..."); this.pa = pa; }
		public void actionPerformed(ActionEvent evt) { pa.perso.print(pa.frame); }
	}

	private static class ChangeLF extends AbstractAction {
		private String nom_lf;
		private final PA pa;
		public ChangeLF(PA pa, UIManager.LookAndFeelInfo lf) { super(lf.getName()); this.pa = pa; nom_lf = lf.getClassName(); }
		public void actionPerformed(ActionEvent evt) {
			try {
				// setLookAndFeel is global. The refresh below covers this frame and the windows
				// owned by its IHM.
				UIManager.setLookAndFeel(nom_lf);
				SwingUtilities.updateComponentTreeUI(pa.frame);
				pa.ihm.updateComponentTreeUI_à_moi();
			} catch (Exception e) {}
		}
	}

	private static class Décrocher extends AbstractAction {
		private final PA pa;
		public Décrocher(PA pa) { super("Décrocher l'onglet"); this.pa = pa; }
		public void actionPerformed(ActionEvent evt) { pa.ihm.afficher_séparemment(); }
	}

	private static class Enregistrer extends AbstractAction {
		private final PA pa;
		public Enregistrer(PA pa) { super("Enregistrer..."); this.pa = pa; }
		public void actionPerformed(ActionEvent evt) { pa.perso.sauvegarder_personnage(pa.frame); }
	}

	private static class Ouvrir extends AbstractAction {
		private final PA pa;
		public Ouvrir(PA pa) { super("Ouvrir..."); this.pa = pa; }
		/**
		 * Loading goes through the current character, and a non-null result opens a second PA
		 * window beside this one. Both windows count towards nombre_de_fenêtres_ouvertes, so the
		 * application stays alive until every one of them is closed.
		 */
		public void actionPerformed(ActionEvent evt) { Personnage p = pa.perso.charger_personnage(pa.frame); if(p != null) new PA(p); }
	}

	/**
	 * <p> Constructeur principal </p>
	**/
	public PA() {
		perso = new Personnage();
		init();
	}

	/**
	 * <p> Fait la même chose que le constructeur normal mais cette fois ci un personnage existant est chargé </p>
	**/
	public PA(Personnage p) {
		// A null character falls back to a fresh one, so init always runs with a non-null perso.
		if(p == null) {
			perso = new Personnage();
			init();
		}
		else {
			perso = p;
			init();
		}
	}

	/**
	 * <p> Initialisation de l'interface graphique </p>
	**/
	public void init() {
		Dialogue_opérateur.main_frame(frame);
		// Each init adds one window to the static count, and each process_exit removes one. The
		// count only stays right if every init is matched by one close.
		nombre_de_fenêtres_ouvertes++;	
	
		// Menu
		JMenuBar menu_bar = new JMenuBar();

		JMenu menu = new JMenu("Fichier");
		Action action;
		action = new Ouvrir(this);
		menu.add(action);
		action = new Enregistrer(this);
		menu.add(action);
		action = new Imprimer(this);
		menu.add(action);
		menu.addSeparator();
		action = new Quitter(this);
		menu.add(action);

		menu_bar.add(menu);

		menu = new JMenu("Affichage");

		JMenu sous_menu = new JMenu("Changer d'apparence (look & feel)");
		String lookAndFeel = null;
		// un élément de menu par look & feel supporté
		UIManager.LookAndFeelInfo [] lfs = UIManager.getInstalledLookAndFeels();
		for (int i = 0; i<lfs.length; i++) {
			try {
				// Each installed look & feel is instantiated only to ask isSupportedLookAndFeel. A
				// class that fails to load is skipped after its trace is printed, so the submenu
				// lists only those that load and report support.
				LookAndFeel laf = (LookAndFeel) Class.forName(lfs[i].getClassName()).newInstance();
				if(laf.isSupportedLookAndFeel()) { 
					action = new ChangeLF(this, lfs[i]);
					sous_menu.add(action);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		menu.add(sous_menu);
		action = new Décrocher(this);
		menu.add(action);

		menu_bar.add(menu);

		frame.setJMenuBar(menu_bar);

		// Closing the window goes through process_exit, which closes this window only.
		frame.set_exit_processor(this);

		contrôleur.set_model(perso);
		// The IHM is built with no controller on purpose. set_model comes before set_contrôleur,
		// so the components are created once, in set_contrôleur. update must come after that,
		// because the text fields and tabs do not exist until then.
		ihm = new IHM(null);
		ihm.set_main_frame(frame);
		contrôleur.set_view(ihm);
		ihm.set_model(perso);
		ihm.set_contrôleur(contrôleur);
		contrôleur.update();

		frame.getContentPane().add(ihm, BorderLayout.CENTER);

		frame.pack();

		// la fenêtre ne dépasse pas l'écran
		Dimension frameSize = frame.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame shrinks only when it is larger than the screen. For example, a 1200-pixel-high
		// frame on a 1080-pixel screen becomes 1026. A frame that already fits keeps its packed
		// size.
		if (frameSize.height > screenSize.height) frameSize.height = (int) (screenSize.height*0.95);
		if (frameSize.width > screenSize.width) frameSize.width = (int) (screenSize.width*0.95);

		frame.setSize(frameSize);
		// The frame is centred after subtracting 30 pixels from the free height, which lifts it 15
		// pixels. For example, (1080 - 1026 - 30) / 2 = 12.
		frame.setLocation(
			(screenSize.width - frameSize.width) / 2, 
			(screenSize.height - frameSize.height - 30 ) / 2 /* marge de 30 pixels en bas */
		);

		frame.setVisible(true);
	}

	/**
	 * <p> Simple lancement de l'application </p>
	 * @param args : éventuellement le fichier du personnage à charger
	**/
	public static void main(String args[]) {
		if(args == null || args.length == 0) new PA(); //Chargement et affichage aléatoire de la vue
		else {
			Personnage p = null;
			try {
				// Thanks to finally, a window opens even if loading throws, showing a fresh
				// character. The exception still leaves main afterwards.
				p = Personnage.charger_personnage(new File(args[0]));
			} finally {
				if(p != null) new PA(p); //Chargement du modèle et affichage cohérent de la vue
				else new PA(); //Chargement et affichage aléatoire de la vue
			}
		}
	}

	/**
	 * <p>Exit_processor</p>
	 * <p>Décide si l'on sort de l'application ou non (l'application se ferme quand la dernière fenêtre se ferme)</p>
	 * <p>La fenêtre est simplement fermée</p>
	**/
	public void process_exit() {
		frame.setVisible(false);
		frame.dispose();
		nombre_de_fenêtres_ouvertes--;
		if(nombre_de_fenêtres_ouvertes == 0) process_appli_exit();
	}

	/**
	 * <p>Sort de la machine virtuelle Java</p>
	**/
	public void process_appli_exit() {
		// Quitter calls this directly and ends the JVM whatever other windows are open.
		System.exit(0);
	}
}
