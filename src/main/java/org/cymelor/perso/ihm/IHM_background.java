/*
 * Builds and drives the Swing panel for a character's background: name, sex, age, portrait, race,
 * profession, social status, money, institution, culture, weight and height. All widgets are
 * created once in initComponents, and update() copies the Personnage model into them. User edits
 * flow the other way: most listeners forward raw text or the selected item to the Contrôleur, and
 * none of them write to the model directly. Each text field commits on both Enter and focus loss.
 * The race abilities also appear in a separate window whose HTML and title update() refreshes.
 * update() needs a panel built with a non-null model and controller, since only then do the
 * widgets exist.
 */
package org.cymelor.perso.ihm;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.cymelor.perso.personnage.Cultures;
import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.util.Saisies;

/**
* panneau du background du personnage
**/

public class IHM_background extends javax.swing.JPanel implements IHM_constantes
{
	/**
	 * The character on display. This panel only reads it, in update() and âge_validated(); every
	 * change goes through contrôleur.
	 */
	private Personnage model;
	/**
	 * Receives every user edit. Each handler that calls it still checks it for null, although the
	 * widgets exist only when it was non-null at construction.
	 */
	private Contrôleur contrôleur;
	/**
	 * One generator kept for the panel's lifetime. Only the random status button uses it.
	 */
	private Random random = new Random();

	/**
	 * Base title of the abilities window. update() appends " : " and the race name, giving for
	 * example "Capacités : " followed by that name.
	 */
	private final String capa="Capacités";
	/**
	 * Created at field initialisation, before the constructor body, so it exists even when the
	 * widgets are not built. Its scrollable content is added in the constructor.
	 */
	private Closable_frame fenêtre_capacités = new Closable_frame(capa);

	/*les capacités de la-dite race sous forme de HTML*/
	private JEditorPane capacités_text_area = new JEditorPane();

	/**
	 * Outer header area placed NORTH: the name/sex/age grid sits on its west side and the portrait
	 * button fills its centre.
	 */
	private javax.swing.JPanel panelduhaut;
	private javax.swing.JPanel jPanelduhaut;
	private javax.swing.JPanel nomLabelPanel;
	private javax.swing.JLabel nomLabel;
	private javax.swing.JPanel nomTextFieldPanel;
	private javax.swing.JTextField nomTextField;
	private javax.swing.JPanel sexeLabelPanel;
	private javax.swing.JLabel sexeLabel;
	private javax.swing.JPanel sexeRadioButtonPanel;
	private javax.swing.JRadioButton masculinRadioButton;
	private javax.swing.JRadioButton fémininRadioButton;
	private javax.swing.JPanel âgeLabelPanel;
	private javax.swing.JLabel âgeLabel;
	private javax.swing.JPanel âgePanel;
	private javax.swing.JTextField âgeTextField;
	private javax.swing.JButton raz_imageButton;
	/**
	 * A button rather than a label, so clicking the portrait starts image selection through the
	 * controller. update() sets its icon from the model.
	 */
	private javax.swing.JButton image;
	private javax.swing.JScrollPane jScrollPane1;
	/**
	 * Grid scrolled in the centre of the panel, with seven rows (0 to 6) and four columns (0 to 3)
	 * of label and field cells.
	 */
	private javax.swing.JPanel backgroundPanel;
	private javax.swing.JPanel raceLabelPanel;
	private javax.swing.JLabel raceLabel;
	private javax.swing.JPanel racePanel;
	private javax.swing.JComboBox raceComboBox;
	private javax.swing.JPanel longévitéLabelPanel;
	private javax.swing.JLabel longévitéjLabel;
	private javax.swing.JPanel capacitéLabelPanel;
	private javax.swing.JLabel capacitéjLabel;
	private javax.swing.JButton capacitéButton;
	private javax.swing.JPanel professionLabelPanel;
	private javax.swing.JLabel professionLabel;
	private javax.swing.JPanel professionComboPanel;
	private javax.swing.JComboBox professionComboBox;
	private javax.swing.JPanel professionTextFieldPanel;
	private javax.swing.JTextField professionTextField;
	/**
	 * Empty label with no text, placed in column 3 of row 1 to fill that cell of the grid.
	 */
	private javax.swing.JLabel separatorjLabel7;
	private javax.swing.JPanel statutLabelPanel;
	private javax.swing.JLabel statutLabel;
	private javax.swing.JPanel statutComboBoxPanel;
	private javax.swing.JComboBox statutComboBox;
	private javax.swing.JPanel statutdescriptionTextFieldPanel;
	private javax.swing.JTextField statutdescriptionTextField;
	/**
	 * When this box is ticked, rolling a random status does not lock the button and the status
	 * value field.
	 */
	private javax.swing.JPanel statutchoosedCheckBoxPanel;
	private javax.swing.JCheckBox statutchoosedCheckBox;
	private javax.swing.JPanel statutvalLabelPanel;
	private javax.swing.JLabel statutvalLabel;
	private javax.swing.JPanel statutniveauTextFieldPanel;
	private javax.swing.JTextField statutniveauTextField;
	private javax.swing.JPanel statutrandomPanel;
	private javax.swing.JButton statutrandomvalButton;
	private javax.swing.JPanel statutvalTextFieldPanel;
	private javax.swing.JTextField statutvalTextField;
	private javax.swing.JPanel argentLabelPanel;
	private javax.swing.JLabel argentLabel;
	private javax.swing.JPanel argentTextFieldPanel;
	private javax.swing.JTextField argentTextField;
	/*cette coche est associée à l'argent...*/
	private javax.swing.JPanel argentplusCheckBoxPanel;
	/**
	 * Its state goes to contrôleur.augmenter_argent on each click and is reset from
	 * model.augmenter_argent_sélectionné by update().
	 */
	private javax.swing.JCheckBox argentplusCheckBox;
	/**
	 * Empty label filling column 3 of row 4, beside the money checkbox.
	 */
	private javax.swing.JLabel separatorjLabel;
	private javax.swing.JPanel institutionLabelPanel;
	private javax.swing.JLabel institutionLabel;
	private javax.swing.JPanel institutionTextFieldPanel;
	private javax.swing.JTextField institutionTextField;
	private javax.swing.JPanel cultureLabelPanel;
	private javax.swing.JLabel cultureLabel;
	private javax.swing.JPanel cultureComboBoxPanel;
	private javax.swing.JComboBox cultureComboBox;
	private javax.swing.JPanel poidsLabelPanel;
	private javax.swing.JLabel poidsLabel;
	private javax.swing.JPanel poidsTextFieldPanel;
	private javax.swing.JTextField poidsTextField;
	private javax.swing.JPanel tailleLabelPanel;
	private javax.swing.JLabel tailleLabel;
	private javax.swing.JPanel tailleTextFieldPanel;
	private javax.swing.JTextField tailleTextField;

