/*
 * Swing panel showing one Personnage. A strip of read-only point counters sits at the top and a
 * tabbed pane of step panels fills the centre. Nothing is built until both a model and a
 * controller are set, and whichever setter supplies the second one builds everything. Each step
 * panel exists twice, once as a tab and once inside its own Closable_frame. update and the select
 * and valider methods forward to both copies so that the two stay in step. afficher_séparemment
 * opens the detached window matching the selected tab, and updateComponentTreeUI_à_moi reapplies
 * the look and feel to every one of these separate windows.
 */
package org.cymelor.perso.ihm;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Random;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.cymelor.perso.personnage.Personnage;

public class IHM extends JPanel implements IHM_constantes {
	private Personnage model;
	private Contrôleur contrôleur;
	
	/**
	 * Each pair shares the same controller and model. The plain field is shown in a tab and the
	 * _décrochée field in its detached window, because a Swing component can sit in only one
	 * container.
	 */
	private IHM_magie ihm_magie, ihm_magie_décrochée;
	private IHM_background ihm_background, ihm_background_décrochée;
	private IHM_niveau ihm_niveau, ihm_niveau_décrochée;
	private IHM_aptitudes ihm_aptitudes, ihm_aptitudes_décrochée;
	private IHM_compétences ihm_compétences, ihm_compétences_décrochée;
	private IHM_caractéristiques ihm_caractéristiques, ihm_caractéristiques_décrochée;
	private JScrollPane scroll;

	/**
	 * These frames are null until init_components_suite runs. They get no exit processor, so
	 * closing one only hides it, and afficher_séparemment can show it again.
	 */
	private Closable_frame fenêtre_séparée_ihm_magie, fenêtre_séparée_ihm_background, fenêtre_séparée_ihm_niveau, fenêtre_séparée_ihm_aptitudes, fenêtre_séparée_ihm_compétences, fenêtre_séparée_ihm_caractéristiques, fenêtre_séparée_à_propos;

	/**
	 * This frame is created with the panel, but its label is added and its close button disabled
	 * only in init_components_suite.
	 */
	private Closable_frame fenêtre_séparée_image = new Closable_frame("Image");
	private JLabel imageLabel = new JLabel();

	protected JFrame main_frame;

	private Random random = new Random ();

	/**
	 * <p>Constructeur de base</p>
	 * <p>Les composants sont créés dès que le modèle et le contrôleur sont tous deux fournis</p>
	 * @param contrôleur : le contrôleur sur lequel on va appeler l'action
	**/
	public IHM(Contrôleur contrôleur) {
		this.contrôleur = contrôleur;
	}
	
	public void set_main_frame(JFrame main_frame) { this.main_frame = main_frame; }

	public void set_contrôleur(Contrôleur contrôleur) {
		this.contrôleur = contrôleur;
		// Every field used by update and the other public methods stays null until this branch has
		// run.
		if(model != null && this.contrôleur != null) { initComponents(); init_components_suite(); }
	}

	/**
	 * <p>Les composants ne sont créés que si le contrôleur est déjà connu</p>
	**/
	public void set_model(Personnage perso) {
		model = perso;
		if(model != null && contrôleur != null) { initComponents(); init_components_suite(); }
	}

	/**
	 * <p>détermine et affiche l'image correspondant au personnage en fonction de son background</p>
	**/
	private void déterminer_icône() {
		// Packing again resizes the image window to the new icon's preferred size.
		imageLabel.setIcon(model.déterminer_icône());
		fenêtre_séparée_image.pack();
	}

	/**
	 * <p>Réaffiche tout en fonction du modèle (après une action réalisée, par exemple)<p>
	**/
	public void update() {
		// The detached copies are refreshed too, even while their windows are hidden, so that
		// opening one later shows current values.
		pcarTextField.setText(model.get_PCar_string());
		pointscaractéristiquesTextField.setText(model.get_points_caractéristiques_string());
		pdcTextField.setText(model.PdC());

		// les onglets

		ihm_magie.update();
		ihm_background.update();
		ihm_niveau.update();
		ihm_aptitudes.update();
		ihm_compétences.update();
		ihm_caractéristiques.update();

		// les décrochées

		ihm_magie_décrochée.update();
		ihm_background_décrochée.update();
		ihm_niveau_décrochée.update();
		ihm_aptitudes_décrochée.update();
		ihm_compétences_décrochée.update();
		ihm_caractéristiques_décrochée.update();
		
		//image
		déterminer_icône();
	}

