/*
 * Displays and edits a character's nine characteristics in a Swing panel, along with five derived
 * values that cannot be edited. Each characteristic can be changed in two ways. Its minus and plus
 * buttons call the controller's caractéristique_moins or caractéristique_plus. Its text field
 * sends the typed text to the controller when the user presses Enter or focus leaves the field.
 * The panel only reads the Personnage model and makes every change through the Contrôleur, so
 * fields, tooltips and checkboxes show later model changes only when update() runs again.
 * Components exist only if both constructor arguments were non-null.
 */
package org.cymelor.perso.ihm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.cymelor.perso.personnage.Caractéristiques;
import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.util.Saisies;

/**
 * Implementing IHM_constantes makes couleur_de_fond available; every wrapper panel built here is
 * painted with it, apart from the Tirage button's panel.
 */
public class IHM_caractéristiques extends JPanel implements IHM_constantes
{
  /**
   * Source of every displayed value; this class reads from it but never assigns anything to it.
   */
  private Personnage model;
  /**
   * Receives every user change: button clicks, checkbox toggles and text typed into the fields.
   */
  private Contrôleur contrôleur;
  /**
   * One generator kept for the life of the panel and handed to the controller on each apparence
   * draw.
   */
  private Random random = new Random();
  /**
   * Root content: the plus-five checkbox at NORTH, the characteristic grid at CENTER and the
   * derived values at SOUTH.
   */
  private JPanel caractéristiquesPanel;
  private JPanel pluscinqpointsCheckBoxPanel;
  private JCheckBox pluscinqpointsCheckBox;
  /**
   * Grid of label, minus, plus and field cells, filled row by row in the order initComponents adds
   * them.
   */
  private JPanel caraPanel;
  private JPanel forcejLabelPanel;
  private JLabel forcejLabel;
  private JPanel fmButtonPanel;
  private JButton fmButton;
  private JPanel fpButtonPanel;
  private JButton fpButton;
  private JPanel forceTextFieldPanel;
  private JTextField forceTextField;
  private JPanel agilitéLabelPanel;
  private JLabel agilitéLabel;
  private JPanel agilitémButtonPanel;
  private JButton agilitémButton;
  private JPanel agilitépButtonPanel;
  private JButton agilitépButton;
  private JPanel agilitéTextFieldPanel;
  private JTextField agilitéTextField;
  private JPanel constitutionLabelPanel;
  private JLabel constitutionLabel;
  private JPanel constitutionmButton5Panel;
  private JButton constitutionmButton5;
  private JPanel constitutionpButtonPanel;
  private JButton constitutionpButton;
  private JPanel constitutionTextFieldPanel;
  private JTextField constitutionTextField;
  private JPanel rapiditéLabelPanel;
  private JLabel rapiditéLabel;
  private JPanel rapiditémjButtonjPanel;
  private JButton rapiditémjButton7;
  private JPanel rapiditépjButton8Panel;
  private JButton rapiditépjButton8;
  private JPanel rapiditéTextFieldPanel;
  private JTextField rapiditéTextField;
  private JPanel intelligenceLabelPanel;
  private JLabel intelligenceLabel;
  private JPanel intelligencemjButton9Panel;
  private JButton intelligencemjButton9;
  private JPanel intelligencepjButton10Panel;
  private JButton intelligencepjButton10;
  private JPanel intelligenceTextFieldPanel;
  private JTextField intelligenceTextField;
  private JPanel volontéLabelPanel;
  private JLabel volontéLabel;
  private JPanel volontémjButton11Panel;
  private JButton volontémjButton11;
  private JPanel volontépjButton12Panel;
  private JButton volontépjButton12;
  private JPanel volontéTextFieldPanel;
  private JTextField volontéTextField;
  private JPanel auraLabelPanel;
  private JLabel auraLabel;
  private JPanel auramjButton13Panel;
  private JButton auramjButton13;
  private JPanel aurapjButtonPanel;
  private JButton aurapjButton14;
  private JPanel auraTextFieldPanel;
  private JTextField auraTextField;
  private JPanel perceptionLabelPanel;
  private JLabel perceptionLabel;
  private JPanel perceptionmjButtonPanel;
  private JButton perceptionmjButton15;
  private JPanel perceptionpjButtonPanel;
  private JButton perceptionpjButton16;
  private JPanel perceptionTextFieldPanel;
  private JTextField perceptionTextField;
  /**
   * jLabel4, jLabel5, jLabel14 and jLabel15 have no text; together they make one blank grid row
   * above the apparence row.
   */
  private JLabel jLabel4;
  private JLabel jLabel5;
  private JLabel jLabel14;
  private JLabel jLabel15;
  /**
   * The apparence row uses a checkbox and a draw button in place of the minus and plus buttons of
   * the other rows.
   */
  private JPanel apparencejLabelPanel;
  private JLabel apparencejLabel8;
  private JPanel apparencechoosedCheckBoxPanel;
  private JCheckBox apparencechoosedCheckBox;
  private JPanel apparencealéatoirePanel;
  private JButton apparencealéatoireButton;
  private JPanel apparenceTextFieldPanel;
  private JTextField apparenceTextField;
  /**
   * Lone blank label that ends up by itself in the last grid row.
   */
  private JLabel jLabel16;
  private JPanel capacitéssecondairesPanel;
  private JLabel capacitéssecondairesLabel;
  /**
   * Grid for the five derived values, each on its own row with blank labels as padding.
   */
  private JPanel jPanel3;
  private JLabel initiativeLabel;
  private JPanel initiativeTextFieldPanel;
  private JTextField initiativeTextField;
  /**
   * Text-less label used as a spacer cell beside the initiative field, the same role as jLabel6 to
   * jLabel12.
   */
  private JLabel separatorLabel;
  private JLabel jLabel6;
  private JLabel bonusdégatsLabel;
  private JPanel bonusdégatsTextFieldPanel;
  private JTextField bonusdégatsTextField;
  private JLabel jLabel7;
  private JLabel jLabel8;
  private JLabel pdsLabel;
  private JPanel pdsTextFieldPanel;
  private JTextField pdsTextField;
  private JLabel jLabel9;
  private JLabel jLabel10;
  private JLabel pdbLabel;
  private JPanel pdbTextFieldPanel;
  private JTextField pdbTextField;
  private JLabel jLabel11;
  private JLabel jLabel12;
  private JLabel pdmLabel;
  private JPanel pdmTextFieldPanel;
  private JTextField pdmTextField;