	/**
	 * Keeps both references. It builds the widgets only when both are non-null; otherwise every
	 * widget field stays null and the panel stays empty.
	 */
	public IHM_background(Contrôleur contrôleur, Personnage perso)
	{
		this.contrôleur = contrôleur;
		model = perso;

		if(model != null && this.contrôleur != null)
		{
			// initComponents must run first because it creates every widget. The column counts set
			// next then replace its own, so the status value field goes from 5 columns to 4.
			initComponents();

			/*emplacements textfields*/
			statutvalTextField.setColumns(4);
			tailleTextField.setColumns(3);
			poidsTextField.setColumns(3);
			institutionTextField.setColumns(20);
			argentTextField.setColumns(3);
			nomTextField.setColumns(20);
			âgeTextField.setColumns(3);

			professionTextField.setColumns(20);

			image.setToolTipText("Sélectionner une autre image...");

			// The HTML kit makes the capacity text that update() passes to setText render as HTML.
			// Making it read-only keeps the window a display only.
			capacités_text_area.setEditorKit(new javax.swing.text.html.HTMLEditorKit());
			capacités_text_area.setEditable(false);
			// Wrapping it in a scroll pane lets long capacity text scroll inside the window
			// instead of stretching it.
			fenêtre_capacités.getContentPane().add(new javax.swing.JScrollPane(capacités_text_area));
		}
	}