	public void select_magie() {
		// Each call is passed to both copies of the magic panel so that the tab and the detached
		// window agree.
		ihm_magie.select_magie();
		ihm_magie_décrochée.select_magie();
	}
	
	public void select_magie_divine() {
		ihm_magie.select_magie_divine();
		ihm_magie_décrochée.select_magie_divine();
	}
	
	public void valider_magie(boolean magie) {
		ihm_magie.valider_magie(magie);
		ihm_magie_décrochée.valider_magie(magie);
	}
	
	public void valider_spécialités_secondaires(int nb_spécialités_secondaires) {
		ihm_magie.valider_spécialités_secondaires(nb_spécialités_secondaires);
		ihm_magie_décrochée.valider_spécialités_secondaires(nb_spécialités_secondaires);
	}

	public void afficher_séparemment() {
		// The tab titles were set from these same getName values in init_components_suite, so the
		// selected component's name identifies which detached window to show. A name matching
		// several panels would open each matching window.
		if (stepsTabbedPane.getSelectedComponent().getName().equals(ihm_background.getName()))
			fenêtre_séparée_ihm_background.setVisible(true);

		if (stepsTabbedPane.getSelectedComponent().getName().equals(ihm_niveau.getName()))
			fenêtre_séparée_ihm_niveau.setVisible(true);

		if (stepsTabbedPane.getSelectedComponent().getName().equals(ihm_caractéristiques.getName()))
			fenêtre_séparée_ihm_caractéristiques.setVisible(true);

		if (stepsTabbedPane.getSelectedComponent().getName().equals(ihm_aptitudes.getName()))
			fenêtre_séparée_ihm_aptitudes.setVisible(true);

		if (stepsTabbedPane.getSelectedComponent().getName().equals(ihm_compétences.getName()))
			fenêtre_séparée_ihm_compétences.setVisible(true);

		if (stepsTabbedPane.getSelectedComponent().getName().equals(ihm_magie.getName()))
			fenêtre_séparée_ihm_magie.setVisible(true);

		// The About tab is matched through the name "A propos" given to its scroll pane.
		if (stepsTabbedPane.getSelectedComponent().getName().equals(scroll.getName()))
			fenêtre_séparée_à_propos.setVisible(true);
	}

	public void afficher_à_propos() {
		fenêtre_séparée_à_propos.setVisible(true);
	}
	
	//INITIALISATION DE L'IHM