  /** Creates new form IHM_caractéristiques */
  public IHM_caractéristiques( Contrôleur contrôleur , Personnage perso)
  {
    // The fields are stored before the check, so a panel built with a null argument keeps its
    // references but has no children. Any text field or button is then null, and update() must not
    // be called on such a panel.
    this.contrôleur = contrôleur;
    this.model = perso;
    if ( model != null && this.contrôleur != null )
      initComponents();
  }
  /**
   * Copies every characteristic value and derived value from the model into its field and rebuilds
   * each range tooltip from the controller. For example, if caractéristique_min returns 5 and
   * caractéristique_max returns 18 for force, the tooltip reads "entrez la valeur (5 à 18)". It
   * has to run after any model change, because the buttons and validators below rewrite at most
   * the field they belong to.
   */
  public void update()
  {
    forceTextField.setText(model.valeur_caractéristique(Caractéristiques.force));
    // The bounds are asked again on each update, so if the controller's range changes (for example
    // after the plus-five option is toggled) the tooltip follows on the next update.
    forceTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.force)+" à "+contrôleur.caractéristique_max(Caractéristiques.force)+")");
    agilitéTextField.setText(model.valeur_caractéristique(Caractéristiques.agilité));
    agilitéTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.agilité)+" à "+contrôleur.caractéristique_max(Caractéristiques.agilité)+")");
    constitutionTextField.setText(model.valeur_caractéristique(Caractéristiques.constitution));
    constitutionTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.constitution)+" à "+contrôleur.caractéristique_max(Caractéristiques.constitution)+")");
    rapiditéTextField.setText(model.valeur_caractéristique(Caractéristiques.rapidité));
    rapiditéTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.rapidité)+" à "+contrôleur.caractéristique_max(Caractéristiques.rapidité)+")");
    intelligenceTextField.setText(model.valeur_caractéristique(Caractéristiques.intelligence));
    intelligenceTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.intelligence)+" à "+contrôleur.caractéristique_max(Caractéristiques.intelligence)+")");
    volontéTextField.setText(model.valeur_caractéristique(Caractéristiques.volonté));
    volontéTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.volonté)+" à "+contrôleur.caractéristique_max(Caractéristiques.volonté)+")");
    auraTextField.setText(model.valeur_caractéristique(Caractéristiques.aura));
    auraTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.aura)+" à "+contrôleur.caractéristique_max(Caractéristiques.aura)+")");
    perceptionTextField.setText(model.valeur_caractéristique(Caractéristiques.perception));
    perceptionTextField.setToolTipText("entrez la valeur ("+contrôleur.caractéristique_min(Caractéristiques.perception)+" à "+contrôleur.caractéristique_max(Caractéristiques.perception)+")");
    apparenceTextField.setText(model.valeur_caractéristique(Caractéristiques.apparence));
    // The apparence range in the tooltip is the controller's fixed apparence_min to apparence_max,
    // not asked per characteristic like the other eight.
    apparenceTextField.setToolTipText("entrez la valeur ("+Contrôleur.apparence_min+" à "+Contrôleur.apparence_max+")");
    // Re-synchronises the checkbox with the model, so after update() the box shows the model's
    // flag rather than the user's last click.
    apparencechoosedCheckBox.setSelected(model.apparence_choosed);
    // The apparence field can be typed into while the draw button is still enabled or while the
    // model says the apparence was chosen. Example: after one Tirage the button is disabled; with
    // apparence_choosed false, the test is false || false, so the field becomes read-only.
    apparenceTextField.setEditable(model.apparence_choosed || apparencealéatoireButton.isEnabled() );
    /* les calculs */
    pluscinqpointsCheckBox.setSelected(model.plus_cinq_points_caractéristiques);
    // The five derived fields are made non-editable in initComponents, so this method is their
    // only writer; they are filled from the model's methods on each call.
    initiativeTextField.setText(model.initiative_pure());
    bonusdégatsTextField.setText(model.bonus_aux_dégats());
    pdsTextField.setText(model.PdS());
    pdbTextField.setText(model.PdB());
    pdmTextField.setText(model.PdM());
  }
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()
  {//GEN-BEGIN:initComponents
    // All components are created before any is configured, because later steps read one component
    // to set another, such as the buttons copying their row label's tooltip.
    caractéristiquesPanel = new JPanel();
    pluscinqpointsCheckBoxPanel = new JPanel();
    pluscinqpointsCheckBox = new JCheckBox();
    caraPanel = new JPanel();
    forcejLabelPanel = new JPanel();
    forcejLabel = new JLabel();
    fmButtonPanel = new JPanel();
    fmButton = new JButton();
    fpButtonPanel = new JPanel();
    fpButton = new JButton();
    forceTextFieldPanel = new JPanel();
    forceTextField = new JTextField();
    agilitéLabelPanel = new JPanel();
    agilitéLabel = new JLabel();
    agilitémButtonPanel = new JPanel();
    agilitémButton = new JButton();
    agilitépButtonPanel = new JPanel();
    agilitépButton = new JButton();
    agilitéTextFieldPanel = new JPanel();
    agilitéTextField = new JTextField();
    constitutionLabelPanel = new JPanel();
    constitutionLabel = new JLabel();
    constitutionmButton5Panel = new JPanel();
    constitutionmButton5 = new JButton();
    constitutionpButtonPanel = new JPanel();
    constitutionpButton = new JButton();
    constitutionTextFieldPanel = new JPanel();
    constitutionTextField = new JTextField();
    rapiditéLabelPanel = new JPanel();
    rapiditéLabel = new JLabel();
    rapiditémjButtonjPanel = new JPanel();
    rapiditémjButton7 = new JButton();
    rapiditépjButton8Panel = new JPanel();
    rapiditépjButton8 = new JButton();
    rapiditéTextFieldPanel = new JPanel();
    rapiditéTextField = new JTextField();
    intelligenceLabelPanel = new JPanel();
    intelligenceLabel = new JLabel();
    intelligencemjButton9Panel = new JPanel();
    intelligencemjButton9 = new JButton();
    intelligencepjButton10Panel = new JPanel();
    intelligencepjButton10 = new JButton();
    intelligenceTextFieldPanel = new JPanel();
    intelligenceTextField = new JTextField();
    volontéLabelPanel = new JPanel();
    volontéLabel = new JLabel();
    volontémjButton11Panel = new JPanel();
    volontémjButton11 = new JButton();
    volontépjButton12Panel = new JPanel();
    volontépjButton12 = new JButton();
    volontéTextFieldPanel = new JPanel();
    volontéTextField = new JTextField();
    auraLabelPanel = new JPanel();
    auraLabel = new JLabel();
    auramjButton13Panel = new JPanel();
    auramjButton13 = new JButton();
    aurapjButtonPanel = new JPanel();
    aurapjButton14 = new JButton();
    auraTextFieldPanel = new JPanel();
    auraTextField = new JTextField();
    perceptionLabelPanel = new JPanel();
    perceptionLabel = new JLabel();
    perceptionmjButtonPanel = new JPanel();
    perceptionmjButton15 = new JButton();
    perceptionpjButtonPanel = new JPanel();
    perceptionpjButton16 = new JButton();
    perceptionTextFieldPanel = new JPanel();
    perceptionTextField = new JTextField();
    jLabel4 = new JLabel();
    jLabel5 = new JLabel();
    jLabel14 = new JLabel();
    jLabel15 = new JLabel();
    apparencejLabelPanel = new JPanel();
    apparencejLabel8 = new JLabel();
    apparencechoosedCheckBoxPanel = new JPanel();
    apparencechoosedCheckBox = new JCheckBox();
    apparencealéatoirePanel = new JPanel();
    apparencealéatoireButton = new JButton();
    apparenceTextFieldPanel = new JPanel();
    apparenceTextField = new JTextField();
    jLabel16 = new JLabel();
    capacitéssecondairesPanel = new JPanel();
    capacitéssecondairesLabel = new JLabel();
    jPanel3 = new JPanel();
    initiativeLabel = new JLabel();
    initiativeTextFieldPanel = new JPanel();
    initiativeTextField = new JTextField();
    separatorLabel = new JLabel();
    jLabel6 = new JLabel();
    bonusdégatsLabel = new JLabel();
    bonusdégatsTextFieldPanel = new JPanel();
    bonusdégatsTextField = new JTextField();
    jLabel7 = new JLabel();
    jLabel8 = new JLabel();
    pdsLabel = new JLabel();
    pdsTextFieldPanel = new JPanel();
    pdsTextField = new JTextField();
    jLabel9 = new JLabel();
    jLabel10 = new JLabel();
    pdbLabel = new JLabel();
    pdbTextFieldPanel = new JPanel();
    pdbTextField = new JTextField();
    jLabel11 = new JLabel();
    jLabel12 = new JLabel();
    pdmLabel = new JLabel();
    pdmTextFieldPanel = new JPanel();
    pdmTextField = new JTextField();
    
    // The outer panel holds only caractéristiquesPanel, at CENTER, added last in this method.
    setLayout(new BorderLayout());

    setBackground(IHM_constantes.couleur_de_fond);
    setName("Caractéristiques");
    caractéristiquesPanel.setLayout(new BorderLayout());

    caractéristiquesPanel.setBackground(IHM_constantes.couleur_de_fond);
    caractéristiquesPanel.setName("Caractéristiques");
    pluscinqpointsCheckBoxPanel.setBackground(IHM_constantes.couleur_de_fond);
    // This tooltip is fixed text shown to the user; nothing in this class enforces the limit it
    // mentions.
    pluscinqpointsCheckBox.setToolTipText("permet également d'atteindre 20 dans les caractéristiques");
    // Set here as well as in update(), so the box is correct even before update() has ever run.
    pluscinqpointsCheckBox.setSelected(model.plus_cinq_points_caractéristiques);
    // The concatenation yields "+5 points pour les caractéristiques (1 PCar)".
    pluscinqpointsCheckBox.setText("+"+5+" points pour les caractéristiques (1 PCar)");
    // The anonymous listener only forwards to a named handler; the handler passes the new
    // selection state to the controller.
    pluscinqpointsCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        pluscinqpointsCheckBoxActionPerformed(evt);
      }
    });

    pluscinqpointsCheckBoxPanel.add(pluscinqpointsCheckBox);

    caractéristiquesPanel.add(pluscinqpointsCheckBoxPanel, BorderLayout.NORTH);

    // 8 characteristic rows of 4 cells, 4 blank labels, 4 apparence cells and jLabel16 make 41
    // components. With 11 rows, GridLayout uses ceil(41/11) = 4 columns. So rows 1 to 8 are the
    // characteristics, row 9 is blank, row 10 is apparence and row 11 holds jLabel16 alone.
    caraPanel.setLayout(new GridLayout(11, 4));

    caraPanel.setBackground(IHM_constantes.couleur_de_fond);
    // Each cell's component sits in its own JPanel, whose default FlowLayout keeps it at its
    // preferred size instead of letting the grid stretch it to fill the cell.
    forcejLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    forcejLabel.setText("Force");
    forcejLabel.setToolTipText("For");
    // The derived-value labels are aligned RIGHT instead, so they sit against their fields.
    forcejLabel.setHorizontalAlignment(SwingConstants.CENTER);
    forcejLabelPanel.add(forcejLabel);

    caraPanel.add(forcejLabelPanel);

    fmButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    // The button copies the label's tooltip, so the label's tooltip must be set before this line
    // or the button gets none. Both buttons of a row then show the same abbreviation, here "For".
    fmButton.setToolTipText(forcejLabel.getToolTipText());
    fmButton.setText("-");
    fmButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        // Decreases force by one step through the controller; the text field is only refreshed
        // when update() runs.
        fmButtonActionPerformed(evt);
      }
    });

    fmButtonPanel.add(fmButton);

    caraPanel.add(fmButtonPanel);

    fpButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    fpButton.setToolTipText(forcejLabel.getToolTipText());
    fpButton.setText("+");
    fpButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        // Increases force through the controller, again leaving the display to update().
        fpButtonActionPerformed(evt);
      }
    });

    fpButtonPanel.add(fpButton);

    caraPanel.add(fpButtonPanel);

    forceTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    // The width is set to about three characters; this does not limit how much text can be typed.
    forceTextField.setColumns(3);
    // Enter fires this action, and leaving the field fires focusLost below; both call
    // force_validated. Pressing Enter and then tabbing away therefore sends the same text to the
    // controller twice.
    forceTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        forceTextFieldActionPerformed(evt);
      }
    });

    forceTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        forceTextFieldFocusLost(evt);
      }
    });

    // keyTyped runs before the field inserts the character, so whatever
    // Saisies.let_only_digits_and_backspace does with the event can keep a key out of the field.
    forceTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        forceTextFieldKeyTyped(evt);
      }
    });

    forceTextFieldPanel.add(forceTextField);

    caraPanel.add(forceTextFieldPanel);

    // The agilité row repeats the force pattern: label, minus button, plus button, field, each in
    // a wrapper panel and added in that order so they fill one grid row.
    agilitéLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    agilitéLabel.setText("Agilité");
    agilitéLabel.setToolTipText("Agi");
    agilitéLabel.setHorizontalAlignment(SwingConstants.CENTER);
    agilitéLabelPanel.add(agilitéLabel);

    caraPanel.add(agilitéLabelPanel);

    agilitémButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    agilitémButton.setToolTipText(agilitéLabel.getToolTipText());
    agilitémButton.setText("-");
    agilitémButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        agilitémButtonActionPerformed(evt);
      }
    });

    agilitémButtonPanel.add(agilitémButton);

    caraPanel.add(agilitémButtonPanel);

    agilitépButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    agilitépButton.setToolTipText(agilitéLabel.getToolTipText());
    agilitépButton.setText("+");
    agilitépButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        agilitépButtonActionPerformed(evt);
      }
    });

    agilitépButtonPanel.add(agilitépButton);

    caraPanel.add(agilitépButtonPanel);

    agilitéTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    agilitéTextField.setColumns(3);
    agilitéTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        agilitéTextFieldActionPerformed(evt);
      }
    });

    agilitéTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        agilitéTextFieldFocusLost(evt);
      }
    });

    agilitéTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        agilitéTextFieldKeyTyped(evt);
      }
    });

    agilitéTextFieldPanel.add(agilitéTextField);

    caraPanel.add(agilitéTextFieldPanel);

    // The constitution row follows the same four-cell pattern; only the button field names differ.
    constitutionLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    constitutionLabel.setText("Constitution");
    constitutionLabel.setToolTipText("Co");
    constitutionLabel.setHorizontalAlignment(SwingConstants.CENTER);
    constitutionLabelPanel.add(constitutionLabel);

    caraPanel.add(constitutionLabelPanel);

    constitutionmButton5Panel.setBackground(IHM_constantes.couleur_de_fond);
    constitutionmButton5.setToolTipText(constitutionLabel.getToolTipText());
    constitutionmButton5.setText("-");
    constitutionmButton5.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        constitutionmButton5ActionPerformed(evt);
      }
    });

    constitutionmButton5Panel.add(constitutionmButton5);

    caraPanel.add(constitutionmButton5Panel);

    constitutionpButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    constitutionpButton.setToolTipText(constitutionLabel.getToolTipText());
    constitutionpButton.setText("+");
    constitutionpButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        constitutionpButtonActionPerformed(evt);
      }
    });

    constitutionpButtonPanel.add(constitutionpButton);

    caraPanel.add(constitutionpButtonPanel);

    constitutionTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    constitutionTextField.setColumns(3);
    constitutionTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        constitutionTextFieldActionPerformed(evt);
      }
    });

    constitutionTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        constitutionTextFieldFocusLost(evt);
      }
    });

    constitutionTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        constitutionTextFieldKeyTyped(evt);
      }
    });

    constitutionTextFieldPanel.add(constitutionTextField);

    caraPanel.add(constitutionTextFieldPanel);

    // The rapidité row follows the same pattern; its minus button's wrapper is
    // rapiditémjButtonjPanel.
    rapiditéLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    rapiditéLabel.setText("Rapidité");
    rapiditéLabel.setToolTipText("Rap");
    rapiditéLabel.setHorizontalAlignment(SwingConstants.CENTER);
    rapiditéLabelPanel.add(rapiditéLabel);

    caraPanel.add(rapiditéLabelPanel);

    rapiditémjButtonjPanel.setBackground(IHM_constantes.couleur_de_fond);
    rapiditémjButton7.setToolTipText(rapiditéLabel.getToolTipText());
    rapiditémjButton7.setText("-");
    rapiditémjButton7.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        rapiditémjButton7ActionPerformed(evt);
      }
    });

    rapiditémjButtonjPanel.add(rapiditémjButton7);

    caraPanel.add(rapiditémjButtonjPanel);

    rapiditépjButton8Panel.setBackground(IHM_constantes.couleur_de_fond);
    rapiditépjButton8.setToolTipText(rapiditéLabel.getToolTipText());
    rapiditépjButton8.setText("+");
    rapiditépjButton8.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        rapiditépjButton8ActionPerformed(evt);
      }
    });

    rapiditépjButton8Panel.add(rapiditépjButton8);

    caraPanel.add(rapiditépjButton8Panel);

    rapiditéTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    rapiditéTextField.setColumns(3);
    rapiditéTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        rapiditéTextFieldActionPerformed(evt);
      }
    });

    rapiditéTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        rapiditéTextFieldFocusLost(evt);
      }
    });

    rapiditéTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        rapiditéTextFieldKeyTyped(evt);
      }
    });

    rapiditéTextFieldPanel.add(rapiditéTextField);

    caraPanel.add(rapiditéTextFieldPanel);

    // The intelligence row follows the same four-cell pattern.
    intelligenceLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    intelligenceLabel.setText("Intelligence");
    intelligenceLabel.setToolTipText("Int");
    intelligenceLabel.setHorizontalAlignment(SwingConstants.CENTER);
    intelligenceLabelPanel.add(intelligenceLabel);

    caraPanel.add(intelligenceLabelPanel);

    intelligencemjButton9Panel.setBackground(IHM_constantes.couleur_de_fond);
    intelligencemjButton9.setToolTipText(intelligenceLabel.getToolTipText());
    intelligencemjButton9.setText("-");
    intelligencemjButton9.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        intelligencemjButton9ActionPerformed(evt);
      }
    });

    intelligencemjButton9Panel.add(intelligencemjButton9);

    caraPanel.add(intelligencemjButton9Panel);

    intelligencepjButton10Panel.setBackground(IHM_constantes.couleur_de_fond);
    intelligencepjButton10.setToolTipText(intelligenceLabel.getToolTipText());
    intelligencepjButton10.setText("+");
    intelligencepjButton10.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        intelligencepjButton10ActionPerformed(evt);
      }
    });

    intelligencepjButton10Panel.add(intelligencepjButton10);

    caraPanel.add(intelligencepjButton10Panel);

    intelligenceTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    intelligenceTextField.setColumns(3);
    intelligenceTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        intelligenceTextFieldActionPerformed(evt);
      }
    });

    intelligenceTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        intelligenceTextFieldFocusLost(evt);
      }
    });

    intelligenceTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        intelligenceTextFieldKeyTyped(evt);
      }
    });

    intelligenceTextFieldPanel.add(intelligenceTextField);

    caraPanel.add(intelligenceTextFieldPanel);

    // The volonté row follows the same four-cell pattern.
    volontéLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    volontéLabel.setText("Volonté");
    volontéLabel.setToolTipText("Vol");
    volontéLabel.setHorizontalAlignment(SwingConstants.CENTER);
    volontéLabelPanel.add(volontéLabel);

    caraPanel.add(volontéLabelPanel);

    volontémjButton11Panel.setBackground(IHM_constantes.couleur_de_fond);
    volontémjButton11.setToolTipText(volontéLabel.getToolTipText());
    volontémjButton11.setText("-");
    volontémjButton11.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        volontémjButton11ActionPerformed(evt);
      }
    });

    volontémjButton11Panel.add(volontémjButton11);

    caraPanel.add(volontémjButton11Panel);

    volontépjButton12Panel.setBackground(IHM_constantes.couleur_de_fond);
    volontépjButton12.setToolTipText(volontéLabel.getToolTipText());
    volontépjButton12.setText("+");
    volontépjButton12.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        volontépjButton12ActionPerformed(evt);
      }
    });

    volontépjButton12Panel.add(volontépjButton12);

    caraPanel.add(volontépjButton12Panel);

    volontéTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    volontéTextField.setColumns(3);
    volontéTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        volontéTextFieldActionPerformed(evt);
      }
    });

    volontéTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        volontéTextFieldFocusLost(evt);
      }
    });

    volontéTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        volontéTextFieldKeyTyped(evt);
      }
    });

    volontéTextFieldPanel.add(volontéTextField);

    caraPanel.add(volontéTextFieldPanel);

    // The aura row follows the same four-cell pattern.
    auraLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    auraLabel.setText("Aura");
    auraLabel.setToolTipText("Aur");
    auraLabel.setHorizontalAlignment(SwingConstants.CENTER);
    auraLabelPanel.add(auraLabel);

    caraPanel.add(auraLabelPanel);

    auramjButton13Panel.setBackground(IHM_constantes.couleur_de_fond);
    auramjButton13.setToolTipText(auraLabel.getToolTipText());
    auramjButton13.setText("-");
    auramjButton13.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        auramjButton13ActionPerformed(evt);
      }
    });

    auramjButton13Panel.add(auramjButton13);

    caraPanel.add(auramjButton13Panel);

    aurapjButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    aurapjButton14.setToolTipText(auraLabel.getToolTipText());
    aurapjButton14.setText("+");
    aurapjButton14.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        aurapjButton14ActionPerformed(evt);
      }
    });

    aurapjButtonPanel.add(aurapjButton14);

    caraPanel.add(aurapjButtonPanel);

    auraTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    auraTextField.setColumns(3);
    auraTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        auraTextFieldActionPerformed(evt);
      }
    });

    auraTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        auraTextFieldFocusLost(evt);
      }
    });

    auraTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        auraTextFieldKeyTyped(evt);
      }
    });

    auraTextFieldPanel.add(auraTextField);

    caraPanel.add(auraTextFieldPanel);

    // The perception row is the last of the eight characteristic rows.
    perceptionLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    perceptionLabel.setText("Perception");
    perceptionLabel.setToolTipText("Per");
    perceptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
    perceptionLabelPanel.add(perceptionLabel);

    caraPanel.add(perceptionLabelPanel);

    perceptionmjButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    perceptionmjButton15.setToolTipText(perceptionLabel.getToolTipText());
    perceptionmjButton15.setText("-");
    perceptionmjButton15.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        perceptionmjButton15ActionPerformed(evt);
      }
    });

    perceptionmjButtonPanel.add(perceptionmjButton15);

    caraPanel.add(perceptionmjButtonPanel);

    perceptionpjButtonPanel.setBackground(IHM_constantes.couleur_de_fond);
    perceptionpjButton16.setToolTipText(perceptionLabel.getToolTipText());
    perceptionpjButton16.setText("+");
    perceptionpjButton16.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        perceptionpjButton16ActionPerformed(evt);
      }
    });

    perceptionpjButtonPanel.add(perceptionpjButton16);

    caraPanel.add(perceptionpjButtonPanel);

    perceptionTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    perceptionTextField.setColumns(3);
    perceptionTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        perceptionTextFieldActionPerformed(evt);
      }
    });

    perceptionTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        perceptionTextFieldFocusLost(evt);
      }
    });

    perceptionTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        perceptionTextFieldKeyTyped(evt);
      }
    });

    perceptionTextFieldPanel.add(perceptionTextField);

    caraPanel.add(perceptionTextFieldPanel);

    // These four unnamed labels fill grid row 9, which leaves an empty line between perception and
    // apparence.
    caraPanel.add(jLabel4);

    caraPanel.add(jLabel5);

    caraPanel.add(jLabel14);

    caraPanel.add(jLabel15);

    apparencejLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
    apparencejLabel8.setText("Apparence");
    apparencejLabel8.setToolTipText("App");
    apparencejLabel8.setHorizontalAlignment(SwingConstants.CENTER);
    apparencejLabelPanel.add(apparencejLabel8);

    caraPanel.add(apparencejLabelPanel);

    apparencechoosedCheckBoxPanel.setBackground(IHM_constantes.couleur_de_fond);
    // Shows the model's flag from the start, as update() does later.
    apparencechoosedCheckBox.setSelected(model.apparence_choosed);
    apparencechoosedCheckBox.setText("Choix de l'Apparence (1 PCar)");
    // Toggling sends the new state to the controller; whether the apparence field is editable
    // changes only on the next update().
    apparencechoosedCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        apparencechoosedCheckBoxActionPerformed(evt);
      }
    });

    apparencechoosedCheckBoxPanel.add(apparencechoosedCheckBox);

    caraPanel.add(apparencechoosedCheckBoxPanel);

    // Unlike the other wrappers, apparencealéatoirePanel gets no background colour here.
    apparencealéatoireButton.setToolTipText("Tirage aléatoire de l'Apparence");
    apparencealéatoireButton.setText("Tirage");
    // A click disables this button before the draw. Nothing in this class enables it again, so
    // each panel allows at most one draw from this button.
    apparencealéatoireButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        apparencealéatoireButtonActionPerformed(evt);
      }
    });

    apparencealéatoirePanel.add(apparencealéatoireButton);

    caraPanel.add(apparencealéatoirePanel);

    apparenceTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    // The apparence field gets the same Enter, focus-loss and key-filter triplet as the other
    // eight.
    apparenceTextField.setColumns(3);
    apparenceTextField.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        apparenceTextFieldActionPerformed(evt);
      }
    });

    apparenceTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        apparenceTextFieldFocusLost(evt);
      }
    });

    apparenceTextField.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent evt)
      {
        apparenceTextFieldKeyTyped(evt);
      }
    });

    apparenceTextFieldPanel.add(apparenceTextField);

    caraPanel.add(apparenceTextFieldPanel);

    // Component 41, placed alone in the grid's eleventh row.
    caraPanel.add(jLabel16);

    caractéristiquesPanel.add(caraPanel, BorderLayout.CENTER);

    // Title at NORTH and the five derived values in the grid at CENTER.
    capacitéssecondairesPanel.setLayout(new BorderLayout());

    capacitéssecondairesPanel.setBackground(IHM_constantes.couleur_de_fond);
    capacitéssecondairesLabel.setText("Capacités secondaires");
    capacitéssecondairesLabel.setForeground(Color.black);
    capacitéssecondairesPanel.add(capacitéssecondairesLabel, BorderLayout.NORTH);

    // 5 rows of label, field and two blank labels would be 20 cells. The last row stops after the
    // PdM field, giving 18 components, so GridLayout computes ceil(18/5) = 4 columns.
    jPanel3.setLayout(new GridLayout(5, 4));

    jPanel3.setBackground(IHM_constantes.couleur_de_fond);
    initiativeLabel.setText("Initiative :");
    // This tooltip is fixed text; the value in the field comes from model.initiative_pure() and is
    // not worked out here.
    initiativeLabel.setToolTipText("Niv + Rapidité");
    initiativeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jPanel3.add(initiativeLabel);

    initiativeTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    // The derived fields cannot be typed into, so they have no listeners and change only through
    // update().
    initiativeTextField.setEditable(false);
    initiativeTextField.setColumns(3);
    initiativeTextFieldPanel.add(initiativeTextField);

    jPanel3.add(initiativeTextFieldPanel);

    jPanel3.add(separatorLabel);

    jPanel3.add(jLabel6);

    bonusdégatsLabel.setText("Bonus aux dégats : ");
    bonusdégatsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jPanel3.add(bonusdégatsLabel);

    bonusdégatsTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    bonusdégatsTextField.setEditable(false);
    bonusdégatsTextField.setColumns(3);
    bonusdégatsTextFieldPanel.add(bonusdégatsTextField);

    jPanel3.add(bonusdégatsTextFieldPanel);

    jPanel3.add(jLabel7);

    jPanel3.add(jLabel8);

    pdsLabel.setText("PdS : ");
    pdsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jPanel3.add(pdsLabel);

    pdsTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    pdsTextField.setEditable(false);
    pdsTextField.setColumns(3);
    pdsTextFieldPanel.add(pdsTextField);

    jPanel3.add(pdsTextFieldPanel);

    jPanel3.add(jLabel9);

    jPanel3.add(jLabel10);

    pdbLabel.setText("PdB : ");
    pdbLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jPanel3.add(pdbLabel);

    pdbTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    pdbTextField.setEditable(false);
    pdbTextField.setColumns(3);
    pdbTextFieldPanel.add(pdbTextField);

    jPanel3.add(pdbTextFieldPanel);

    jPanel3.add(jLabel11);

    jPanel3.add(jLabel12);

    pdmLabel.setText("PdM : ");
    pdmLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jPanel3.add(pdmLabel);

    pdmTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
    pdmTextField.setEditable(false);
    pdmTextField.setColumns(3);
    pdmTextFieldPanel.add(pdmTextField);

    jPanel3.add(pdmTextFieldPanel);

    capacitéssecondairesPanel.add(jPanel3, BorderLayout.CENTER);

    // The derived values sit under the characteristic grid, inside caractéristiquesPanel.
    caractéristiquesPanel.add(capacitéssecondairesPanel, BorderLayout.SOUTH);

    add(caractéristiquesPanel, BorderLayout.CENTER);

  }//GEN-END:initComponents

	private void apparencealéatoireButtonActionPerformed(ActionEvent evt) {
		apparencealéatoireButton.setEnabled(false);
		if (contrôleur != null)
			contrôleur.tirage_aléatoire_apparence(random);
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

	/**
	 * Sends the checkbox's current state, so each click toggles the controller's flag to match the
	 * box.
	 */
	private void apparencechoosedCheckBoxActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.apparence_choosed(
					apparencechoosedCheckBox.isSelected());
	}

	/**
	 * Sends the new checkbox state; the tooltips' ranges, which come from the controller, refresh
	 * only on the next update().
	 */
	private void pluscinqpointsCheckBoxActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.plus_cinq_points_caractéristiques(
					pluscinqpointsCheckBox.isSelected());
	}

	/**
	 * The focus and key handlers are final and package-visible, while the action handlers are
	 * private; all of them lead to the same validators.
	 */
	final void apparenceTextFieldFocusLost(FocusEvent evt) {
		apparence_validated();
	}

	/**
	 * Enter in the apparence field; it shares apparence_validated with focus loss.
	 */
	private void apparenceTextFieldActionPerformed(ActionEvent evt) {
		apparence_validated();
	}

	/**
	 * The perception, aura, volonté, intelligence, rapidité and constitution pairs below each
	 * route both Enter and focus loss to one validator per characteristic.
	 */
	final void perceptionTextFieldFocusLost(FocusEvent evt) {
		perception_validated();
	}

	private void perceptionTextFieldActionPerformed(ActionEvent evt) {
		perception_validated();
	}

	final void auraTextFieldFocusLost(FocusEvent evt) {
		aura_validated();
	}

	private void auraTextFieldActionPerformed(ActionEvent evt) {
		aura_validated();
	}

	final void volontéTextFieldFocusLost(FocusEvent evt) {
		volonté_validated();
	}

	private void volontéTextFieldActionPerformed(ActionEvent evt) {
		volonté_validated();
	}

	final void intelligenceTextFieldFocusLost(FocusEvent evt) {
		intelligence_validated();
	}

	private void intelligenceTextFieldActionPerformed(ActionEvent evt) {
		intelligence_validated();
	}

	final void rapiditéTextFieldFocusLost(FocusEvent evt) {
		rapidité_validated();
	}

	private void rapiditéTextFieldActionPerformed(ActionEvent evt) {
		rapidité_validated();
	}

	final void constitutionTextFieldFocusLost(FocusEvent evt) {
		constitution_validated();
	}

	private void constitutionTextFieldActionPerformed(ActionEvent evt) {
		constitution_validated();
	}

	/**
	 * All nine key handlers pass the event to the same Saisies method, so every characteristic
	 * field applies one shared key rule.
	 */
	final void apparenceTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void perceptionTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void auraTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void volontéTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void intelligenceTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void rapiditéTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void constitutionTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	/**
	 * Each plus or minus handler names its characteristic explicitly; copying one to add a new
	 * characteristic means changing that constant as well as the button name.
	 */
	private void perceptionpjButton16ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.perception);
	}

	/**
	 * Decreases perception; the field shows the new value only after update().
	 */
	private void perceptionmjButton15ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.perception);
	}

	/**
	 * Increases aura through the controller.
	 */
	private void aurapjButton14ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.aura);
	}

	/**
	 * Decreases aura through the controller.
	 */
	private void auramjButton13ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.aura);
	}

	/**
	 * Increases volonté through the controller.
	 */
	private void volontépjButton12ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.volonté);
	}

	/**
	 * Decreases volonté through the controller.
	 */
	private void volontémjButton11ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.volonté);
	}

	/**
	 * Increases intelligence through the controller.
	 */
	private void intelligencepjButton10ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.intelligence);
	}

	/**
	 * Decreases intelligence through the controller.
	 */
	private void intelligencemjButton9ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.intelligence);
	}

	/**
	 * Increases rapidité through the controller.
	 */
	private void rapiditépjButton8ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.rapidité);
	}

	/**
	 * Decreases rapidité through the controller.
	 */
	private void rapiditémjButton7ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.rapidité);
	}

	/**
	 * Increases constitution through the controller.
	 */
	private void constitutionpButtonActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.constitution);
	}

	/**
	 * Decreases constitution through the controller.
	 */
	private void constitutionmButton5ActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.constitution);
	}

	/**
	 * Agilité's key, focus and action handlers sit here rather than with the other characteristics
	 * but behave the same way.
	 */
	final void agilitéTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void agilitéTextFieldFocusLost(FocusEvent evt) {
		agilité_validated();
	}

	private void agilitéTextFieldActionPerformed(ActionEvent evt) {
		agilité_validated();
	}

	/**
	 * Increases agilité through the controller.
	 */
	private void agilitépButtonActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.agilité);
	}

	/**
	 * Decreases agilité through the controller.
	 */
	private void agilitémButtonActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.agilité);
	}

	/**
	 * Decreases force through the controller.
	 */
	private void fmButtonActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_moins(Caractéristiques.force);
	}

	/**
	 * Increases force through the controller.
	 */
	private void fpButtonActionPerformed(ActionEvent evt) {
		if (contrôleur != null)
			contrôleur.caractéristique_plus(Caractéristiques.force);
	}

	final void forceTextFieldKeyTyped(KeyEvent evt) {
		Saisies.let_only_digits_and_backspace(evt);
	}

	final void forceTextFieldFocusLost(FocusEvent evt) {
		force_validated();
	}

	private void forceTextFieldActionPerformed(ActionEvent evt) {
		force_validated();
	}

	/**
	 * Passes the raw field text, possibly empty, to set_caractéristique. Only when it returns true
	 * is the field rewritten from the model, so it shows the stored form of the value. When it
	 * returns false, the typed text stays and the field no longer matches the model until
	 * update(). Example: typing "12" that the controller accepts leaves the field holding
	 * valeur_caractéristique(force).
	 */
	private void force_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.force, forceTextField.getText()))
			forceTextField.setText(model.valeur_caractéristique(Caractéristiques.force));
	}

	/**
	 * Same accept-then-rewrite rule as force_validated, for agilité.
	 */
	private void agilité_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.agilité, agilitéTextField.getText()))
			agilitéTextField.setText(model.valeur_caractéristique(Caractéristiques.agilité));
	}

	/**
	 * Same accept-then-rewrite rule, for constitution.
	 */
	private void constitution_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.constitution, constitutionTextField.getText()))
			constitutionTextField.setText(model.valeur_caractéristique(Caractéristiques.constitution));
	}

	/**
	 * Same accept-then-rewrite rule, for rapidité.
	 */
	private void rapidité_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.rapidité, rapiditéTextField.getText()))
			rapiditéTextField.setText(model.valeur_caractéristique(Caractéristiques.rapidité));
	}

	/**
	 * Same accept-then-rewrite rule, for intelligence.
	 */
	private void intelligence_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.intelligence, intelligenceTextField.getText()))
			intelligenceTextField.setText(model.valeur_caractéristique(Caractéristiques.intelligence));

	}

	/**
	 * Same accept-then-rewrite rule, for volonté.
	 */
	private void volonté_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.volonté, volontéTextField.getText()))
			volontéTextField.setText(model.valeur_caractéristique(Caractéristiques.volonté));
	}

	/**
	 * Same accept-then-rewrite rule, for aura.
	 */
	private void aura_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.aura, auraTextField.getText()))
			auraTextField.setText(model.valeur_caractéristique(Caractéristiques.aura));
	}

	/**
	 * Same accept-then-rewrite rule, for perception.
	 */
	private void perception_validated() {
		if (contrôleur != null
				&& contrôleur.set_caractéristique(Caractéristiques.perception, perceptionTextField.getText()))
			perceptionTextField.setText(model.valeur_caractéristique(Caractéristiques.perception));
	}

	/**
	 * Unlike the other validators, set_apparence returns nothing that is checked here, and the
	 * field is always reset from the model afterwards.
	 */
	private void apparence_validated() {
		if (contrôleur != null)
			contrôleur.set_apparence(apparenceTextField.getText());
		// This reset runs whether or not the controller accepted the text, and even when the
		// controller is null. Example: if the model holds an apparence value and the user types
		// text the controller refuses, the field reverts to the stored value at once.
		apparenceTextField.setText(model.valeur_caractéristique(Caractéristiques.apparence));
	}


}