	/**
	* rafraîchit l'affichage en fonction des évolution du [model] d'origine
	**/
	public void update()
	{
		// Overwrites every widget with the current model state, so any uncommitted typing is lost.
		// JComboBox.setSelectedItem fires the combo's action event, so the race, profession,
		// status and culture assignments below also call back into the controller.
		nomTextField.setText(model.nom);

		/*race*/
		raceComboBox.setToolTipText(model.race.toString());
		// The race object itself is selected, so the combo must hold the same instances that
		// Races.get_list() supplied.
		raceComboBox.setSelectedItem(model.race);

		// The lower age bound is the fixed âge_min while the upper bound follows the race.
		// With âge_max at 120 the tooltip reads "de 18 à 120 ans".
		âgeTextField.setToolTipText(new StringBuffer("entrez l'âge du personnage (de ").append(Contrôleur.âge_min).append(" à ").append(contrôleur.âge_max).append(" ans)").toString());
		// model.âge() returns the text to show, so the field displays the model's value and not
		// the last thing typed.
		âgeTextField.setText(model.âge());

		// Shows the race's lifespan with its unit: a longévité of 120 gives "Longévité : 120 ans".
		longévitéjLabel.setText(new StringBuffer("Longévité : ").append(model.race.longévité()).append(" ans").toString());

		/*capacités*/
		capacitéjLabel.setToolTipText(model.race.capacité());
		// The same HTML serves as the label's tooltip and as the window body, so both always show
		// the same race.
		capacités_text_area.setText(model.race.capacité());
		// The title is rebuilt on each update so it follows a race change.
		fenêtre_capacités.setTitle(new StringBuffer(capa).append(" : ").append(model.race.nom()).toString());
		// Packing resizes the window to fit the new capacity text.
		fenêtre_capacités.pack();
		fenêtre_capacités.pack();

		/*photo*/
		image.setIcon(model.déterminer_icône());

		/*profession*/
		professionComboBox.setSelectedItem(model.profession);
		// The free-text profession is separate from the category in the combo. The tooltip below
		// gives example professions for that category.
		professionTextField.setText(model.profession_en_clair);
		professionTextField.setToolTipText(new StringBuffer("<HTML>Exemples de professions de cette catégorie : <BR><B>").append(model.profession.exemples_de_professions()).toString());

		/*statut social*/
		statutComboBox.setSelectedItem(model.statut_social);
		// JCheckBox.setSelected does not fire the action listener, so this line does not call
		// libre_choix_statut again.
		statutchoosedCheckBox.setSelected(model.libre_choix_statut);
		// The description depends on both the status category and the 1 to 100 score.
		statutdescriptionTextField.setText(model.statut_social.get_statut_description(model.statut_social_sur_100));
		// The tooltip pairs the level with the range the category gives for the current score, as:
		// value, then "déterminé aléatoirement dans la plage : ", then the range.
		statutniveauTextField.setToolTipText(new StringBuffer().append(model.statut_social_valeur()).append(" déterminé aléatoirement dans la plage : ").append(model.statut_social.get_statut_niveau(model.statut_social_sur_100)).toString());
		statutniveauTextField.setText(model.statut_social_valeur());
		// Shows the raw score as an integer, which the status handlers send back to the controller
		// as text.
		statutvalTextField.setText(Integer.toString(model.statut_social_sur_100));

		/*argent*/
		argentTextField.setText(model.catégorie_argent());
		// One HTML tooltip lists three amounts from the model: equipment value, income and
		// starting wealth, each in Blanches.
		argentTextField.setToolTipText(new StringBuffer("<HTML>Valeur de l'équipement : ").append(model.valeur_équipement()).append(" Blanches<BR>Revenus : ").append(model.revenus()).append(" Blanches<BR>Richesse initiale : ").append(model.richesse_initiale()).append(" Blanches").toString());
		argentplusCheckBox.setSelected(model.augmenter_argent_sélectionné);

		/*badges sexe*/
		masculinRadioButton.setSelected(!model.sexe_féminin);
		// Both radio buttons are set from one flag so that exactly one appears selected. This
		// class does not put them in a ButtonGroup.
		fémininRadioButton.setSelected(model.sexe_féminin);

		/*culture */
		cultureComboBox.setSelectedItem(model.culture);

		institutionTextField.setText(model.institution);

		/*mesures biométriques*/
		poidsTextField.setText(model.poids());
		// Weight and height come back as text from the model, like age, and are shown as they are.
		tailleTextField.setText(model.taille());
	}