	private void init_components_suite() {
		
		//STEPS

		// background
		ihm_background = new IHM_background(contrôleur, model);
		ihm_background_décrochée = new IHM_background(contrôleur, model);
		// Tabs appear in the order they are added: background, caractéristiques, aptitudes,
		// compétences, niveau, magie, then A propos.
		stepsTabbedPane.addTab(ihm_background.getName(), ihm_background);

		// caractéristiques
		ihm_caractéristiques = new IHM_caractéristiques(contrôleur, model);
		ihm_caractéristiques_décrochée = new IHM_caractéristiques(contrôleur, model);
		stepsTabbedPane.addTab(ihm_caractéristiques.getName(), ihm_caractéristiques);

		// aptitudes
		ihm_aptitudes = new IHM_aptitudes(contrôleur, model);
		ihm_aptitudes_décrochée = new IHM_aptitudes(contrôleur, model);
		stepsTabbedPane.addTab(ihm_aptitudes.getName(), ihm_aptitudes);

		// compétences
		ihm_compétences = new IHM_compétences(contrôleur, model, false);
		// Compétences is the only pair whose two copies are built differently: the detached copy
		// receives true for the third constructor argument and the tab copy receives false.
		ihm_compétences_décrochée = new IHM_compétences(contrôleur, model, true);
		stepsTabbedPane.addTab(ihm_compétences.getName(), ihm_compétences);

		// niveau
		ihm_niveau = new IHM_niveau(contrôleur, model);
		ihm_niveau_décrochée = new IHM_niveau(contrôleur, model);
		stepsTabbedPane.addTab(ihm_niveau.getName(), ihm_niveau);

		// magie
		ihm_magie = new IHM_magie(contrôleur, model);
		ihm_magie_décrochée = new IHM_magie(contrôleur, model);
		stepsTabbedPane.addTab(ihm_magie.getName(), ihm_magie);

		// a propos
		try {
			// The page is loaded into two separate editors because a Swing component can have only
			// one parent. If loading fails, the About tab is left out. The page loads in another
			// thread, so the editor is made read-only before, not while, it loads.
			JEditorPane editor = new JEditorPane();
			editor.setEditable(false);
			editor.setPage(getClass().getResource("/org/cymelor/perso/version.html"));
			scroll = new JScrollPane(editor);
			scroll.setName("A propos");
			stepsTabbedPane.addTab(scroll.getName(), scroll);
		} catch(Exception e){ e.printStackTrace(); }

		// fenêtres séparées
		fenêtre_séparée_ihm_magie = new Closable_frame(ihm_magie_décrochée.getName());
		// Each detached frame takes its title from the panel's name and is packed to the panel's
		// preferred size, but it stays invisible until afficher_séparemment or afficher_à_propos
		// shows it.
		fenêtre_séparée_ihm_magie.getContentPane().add(ihm_magie_décrochée);
		fenêtre_séparée_ihm_magie.pack();
		fenêtre_séparée_ihm_background = new Closable_frame(ihm_background_décrochée.getName());
		fenêtre_séparée_ihm_background.getContentPane().add(ihm_background_décrochée);
		fenêtre_séparée_ihm_background.pack();
		fenêtre_séparée_ihm_niveau = new Closable_frame(ihm_niveau_décrochée.getName());
		fenêtre_séparée_ihm_niveau.getContentPane().add(ihm_niveau_décrochée);
		fenêtre_séparée_ihm_niveau.pack();
		fenêtre_séparée_ihm_aptitudes = new Closable_frame(ihm_aptitudes_décrochée.getName());
		fenêtre_séparée_ihm_aptitudes.getContentPane().add(ihm_aptitudes_décrochée);
		fenêtre_séparée_ihm_aptitudes.pack();
		fenêtre_séparée_ihm_compétences = new Closable_frame(ihm_compétences_décrochée.getName());
		fenêtre_séparée_ihm_compétences.getContentPane().add(ihm_compétences_décrochée);
		fenêtre_séparée_ihm_compétences.pack();
		fenêtre_séparée_ihm_caractéristiques = new Closable_frame(ihm_caractéristiques_décrochée.getName());
		fenêtre_séparée_ihm_caractéristiques.getContentPane().add(ihm_caractéristiques_décrochée);
		fenêtre_séparée_ihm_caractéristiques.pack();

		fenêtre_séparée_image.getContentPane().add(imageLabel);
		// The image window ignores its close button, and Closable_frame's window listener does
		// nothing because no exit processor is set.
		fenêtre_séparée_image.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		// The About window gets its own editor and scroll pane. The local variable scroll shadows
		// the field, so the field keeps referring to the tab's pane, which afficher_séparemment
		// compares against.
		fenêtre_séparée_à_propos = new Closable_frame("A propos");
		try {
			JEditorPane editor = new JEditorPane();
			editor.setEditable(false);
			editor.setPage(getClass().getResource("/org/cymelor/perso/version.html"));
			JScrollPane scroll = new JScrollPane(editor);
			fenêtre_séparée_à_propos.getContentPane().add(scroll);
		} catch(Exception e){ e.printStackTrace(); }
		// This frame is given a fixed 500 by 300 size instead of being packed, so the page scrolls
		// inside it.
		fenêtre_séparée_à_propos.setSize(500,300);

		//POINTS

		pdcLabel = new JLabel();
		pdcTextField = new JTextField();
		pdcLabel.setText(" Points de Compétences : ");
		pointsPanel.add(pdcLabel);
		pdcTextField.setEditable(false);
		pointsPanel.add(pdcTextField);
	}