	/**
	 * Creates every widget, wires each listener to its handler and lays everything out. It runs
	 * once, from the constructor, and reads model for the starting selections, so model must be
	 * non-null.
	 */
	private void initComponents()
	{
		panelduhaut = new JPanel();
		jPanelduhaut = new JPanel();
		nomLabelPanel = new JPanel();
		nomLabel = new JLabel();
		nomTextFieldPanel = new JPanel();
		nomTextField = new JTextField();
		sexeLabelPanel = new JPanel();
		sexeLabel = new JLabel();
		sexeRadioButtonPanel = new JPanel();
		masculinRadioButton = new JRadioButton();
		fémininRadioButton = new JRadioButton();
		âgeLabelPanel = new JPanel();
		âgeLabel = new JLabel();
		âgePanel = new JPanel();
		âgeTextField = new JTextField();
		raz_imageButton = new JButton();
		image = new JButton();
		jScrollPane1 = new JScrollPane();
		backgroundPanel = new JPanel();
		raceLabelPanel = new JPanel();
		raceLabel = new JLabel();
		racePanel = new JPanel();
		// The race, profession, status and culture combos are filled from each type's get_list(),
		// so their handlers can cast the selected item back to that type.
		raceComboBox = new JComboBox(org.cymelor.perso.personnage.Races.get_list());
		longévitéLabelPanel = new JPanel();
		longévitéjLabel = new JLabel();
		capacitéLabelPanel = new JPanel();
		capacitéjLabel = new JLabel();
		capacitéButton = new JButton();
		professionLabelPanel = new JPanel();
		professionLabel = new JLabel();
		professionComboPanel = new JPanel();
		professionComboBox = new JComboBox(org.cymelor.perso.personnage.Professions.get_list());
		professionTextFieldPanel = new JPanel();
		professionTextField = new JTextField();
		separatorjLabel7 = new JLabel();
		statutLabelPanel = new JPanel();
		statutLabel = new JLabel();
		statutComboBoxPanel = new JPanel();
		statutComboBox = new JComboBox(org.cymelor.perso.personnage.Statuts_social.get_list());
		statutdescriptionTextFieldPanel = new JPanel();
		statutdescriptionTextField = new JTextField();
		statutchoosedCheckBoxPanel = new JPanel();
		statutchoosedCheckBox = new JCheckBox();
		statutvalLabelPanel = new JPanel();
		statutvalLabel = new JLabel();
		statutniveauTextFieldPanel = new JPanel();
		statutniveauTextField = new JTextField();
		statutrandomPanel = new JPanel();
		statutrandomvalButton = new JButton();
		statutvalTextFieldPanel = new JPanel();
		statutvalTextField = new JTextField();
		argentLabelPanel = new JPanel();
		argentLabel = new JLabel();
		argentTextFieldPanel = new JPanel();
		argentTextField = new JTextField();
		argentplusCheckBoxPanel = new JPanel();
		argentplusCheckBox = new JCheckBox();
		separatorjLabel = new JLabel();
		institutionLabelPanel = new JPanel();
		institutionLabel = new JLabel();
		institutionTextFieldPanel = new JPanel();
		institutionTextField = new JTextField();
		cultureLabelPanel = new JPanel();
		cultureLabel = new JLabel();
		cultureComboBoxPanel = new JPanel();
		cultureComboBox = new JComboBox(Cultures.get_list());
		poidsLabelPanel = new JPanel();
		poidsLabel = new JLabel();
		poidsTextFieldPanel = new JPanel();
		poidsTextField = new JTextField();
		tailleLabelPanel = new JPanel();
		tailleLabel = new JLabel();
		tailleTextFieldPanel = new JPanel();
		tailleTextField = new JTextField();
		// The panel itself uses a border layout: the header goes NORTH and the scrolled grid goes
		// CENTER.
		setLayout(new BorderLayout());
		setBackground(couleur_de_fond);
		setName("Background");
		panelduhaut.setLayout(new BorderLayout());
		panelduhaut.setBackground(couleur_de_fond);
		jPanelduhaut.setLayout(new GridBagLayout());
		jPanelduhaut.setBackground(couleur_de_fond);
		nomLabelPanel.setBackground(couleur_de_fond);
		nomLabel.setText("Nom : ");
		nomLabel.setHorizontalAlignment(SwingConstants.CENTER);
		nomLabelPanel.add(nomLabel);
		// Default constraints use relative placement, so the name label and then its field fill
		// the first row left to right.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		jPanelduhaut.add(nomLabelPanel, gridBagConstraints1);
		nomTextFieldPanel.setBackground(couleur_de_fond);
		// Enter fires actionPerformed and leaving the field fires focusLost. Both send the name,
		// so Enter followed by a tab sends it twice.
		nomTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				nomTextFieldActionPerformed(evt);
			}
		}

		);
		nomTextField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				nomTextFieldFocusLost(evt);
			}
		}

		);
		nomTextFieldPanel.add(nomTextField);
		gridBagConstraints1 = new GridBagConstraints();
		jPanelduhaut.add(nomTextFieldPanel, gridBagConstraints1);
		sexeLabelPanel.setBackground(couleur_de_fond);
		sexeLabel.setText("Sexe : ");
		sexeLabelPanel.add(sexeLabel);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		jPanelduhaut.add(sexeLabelPanel, gridBagConstraints1);
		sexeRadioButtonPanel.setBackground(couleur_de_fond);
		masculinRadioButton.setText("Masculin");
		masculinRadioButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				masculinRadioButtonActionPerformed(evt);
			}
		}

		);
		sexeRadioButtonPanel.add(masculinRadioButton);
		fémininRadioButton.setText("Féminin");
		fémininRadioButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				fémininRadioButtonActionPerformed(evt);
			}
		}

		);
		sexeRadioButtonPanel.add(fémininRadioButton);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		jPanelduhaut.add(sexeRadioButtonPanel, gridBagConstraints1);
		âgeLabelPanel.setBackground(couleur_de_fond);
		âgeLabel.setText("Age : ");
		âgeLabel.setToolTipText("(années)");
		âgeLabelPanel.add(âgeLabel);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		jPanelduhaut.add(âgeLabelPanel, gridBagConstraints1);
		âgePanel.setBackground(couleur_de_fond);
		âgeTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				âgejTextFieldActionPerformed(evt);
			}
		}

		);
		âgeTextField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				âgejTextFieldFocusLost(evt);
			}
		}

		);
		// keyTyped goes to Saisies for each typed character, so age entry passes through its digit
		// and backspace filter.
		âgeTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent evt)
			{
				âgejTextFieldKeyTyped(evt);
			}
		}

		);
		âgePanel.add(âgeTextField);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		jPanelduhaut.add(âgePanel, gridBagConstraints1);
		raz_imageButton.setToolTipText("Retour à l'image standard pour la race");
		raz_imageButton.setText("Image standard");
		raz_imageButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				raz_imageButtonActionPerformed(evt);
			}
		}

		);
		gridBagConstraints1 = new GridBagConstraints();
		// With relative x and y, the button sits to the right of the age field in row 2 and ends
		// that row.
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		// 15 pixels of left inset keep the reset button apart from the age field.
		gridBagConstraints1.insets = new Insets(0, 15, 0, 0);
		jPanelduhaut.add(raz_imageButton, gridBagConstraints1);
		// WEST keeps the grid at its preferred width, leaving the rest of the header to the
		// portrait.
		panelduhaut.add(jPanelduhaut, BorderLayout.WEST);
		image.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				imageActionPerformed(evt);
			}
		}

		);
		// CENTER gives the portrait button all remaining header space.
		panelduhaut.add(image, BorderLayout.CENTER);
		add(panelduhaut, BorderLayout.NORTH);
		backgroundPanel.setLayout(new GridBagLayout());
		backgroundPanel.setBackground(couleur_de_fond);
		backgroundPanel.setName("Background");
		raceLabelPanel.setBackground(couleur_de_fond);
		raceLabel.setText("Race : ");
		raceLabel.setHorizontalAlignment(SwingConstants.CENTER);
		raceLabelPanel.add(raceLabel);
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		backgroundPanel.add(raceLabelPanel, gridBagConstraints2);
		racePanel.setLayout(new BorderLayout());
		racePanel.setBackground(couleur_de_fond);
		// The selection is made before the listener is attached, so building the panel does not
		// call change_race. Profession and status follow the same order.
		raceComboBox.setSelectedItem(model.race);
		raceComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				raceComboBoxActionPerformed(evt);
			}
		}

		);
		racePanel.add(raceComboBox, BorderLayout.NORTH);
		gridBagConstraints2 = new GridBagConstraints();
		backgroundPanel.add(racePanel, gridBagConstraints2);
		longévitéLabelPanel.setBackground(couleur_de_fond);
		longévitéjLabel.setText("Longévité : ");
		longévitéLabelPanel.add(longévitéjLabel);
		gridBagConstraints2 = new GridBagConstraints();
		backgroundPanel.add(longévitéLabelPanel, gridBagConstraints2);
		capacitéLabelPanel.setBackground(couleur_de_fond);
		capacitéjLabel.setText("<Capacités>");
		capacitéjLabel.setHorizontalAlignment(SwingConstants.LEFT);
		capacitéLabelPanel.add(capacitéjLabel);
		capacitéButton.setToolTipText("Afficher les capacités de la race");
		capacitéButton.setText("Afficher séparemment");
		capacitéButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				capacitéButtonActionPerformed(evt);
			}
		}

		);
		capacitéLabelPanel.add(capacitéButton);
		gridBagConstraints2 = new GridBagConstraints();
		backgroundPanel.add(capacitéLabelPanel, gridBagConstraints2);
		professionLabelPanel.setBackground(couleur_de_fond);
		professionLabel.setText("Profession : ");
		professionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		professionLabelPanel.add(professionLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		backgroundPanel.add(professionLabelPanel, gridBagConstraints2);
		professionComboPanel.setLayout(new BorderLayout());
		professionComboPanel.setBackground(couleur_de_fond);
		professionComboBox.setSelectedItem(model.profession);
		professionComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				professionComboBoxActionPerformed(evt);
			}
		}

		);
		professionComboPanel.add(professionComboBox, BorderLayout.NORTH);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 1;
		backgroundPanel.add(professionComboPanel, gridBagConstraints2);
		professionTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				professionTextFieldActionPerformed(evt);
			}
		}

		);
		professionTextField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				professionTextFieldFocusLost(evt);
			}
		}

		);
		professionTextFieldPanel.add(professionTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 1;
		backgroundPanel.add(professionTextFieldPanel, gridBagConstraints2);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 3;
		gridBagConstraints2.gridy = 1;
		backgroundPanel.add(separatorjLabel7, gridBagConstraints2);
		statutLabelPanel.setBackground(couleur_de_fond);
		statutLabel.setText("Statut social (lignage) : ");
		statutLabel.setHorizontalAlignment(SwingConstants.CENTER);
		statutLabelPanel.add(statutLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 2;
		backgroundPanel.add(statutLabelPanel, gridBagConstraints2);
		statutComboBoxPanel.setLayout(new BorderLayout());
		statutComboBoxPanel.setBackground(couleur_de_fond);
		statutComboBox.setSelectedItem(model.statut_social);
		statutComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				statutComboBoxActionPerformed(evt);
			}
		}

		);
		statutComboBoxPanel.add(statutComboBox, BorderLayout.NORTH);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 2;
		backgroundPanel.add(statutComboBoxPanel, gridBagConstraints2);
		statutdescriptionTextFieldPanel.setBackground(couleur_de_fond);
		statutdescriptionTextField.setToolTipText("Description du statut social");
		// Read-only because the description comes from the model through update().
		statutdescriptionTextField.setEditable(false);
		statutdescriptionTextFieldPanel.add(statutdescriptionTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 2;
		backgroundPanel.add(statutdescriptionTextFieldPanel, gridBagConstraints2);
		statutchoosedCheckBoxPanel.setBackground(couleur_de_fond);
		// The box is set before its listener is attached, so construction does not call
		// libre_choix_statut.
		statutchoosedCheckBox.setSelected(model.libre_choix_statut);
		statutchoosedCheckBox.setText("Libre choix du statut (1 PCar)");
		statutchoosedCheckBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				statutchoosedCheckBoxActionPerformed(evt);
			}
		}

		);
		statutchoosedCheckBoxPanel.add(statutchoosedCheckBox);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 3;
		gridBagConstraints2.gridy = 2;
		backgroundPanel.add(statutchoosedCheckBoxPanel, gridBagConstraints2);
		statutvalLabelPanel.setBackground(couleur_de_fond);
		statutvalLabel.setText("Statut social : ");
		statutvalLabel.setHorizontalAlignment(SwingConstants.CENTER);
		statutvalLabelPanel.add(statutvalLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 3;
		backgroundPanel.add(statutvalLabelPanel, gridBagConstraints2);
		statutniveauTextFieldPanel.setBackground(couleur_de_fond);
		statutniveauTextField.setToolTipText("niveau du statut social");
		statutniveauTextField.setEditable(false);
		// The level field is read-only and filled by update() from model.statut_social_valeur().
		statutniveauTextField.setColumns(3);
		statutniveauTextFieldPanel.add(statutniveauTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 3;
		backgroundPanel.add(statutniveauTextFieldPanel, gridBagConstraints2);
		statutrandomPanel.setLayout(new BorderLayout());
		statutrandomPanel.setBackground(couleur_de_fond);
		// The label states the range the roll below produces: nextInt(100) gives 0 to 99, and
		// adding 1 makes it 1 to 100.
		statutrandomvalButton.setText("Valeur aléatoire (1 à 100)");
		statutrandomvalButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				statutrandomvalButtonActionPerformed(evt);
			}
		}

		);
		statutrandomPanel.add(statutrandomvalButton, BorderLayout.NORTH);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 3;
		backgroundPanel.add(statutrandomPanel, gridBagConstraints2);
		statutvalTextFieldPanel.setBackground(couleur_de_fond);
		// The tooltip quotes Contrôleur.statut_min and statut_max, so it follows those constants
		// if they change.
		statutvalTextField.setToolTipText(new StringBuffer("entrez la valeur (").append(Contrôleur.statut_min).append(" à ").append(Contrôleur.statut_max).append(")").toString());
		statutvalTextField.setColumns(5);
		statutvalTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				statutvalTextFieldActionPerformed(evt);
			}
		}

		);
		statutvalTextField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				statutvalTextFieldFocusLost(evt);
			}
		}

		);
		statutvalTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent evt)
			{
				statutvalTextFieldKeyTyped(evt);
			}
		}

		);
		statutvalTextFieldPanel.add(statutvalTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 3;
		gridBagConstraints2.gridy = 3;
		backgroundPanel.add(statutvalTextFieldPanel, gridBagConstraints2);
		argentLabelPanel.setBackground(couleur_de_fond);
		argentLabel.setText("Argent : ");
		argentLabel.setHorizontalAlignment(SwingConstants.CENTER);
		argentLabelPanel.add(argentLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 4;
		backgroundPanel.add(argentLabelPanel, gridBagConstraints2);
		argentTextFieldPanel.setBackground(couleur_de_fond);
		// Read-only: the money category comes from the model. The user can change it only through
		// the +3 checkbox.
		argentTextField.setEditable(false);
		argentTextField.setColumns(3);
		argentTextFieldPanel.add(argentTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 4;
		backgroundPanel.add(argentTextFieldPanel, gridBagConstraints2);
		argentplusCheckBox.setText("+3 catégories d'argent (1 PCar)");
		argentplusCheckBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				argentplusCheckBoxActionPerformed(evt);
			}
		}

		);
		argentplusCheckBoxPanel.add(argentplusCheckBox);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 4;
		backgroundPanel.add(argentplusCheckBoxPanel, gridBagConstraints2);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 3;
		gridBagConstraints2.gridy = 4;
		backgroundPanel.add(separatorjLabel, gridBagConstraints2);
		institutionLabelPanel.setBackground(couleur_de_fond);
		institutionLabel.setText("Institution : ");
		institutionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		institutionLabelPanel.add(institutionLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 5;
		backgroundPanel.add(institutionLabelPanel, gridBagConstraints2);
		institutionTextFieldPanel.setBackground(couleur_de_fond);
		institutionTextField.setToolTipText("institution choisie");
		institutionTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				institutionTextFieldActionPerformed(evt);
			}
		}

		);
		institutionTextField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				institutionTextFieldFocusLost(evt);
			}
		}

		);
		institutionTextFieldPanel.add(institutionTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 5;
		backgroundPanel.add(institutionTextFieldPanel, gridBagConstraints2);
		cultureLabelPanel.setBackground(couleur_de_fond);
		cultureLabel.setText("Culture : ");
		cultureLabelPanel.add(cultureLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 5;
		backgroundPanel.add(cultureLabelPanel, gridBagConstraints2);
		cultureComboBoxPanel.setBackground(couleur_de_fond);
		// No item is selected before this listener is attached, and update() selects model.culture
		// later.
		cultureComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				cultureComboBoxActionPerformed(evt);
			}
		}

		);
		cultureComboBoxPanel.add(cultureComboBox);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 3;
		gridBagConstraints2.gridy = 5;
		backgroundPanel.add(cultureComboBoxPanel, gridBagConstraints2);
		poidsLabelPanel.setBackground(couleur_de_fond);
		poidsLabel.setText("Poids (kg) : ");
		poidsLabelPanel.add(poidsLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 6;
		backgroundPanel.add(poidsLabelPanel, gridBagConstraints2);
		poidsTextFieldPanel.setBackground(couleur_de_fond);
		poidsTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				poidsTextFieldActionPerformed(evt);
			}
		}

		);
		poidsTextField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				poidsTextFieldFocusLost(evt);
			}
		}

		);
		poidsTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent evt)
			{
				poidsTextFieldKeyTyped(evt);
			}
		}

		);
		poidsTextFieldPanel.add(poidsTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 6;
		backgroundPanel.add(poidsTextFieldPanel, gridBagConstraints2);
		tailleLabelPanel.setBackground(couleur_de_fond);
		tailleLabel.setText("Taille (cm) : ");
		tailleLabelPanel.add(tailleLabel);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 6;
		backgroundPanel.add(tailleLabelPanel, gridBagConstraints2);
		tailleTextFieldPanel.setBackground(couleur_de_fond);
		tailleTextField.setColumns(3);
		tailleTextField.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				tailleTextFieldActionPerformed(evt);
			}
		}

		);
		tailleTextField.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent evt)
			{
				tailleTextFieldFocusLost(evt);
			}
		}

		);
		tailleTextField.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent evt)
			{
				tailleTextFieldKeyTyped(evt);
			}
		}

		);
		tailleTextFieldPanel.add(tailleTextField);
		gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 3;
		gridBagConstraints2.gridy = 6;
		backgroundPanel.add(tailleTextFieldPanel, gridBagConstraints2);
		// Only the lower grid scrolls. The header stays fixed above it.
		jScrollPane1.setViewportView(backgroundPanel);
		add(jScrollPane1, BorderLayout.CENTER);
	}

	/**
	 * Passes null, whereas the portrait button calls the no-argument sélectionner_image().
	 */
	private void raz_imageButtonActionPerformed(ActionEvent evt)
	{
		contrôleur.sélectionner_image(null);
	}

	private void imageActionPerformed(ActionEvent evt)
	{
		// Selection of a new portrait is left to the controller. This panel shows the result only
		// when update() sets the icon again.
		if(contrôleur != null)
			contrôleur.sélectionner_image();
	}

	private void capacitéButtonActionPerformed(ActionEvent evt)
	{
		// Shows the window filled by the last update(), so it reflects the race as of that
		// refresh.
		fenêtre_capacités.setVisible(true);
	}

	private void argentplusCheckBoxActionPerformed(ActionEvent evt)
	{
		// Sends the box's new state; the money field shows the effect only after the next
		// update().
		if(contrôleur != null)
			contrôleur.augmenter_argent(argentplusCheckBox.isSelected());
	}

	/**
	 * Focus loss and Enter share profession_validated, so the text is committed either way.
	 */
	final void professionTextFieldFocusLost(FocusEvent evt)
	{
		profession_validated();
	}

	private void professionTextFieldActionPerformed(ActionEvent evt)
	{
		profession_validated();
	}

	/**
	 * Sends the raw text with no filtering; the profession field has no key listener.
	 */
	private void profession_validated()
	{
		if(contrôleur != null)
			contrôleur.set_profession(professionTextField.getText());
	}

	/**
	 * Height, weight, age and status value share the same keystroke filter from Saisies.
	 */
	final void tailleTextFieldKeyTyped(KeyEvent evt)
	{
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void tailleTextFieldFocusLost(FocusEvent evt)
	{
		taille_validated();
	}

	private void tailleTextFieldActionPerformed(ActionEvent evt)
	{
		taille_validated();
	}

	/**
	 * Sends the height text as typed, after the digit filter, for the controller to interpret.
	 */
	private void taille_validated()
	{
		if(contrôleur != null)
			contrôleur.set_taille(tailleTextField.getText());
	}

	/**
	 * Same commit path as height, for the weight field.
	 */
	private void poids_validated()
	{
		if(contrôleur != null)
			contrôleur.set_poids(poidsTextField.getText());
	}

	final void poidsTextFieldKeyTyped(KeyEvent evt)
	{
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void poidsTextFieldFocusLost(FocusEvent evt)
	{
		poids_validated();
	}

	private void poidsTextFieldActionPerformed(ActionEvent evt)
	{
		poids_validated();
	}

	/**
	 * The cast holds because the combo was filled from Cultures.get_list().
	 */
	private void cultureComboBoxActionPerformed(ActionEvent evt)
	{
		if(contrôleur != null)
			contrôleur.change_culture((org.cymelor.perso.personnage.Cultures)cultureComboBox.getSelectedItem());
	}

	/**
	 * true marks the character as female, the same value update() reads from model.sexe_féminin.
	 */
	private void fémininRadioButtonActionPerformed(ActionEvent evt)
	{
		contrôleur.choisir_sexe(true);
	}

	/**
	 * false marks the character as male.
	 */
	private void masculinRadioButtonActionPerformed(ActionEvent evt)
	{
		contrôleur.choisir_sexe(false);
	}

	final void âgejTextFieldKeyTyped(KeyEvent evt)
	{
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void âgejTextFieldFocusLost(FocusEvent evt)
	{
		âge_validated();
	}

	private void âgejTextFieldActionPerformed(ActionEvent evt)
	{
		âge_validated();
	}

	/**
	 * After sending the text it rewrites the field from the model. If the user types 300, the
	 * controller receives "300", and the field then shows whatever age the model holds, which may
	 * differ from 300.
	 */
	private void âge_validated()
	{
		if(contrôleur != null)
			contrôleur.set_âge(âgeTextField.getText());
		âgeTextField.setText(model.âge());
	}

	private void spécialitésecondaire4ComboBoxActionPerformed(ActionEvent evt)
	{
		System.out.println("nul 4");
	}

	private void spécialitésecondaire3ComboBoxActionPerformed(ActionEvent evt)
	{
		System.out.println("nul 3");
	}

	private void spécialitésecondaire2ComboBoxActionPerformed(ActionEvent evt)
	{
		System.out.println("nul 2");
	}

	private void spécialitésecondaire1ComboBoxActionPerformed(ActionEvent evt)
	{
		System.out.println("nul 1");
	}

	/**
	 * After sending the state it re-enables the random button and the value field whether the box
	 * was ticked or unticked. This undoes any lock set by an earlier roll.
	 */
	private void statutchoosedCheckBoxActionPerformed(ActionEvent evt)
	{
		if(contrôleur != null)
			contrôleur.libre_choix_statut(statutchoosedCheckBox.isSelected());
		/*pour tenir compte du changement d'état de la case*/
		statutrandomvalButton.setEnabled(true);
		statutvalTextField.setEditable(true);
	}

	final void nomTextFieldFocusLost(FocusEvent evt)
	{
		nom_validated();
	}

	private void nomTextFieldActionPerformed(ActionEvent evt)
	{
		nom_validated();
	}

	/**
	 * Sends the name as typed; the name field has no key filter, so any characters reach the
	 * controller.
	 */
	private void nom_validated()
	{
		if(contrôleur != null)
			contrôleur.set_nom(nomTextField.getText());
	}

	final void institutionTextFieldFocusLost(FocusEvent evt)
	{
		institution_validated();
	}

	private void institutionTextFieldActionPerformed(ActionEvent evt)
	{
		institution_validated();
	}

	/**
	 * The institution text is sent as typed; update() writes it back from model.institution.
	 */
	private void institution_validated()
	{
		if(contrôleur != null)
			contrôleur.set_institution(institutionTextField.getText());
	}

	final void statutvalTextFieldFocusLost(FocusEvent evt)
	{
		statut_val_validated();
	}

	/**
	 * Blocks non-digit keystrokes, although a status value can still be empty when sent.
	 */
	final void statutvalTextFieldKeyTyped(KeyEvent evt)
	{
		Saisies.let_only_digits_and_backspace(evt);
	}

	private void statutvalTextFieldActionPerformed(ActionEvent evt)
	{
		statut_val_validated();
	}

	/**
	 * Sends the field text rather than a number, so converting and range-checking it are left to
	 * the controller.
	 */
	private void statut_val_validated()
	{
		if(contrôleur != null)
			contrôleur.set_statut_val(statutvalTextField.getText());
	}

	/**
	 * Writes a score from 1 to 100 into the field: nextInt returning 0 gives 1, and returning 99
	 * gives 100.
	 */
	private void statutrandomvalButtonActionPerformed(ActionEvent evt)
	{
		statutvalTextField.setText(Integer.toString(random.nextInt(100) + 1));
		// Without free choice the roll is one-shot: the button and the field are disabled until
		// the checkbox handler enables them again.
		if(!statutchoosedCheckBox.isSelected())
		{
			statutrandomvalButton.setEnabled(false);
			statutvalTextField.setEditable(false);
		}
		// Runs after setText, so the controller receives the rolled value and not the previous
		// text.
		statut_val_validated();
	}

	/**
	 * Changes the category first, then sends the current score again, so the controller gets both
	 * in that order.
	 */
	private void statutComboBoxActionPerformed(ActionEvent evt)
	{
		if(contrôleur != null)
			contrôleur.change_statut((org.cymelor.perso.personnage.Statuts_social)statutComboBox.getSelectedItem());
		statut_val_validated();
	}

	/**
	 * The cast holds because the combo was filled from Professions.get_list(). The free-text
	 * profession is sent separately.
	 */
	private void professionComboBoxActionPerformed(ActionEvent evt)
	{
		if(contrôleur != null)
			contrôleur.change_profession((org.cymelor.perso.personnage.Professions)professionComboBox.getSelectedItem());
	}

	/**
	 * The cast holds because the combo was filled from Races.get_list().
	 */
	private void raceComboBoxActionPerformed(ActionEvent evt)
	{
		if(contrôleur != null)
			contrôleur.change_race((org.cymelor.perso.personnage.Races)raceComboBox.getSelectedItem());
	}

}