	/**
	 * Each detached window is a separate top-level tree, so updating main_frame does not reach it
	 * and each must be passed explicitly. The tab copies would be covered by main_frame anyway.
	 */
	public void updateComponentTreeUI_à_moi() {
		// Magie
		SwingUtilities.updateComponentTreeUI(ihm_magie);
		SwingUtilities.updateComponentTreeUI(ihm_magie_décrochée);
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_ihm_magie);
		// Background
		SwingUtilities.updateComponentTreeUI(ihm_background);
		SwingUtilities.updateComponentTreeUI(ihm_background_décrochée);
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_ihm_background);
		// Niveau
		SwingUtilities.updateComponentTreeUI(ihm_niveau);
		SwingUtilities.updateComponentTreeUI(ihm_niveau_décrochée);
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_ihm_niveau);
		// Aptitudes
		SwingUtilities.updateComponentTreeUI(ihm_aptitudes);
		SwingUtilities.updateComponentTreeUI(ihm_aptitudes_décrochée);
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_ihm_aptitudes);
		// Compétences
		SwingUtilities.updateComponentTreeUI(ihm_compétences);
		SwingUtilities.updateComponentTreeUI(ihm_compétences_décrochée);
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_ihm_compétences);
		// Caractéristiques
		SwingUtilities.updateComponentTreeUI(ihm_caractéristiques);
		SwingUtilities.updateComponentTreeUI(ihm_caractéristiques_décrochée);
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_ihm_caractéristiques);
		// Image
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_image);
		// A propos
		SwingUtilities.updateComponentTreeUI(fenêtre_séparée_à_propos);
		// Main frame
		SwingUtilities.updateComponentTreeUI(main_frame);
	}

	//INITIALISATION des compomposants graphiques, c'est-à-dire leur déclaration

	private JPanel pointsPanel;
	private JLabel pcarLabel;
	private JTextField pcarTextField;
	private JLabel pointscaractéristiquesLabel;
	private JTextField pointscaractéristiquesTextField;
	private JTabbedPane stepsTabbedPane;
	private JLabel pdcLabel;
	private JTextField pdcTextField;

	/**
	 * Must run before init_components_suite. It creates the points strip at the north and an empty
	 * tabbed pane in the centre, and the tabs are filled in afterwards.
	 */
	private void initComponents() {
		pointsPanel = new JPanel();
		pcarLabel = new JLabel();
		pcarTextField = new JTextField();
		pointscaractéristiquesLabel = new JLabel();
		pointscaractéristiquesTextField = new JTextField();
		stepsTabbedPane = new JTabbedPane();

		setLayout(new BorderLayout());

		setBackground(couleur_de_fond);
		pointsPanel.setBackground(couleur_de_fond);
		pcarLabel.setText("PCar restants :");
		pcarLabel.setHorizontalAlignment(SwingConstants.CENTER);
		pointsPanel.add(pcarLabel);

		pcarTextField.setEditable(false);
		// Three columns is the field's preferred width in characters. The field remains read-only,
		// showing counts from the model.
		pcarTextField.setColumns(3);
		pointsPanel.add(pcarTextField);

		pointscaractéristiquesLabel.setText("Points pour caractéristiques :");
		pointscaractéristiquesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		pointsPanel.add(pointscaractéristiquesLabel);

		pointscaractéristiquesTextField.setEditable(false);
		pointscaractéristiquesTextField.setColumns(3);
		pointsPanel.add(pointscaractéristiquesTextField);

		add(pointsPanel, BorderLayout.NORTH);

		stepsTabbedPane.setBackground(couleur_de_fond);
		add(stepsTabbedPane, BorderLayout.CENTER);
	}

	private void spécialitésecondaire4ComboBoxActionPerformed(ActionEvent evt) {
		System.out.println("nul 4");
	}

	private void spécialitésecondaire3ComboBoxActionPerformed(ActionEvent evt) {
		System.out.println("nul 3");
	}

	private void spécialitésecondaire2ComboBoxActionPerformed(ActionEvent evt) {
		System.out.println("nul 2");
	}

	private void spécialitésecondaire1ComboBoxActionPerformed(ActionEvent evt) {
		System.out.println("nul 1");
	}

}
