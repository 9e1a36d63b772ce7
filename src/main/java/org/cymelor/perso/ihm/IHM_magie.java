/*
 * Swing panel that shows and edits the magic choices of a Personnage: the magic type, the main
 * specialty, the general list, four secondary specialties with three access-bonus radio buttons
 * each, and the number of spell circles. The panel never writes the model itself. Each widget
 * handler forwards the user's choice to a Contrôleur method, and the controller pushes state back
 * by calling update, select_magie or select_magie_divine, valider_magie and
 * valider_spécialités_secondaires, which read Personnage fields. The main slot and each secondary
 * slot hold two combo boxes in the same cell, one listing Spue9cialitue9s_de_magie and one listing
 * Spue9cialitue9s_de_magie_divine, and the select methods show exactly one of the pair. Components
 * exist only when both constructor arguments are non-null.
 */
package org.cymelor.perso.ihm;

import java.util.Random;

import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.personnage.Spue9cialitue9s;
import org.cymelor.perso.personnage.Spue9cialitue9s_de_magie;
import org.cymelor.perso.personnage.Spue9cialitue9s_de_magie_divine;
import org.cymelor.perso.personnage.Types_de_magie;

/**
 * Implementing IHM_constantes gives access to couleur_de_fond, which initComponents applies as the
 * background of this panel and of each sub-panel so the filler cells blend in.
 */
public class IHM_magie extends javax.swing.JPanel implements IHM_constantes {
    
    /**
     * Caption of the first bonus radio button. All five bonus rows share it (the general list plus
     * four secondary specialties), so editing it relabels every row at once.
     */
    private static String accès_cercle_3       = "3°";
    /**
     * Caption of the middle bonus button. Its tooltip describes going from 3rd-circle access to
     * 7th-circle access rather than buying the 7th directly.
     */
    private static String accès_cercle_3_à_7   = "du 3° au 7°";
    /**
     * Caption of the third bonus button, shared by all five rows like the two strings above.
     */
    private static String accès_cercle_7       = "7°";

    /**
     * Character whose magic fields every display method reads. The panel only reads it, and
     * changes reach it through the controller.
     */
    private Personnage model;
    /**
     * Target of every user action. Each ActionListener in initComponents ends in one call on this
     * object.
     */
    private Contrôleur     contrôleur;
    private Random random = new Random();
    
    /**
     * The controller and the character are stored before any component is built, because
     * initComponents and the handlers it wires both rely on them.
     */
    public IHM_magie(Contrôleur contrôleur, Personnage perso) {
        this.contrôleur = contrôleur;
        model = perso;
        // If either argument is null, initComponents is skipped and every component field stays
        // null. Callers must then avoid update, the select methods and the valider methods, since
        // each one dereferences those fields.
        if (model != null && this.contrôleur != null) {
            initComponents();
        }
    }
    
    /**
     * Copies the character's current state into the widgets. It selects the magic type, fills the
     * read-only text fields and sets each bonus radio button by comparing the PCar spent on that
     * row with the cost table entry for each access level.
     */
    public void update() {
        // JComboBox.setSelectedItem fires the box's action listener, so this line also runs
        // typemagieComboBoxActionPerformed and calls contrôleur.choix_type_magie with the model's
        // current type.
        typemagieComboBox.setSelectedItem(model.type_de_magie);
        // Read-only field showing the main-specialty access text that the character's profession
        // computes.
        listeprincipaleTextField.setText(model.profession.accès_spécialité_principale_string());
        // When there is no general list, the name field is cleared.
        if (model.liste_générale != null)
            listegénéralenomTextField.setText(model.liste_générale.toString());
        else listegénéralenomTextField.setText("");
        // The level text comes from the character even when the general list is null, so this
        // field is refreshed independently of the name field above.
        listegénéralenivTextField.setText(model.accès_liste_générale());
        // The three general-list buttons are not grouped, so selection is derived purely from the
        // model. A row whose PCar value equals coût_pcar_accès_amélioré[accès3] checks only this
        // button, provided the three table entries differ. A value matching no entry leaves all
        // three unchecked. setSelected does not fire ActionListeners, so this sync does not call
        // liste_générale_bonus back.
        listegénéraleaccès3RadioButton.setSelected(model.pcar_pour_bonus_liste_générale == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        // Same comparison against the accès3à7 entry of the cost table, which corresponds to the
        // middle option.
        listegénéraleaccès3à7RadioButton.setSelected(model.pcar_pour_bonus_liste_générale == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        // Same comparison against the accès7 entry of the cost table.
        listegénéraleaccès7RadioButton.setSelected(model.pcar_pour_bonus_liste_générale == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Secondary specialties are addressed by index 0 to 3, and the model's bonus array must
        // hold at least four entries for the accesses below.
        spécialitésecondaire1nivTextField.setText(model.accès_spécialités_secondaires(0));
        // Row 1 repeats the general-list pattern, with the PCar value stored for secondary
        // specialty 0 compared against each cost entry in turn.
        spécialitésecondaire1accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[0] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire1accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[0] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire1accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[0] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Row 2 reads secondary specialty 1. The index is always one less than the number in the
        // widget name.
        spécialitésecondaire2nivTextField.setText(model.accès_spécialités_secondaires(1));
        spécialitésecondaire2accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[1] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire2accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[1] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire2accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[1] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Row 3 uses index 2 for both its level text and its bonus comparisons.
        spécialitésecondaire3nivTextField.setText(model.accès_spécialités_secondaires(2));
        spécialitésecondaire3accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[2] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire3accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[2] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire3accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[2] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Row 4 uses index 3, the last slot of pcar_pour_bonus_spécialités_secondaires that this
        // panel reads.
        spécialitésecondaire4nivTextField.setText(model.accès_spécialités_secondaires(3));
        spécialitésecondaire4accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[3] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire4accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[3] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire4accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[3] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Number of spell circles as the character reports it, shown in a non-editable field.
        nbcerclesTextField.setText(model.nb_cercles_sorts());
       
    }
    
    /**
     * Switches the panel to the arcane lists. The miracle boxes are hidden and the sort boxes
     * shown, which works because each pair shares one FlowLayout cell. The model's current choices
     * are then selected in the now-visible boxes.
     */
    public void select_magie() {
        listeprincipalemiraclesComboBox.setVisible(false);
        spécialitésecondaire1miraclesComboBox.setVisible(false);
        spécialitésecondaire2miraclesComboBox.setVisible(false);
        spécialitésecondaire3miraclesComboBox.setVisible(false);
        spécialitésecondaire4miraclesComboBox.setVisible(false);
        // Shown boxes take the hidden ones' place in the same cell without changing the 6×4 grid.
        listeprincipalesortsComboBox.setVisible(true);
        spécialitésecondaire1sortsComboBox.setVisible(true);
        spécialitésecondaire2sortsComboBox.setVisible(true);
        spécialitésecondaire3sortsComboBox.setVisible(true);
        spécialitésecondaire4sortsComboBox.setVisible(true);
        // For a non-editable box, setSelectedItem ignores an item that is not in its list, so a
        // divine specialty stored in the model leaves this box's selection unchanged. When the
        // selection is applied, the action listener fires and calls choix_liste_principale.
        listeprincipalesortsComboBox.setSelectedItem(model.liste_principale);
        // Each secondary box is selected from the model slot with the same index, and the listener
        // forwards it through set_spécialités_secondaires with that index.
        spécialitésecondaire1sortsComboBox.setSelectedItem(model.spécialités_secondaires[0]);
        spécialitésecondaire2sortsComboBox.setSelectedItem(model.spécialités_secondaires[1]);
        spécialitésecondaire3sortsComboBox.setSelectedItem(model.spécialités_secondaires[2]);
        spécialitésecondaire4sortsComboBox.setSelectedItem(model.spécialités_secondaires[3]);
    }
    
    /**
     * Mirror of select_magie for divine magic. The sort boxes are hidden, the miracle boxes shown,
     * and the same model values are selected in the miracle lists.
     */
    public void select_magie_divine() {
        listeprincipalesortsComboBox.setVisible(false);
        spécialitésecondaire1sortsComboBox.setVisible(false);
        spécialitésecondaire2sortsComboBox.setVisible(false);
        spécialitésecondaire3sortsComboBox.setVisible(false);
        spécialitésecondaire4sortsComboBox.setVisible(false);
        listeprincipalemiraclesComboBox.setVisible(true);
        spécialitésecondaire1miraclesComboBox.setVisible(true);
        spécialitésecondaire2miraclesComboBox.setVisible(true);
        spécialitésecondaire3miraclesComboBox.setVisible(true);
        spécialitésecondaire4miraclesComboBox.setVisible(true);
        // If the model holds an arcane specialty, the miracle box keeps its current selection
        // because that item is not in its list.
        listeprincipalemiraclesComboBox.setSelectedItem(model.liste_principale);
        spécialitésecondaire1miraclesComboBox.setSelectedItem(model.spécialités_secondaires[0]);
        spécialitésecondaire2miraclesComboBox.setSelectedItem(model.spécialités_secondaires[1]);
        spécialitésecondaire3miraclesComboBox.setSelectedItem(model.spécialités_secondaires[2]);
        spécialitésecondaire4miraclesComboBox.setSelectedItem(model.spécialités_secondaires[3]);
    }

    /**
     * Enables or greys out every magic widget according to magie. Each bonus button additionally
     * needs its controller check, and its checked state is recomputed from the model in the same
     * pass.
     */
    public void valider_magie(boolean magie) {
        // Labels, combo boxes and text fields follow the flag directly, while the radio buttons
        // below combine it with a controller rule.
        accèsLabel.setEnabled(magie);
        typemagieComboBox.setEnabled(magie);
        listeprincipaleLabel.setEnabled(magie);
        listeprincipalesortsComboBox.setEnabled(magie);
        listeprincipalemiraclesComboBox.setEnabled(magie);
        listeprincipaleTextField.setEnabled(magie);
        listegénéraleLabel.setEnabled(magie);
        listegénéralenomTextField.setEnabled(magie);
        listegénéralenivTextField.setEnabled(magie);
        // The non-short-circuit & evaluates liste_générale_accès3_validé even when magie is false.
        // The button is enabled only when both are true, for example magie true and the check
        // false leaves it greyed out.
        listegénéraleaccès3RadioButton.setEnabled(magie & contrôleur.liste_générale_accès3_validé());
        // Selection is refreshed alongside enablement so that a button the controller has just
        // disabled still displays the bonus the model has recorded.
        listegénéraleaccès3RadioButton.setSelected(model.pcar_pour_bonus_liste_générale == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        // The middle option has its own controller check, so the three levels can be enabled
        // independently.
        listegénéraleaccès3à7RadioButton.setEnabled(magie & contrôleur.liste_générale_accès3à7_validé());
        listegénéraleaccès3à7RadioButton.setSelected(model.pcar_pour_bonus_liste_générale == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        // The 7th-circle option is checked the same way through liste_générale_accès7_validé.
        listegénéraleaccès7RadioButton.setEnabled(magie & contrôleur.liste_générale_accès7_validé());
        listegénéraleaccès7RadioButton.setSelected(model.pcar_pour_bonus_liste_générale == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // The controller's per-row checks take the secondary index, here 0 for row 1.
        spécialitésecondaire1accès3RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3_validé(0));
        spécialitésecondaire1accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[0] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire1accès3à7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3à7_validé(0));
        spécialitésecondaire1accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[0] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire1accès7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès7_validé(0));
        spécialitésecondaire1accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[0] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Row 2 passes index 1 to the same three controller checks.
        spécialitésecondaire2accès3RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3_validé(1));
        spécialitésecondaire2accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[1] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire2accès3à7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3à7_validé(1));
        spécialitésecondaire2accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[1] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire2accès7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès7_validé(1));
        spécialitésecondaire2accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[1] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Row 3 passes index 2.
        spécialitésecondaire3accès3RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3_validé(2));
        spécialitésecondaire3accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[2] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire3accès3à7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3à7_validé(2));
        spécialitésecondaire3accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[2] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire3accès7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès7_validé(2));
        spécialitésecondaire3accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[2] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
        // Row 4 passes index 3. If this method runs after valider_spécialités_secondaires, these
        // calls decide the row-4 buttons even when that row was greyed out for having too few
        // secondary specialties.
        spécialitésecondaire4accès3RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3_validé(3));
        spécialitésecondaire4accès3RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[3] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3]);
        spécialitésecondaire4accès3à7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès3à7_validé(3));
        spécialitésecondaire4accès3à7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[3] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès3à7]);
        spécialitésecondaire4accès7RadioButton.setEnabled(magie & contrôleur.spécialité_secondaire_accès7_validé(3));
        spécialitésecondaire4accès7RadioButton.setSelected(model.pcar_pour_bonus_spécialités_secondaires[3] == Contrôleur.coût_pcar_accès_amélioré[Contrôleur.accès7]);
       
     }
    
    /**
     * Greys out the secondary-specialty rows beyond nb_spécialités_secondaires. Rows up to the
     * count keep their boxes, labels and level fields enabled.
     */
    public void valider_spécialités_secondaires(int nb_spécialités_secondaires) {
        // First phase enables the boxes, labels and level fields of all four rows, so a larger
        // count passed later re-enables rows an earlier call had disabled. The radio buttons are
        // not enabled here, and only valider_magie turns them on.
        spécialitésecondaire4sortsComboBox.setEnabled(true);
        spécialitésecondaire4Label.setEnabled(true);
        spécialitésecondaire4nivTextField.setEnabled(true);
        spécialitésecondaire3sortsComboBox.setEnabled(true);
        spécialitésecondaire3Label.setEnabled(true);
        spécialitésecondaire3nivTextField.setEnabled(true);
        spécialitésecondaire2sortsComboBox.setEnabled(true);
        spécialitésecondaire2Label.setEnabled(true);
        spécialitésecondaire2nivTextField.setEnabled(true);
        spécialitésecondaire1sortsComboBox.setEnabled(true);
        spécialitésecondaire1Label.setEnabled(true);
        spécialitésecondaire1nivTextField.setEnabled(true);
        // Both the miracle and the sort boxes are toggled, so the state is right whichever of the
        // pair select_magie or select_magie_divine has made visible.
        spécialitésecondaire1miraclesComboBox.setEnabled(true);
        spécialitésecondaire2miraclesComboBox.setEnabled(true);
        spécialitésecondaire3miraclesComboBox.setEnabled(true);
        spécialitésecondaire4miraclesComboBox.setEnabled(true);
        // The tests cascade. With a count of 2, the first two conditions hold, so rows 4 and 3 are
        // disabled and rows 1 and 2 stay enabled. A count of 4 or more disables nothing, and 0 or
        // a negative count disables all four rows.
        if (nb_spécialités_secondaires<4) {
            spécialitésecondaire4sortsComboBox.setEnabled(false);
            spécialitésecondaire4miraclesComboBox.setEnabled(false);
            spécialitésecondaire4Label.setEnabled(false);
            spécialitésecondaire4nivTextField.setEnabled(false);
            // The bonus buttons of a dropped row are disabled together with its boxes so that no
            // PCar bonus can be chosen for an absent specialty.
            spécialitésecondaire4accès3RadioButton.setEnabled(false);
            spécialitésecondaire4accès3à7RadioButton.setEnabled(false);
            spécialitésecondaire4accès7RadioButton.setEnabled(false);
        }
        // Row 3 is disabled for any count of 2 or less.
        if (nb_spécialités_secondaires<3) {
            spécialitésecondaire3sortsComboBox.setEnabled(false);
            spécialitésecondaire3miraclesComboBox.setEnabled(false);
            spécialitésecondaire3Label.setEnabled(false);
            spécialitésecondaire3nivTextField.setEnabled(false);
            spécialitésecondaire3accès3RadioButton.setEnabled(false);
            spécialitésecondaire3accès3à7RadioButton.setEnabled(false);
            spécialitésecondaire3accès7RadioButton.setEnabled(false);
        }
        // Row 2 is disabled for a count of 1 or 0.
        if (nb_spécialités_secondaires<2) {
            spécialitésecondaire2sortsComboBox.setEnabled(false);
            spécialitésecondaire2miraclesComboBox.setEnabled(false);
            spécialitésecondaire2Label.setEnabled(false);
            spécialitésecondaire2nivTextField.setEnabled(false);
            spécialitésecondaire2accès3RadioButton.setEnabled(false);
            spécialitésecondaire2accès3à7RadioButton.setEnabled(false);
            spécialitésecondaire2accès7RadioButton.setEnabled(false);
        }
        // Row 1 is disabled only when no secondary specialty is allowed.
        if (nb_spécialités_secondaires<1) {
            spécialitésecondaire1sortsComboBox.setEnabled(false);
            spécialitésecondaire1miraclesComboBox.setEnabled(false);
            spécialitésecondaire1Label.setEnabled(false);
            spécialitésecondaire1nivTextField.setEnabled(false);
            spécialitésecondaire1accès3RadioButton.setEnabled(false);
            spécialitésecondaire1accès3à7RadioButton.setEnabled(false);
            spécialitésecondaire1accès7RadioButton.setEnabled(false);
        }
    }

    
    // <editor-fold defaultstate="collapsed" desc="    Generated Code    ">                          
    private void initComponents() {
        // Every component is created before any layout work, so the panels added below always
        // receive non-null children.
        accèsPanel = new javax.swing.JPanel();
        accèsLabelPanel = new javax.swing.JPanel();
        accèsLabel = new javax.swing.JLabel();
        typemagieComboBoxPanel = new javax.swing.JPanel();
        // The magic-type box is filled from Types_de_magie.get_list(), and its items are what
        // choix_type_magie later receives.
        typemagieComboBox = new javax.swing.JComboBox<>(Types_de_magie.get_list());
        nbcerclesLabelPanel = new javax.swing.JPanel();
        nbcerclesLabel = new javax.swing.JLabel();
        nbcerclesTextFieldPanel = new javax.swing.JPanel();
        nbcerclesTextField = new javax.swing.JTextField();
        // Four empty panels fill the second row of the 2×4 header grid, whose first row holds the
        // type label, the type box, the circle-count label and the circle-count field.
        jPanel5 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        spécialitésPanel = new javax.swing.JPanel();
        listeprincipaleLabelPanel = new javax.swing.JPanel();
        listeprincipaleLabel = new javax.swing.JLabel();
        choixlisteprincipalePanel = new javax.swing.JPanel();
        // Both boxes of the main slot are built at once. Only one is shown at a time, and the
        // lists come from the two specialty families.
        listeprincipalesortsComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie.get_list());
        listeprincipalemiraclesComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie_divine.get_list());
        listeprincipaleTextFieldPanel = new javax.swing.JPanel();
        listeprincipaleTextField = new javax.swing.JTextField();
        // Blank label used as the fourth cell of the main-specialty row, keeping that row aligned
        // with the four-column grid.
        jLabel13 = new javax.swing.JLabel();
        listegénéraleLabelPanel = new javax.swing.JPanel();
        listegénéraleLabel = new javax.swing.JLabel();
        listegénéralenomTextFieldPanel = new javax.swing.JPanel();
        listegénéralenomTextField = new javax.swing.JTextField();
        listegénéralenivTextFieldPanel = new javax.swing.JPanel();
        listegénéralenivTextField = new javax.swing.JTextField();
        listegénéraleplusPanel = new javax.swing.JPanel();
        // Three bonus buttons per row live in one FlowLayout sub-panel, so they occupy a single
        // grid cell.
        listegénéraleaccès3RadioButton = new javax.swing.JRadioButton();
        listegénéraleaccès3à7RadioButton = new javax.swing.JRadioButton();
        listegénéraleaccès7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire1LabelPanel = new javax.swing.JPanel();
        spécialitésecondaire1Label = new javax.swing.JLabel();
        spécialitésecondaire1Panel = new javax.swing.JPanel();
        spécialitésecondaire1sortsComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie.get_list());
        spécialitésecondaire1miraclesComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie_divine.get_list());
        spécialitésecondaire1nivTextFieldPanel = new javax.swing.JPanel();
        spécialitésecondaire1nivTextField = new javax.swing.JTextField();
        spécialitésecondaire1plusPanel = new javax.swing.JPanel();
        spécialitésecondaire1accès3RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire1accès3à7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire1accès7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire2LabelPanel = new javax.swing.JPanel();
        spécialitésecondaire2Label = new javax.swing.JLabel();
        spécialitésecondaire2Panel = new javax.swing.JPanel();
        spécialitésecondaire2sortsComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie.get_list());
        spécialitésecondaire2miraclesComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie_divine.get_list());
        spécialitésecondaire2nivTextFieldPanel = new javax.swing.JPanel();
        spécialitésecondaire2nivTextField = new javax.swing.JTextField();
        spécialitésecondaire2plusPanel = new javax.swing.JPanel();
        spécialitésecondaire2accès3RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire2accès3à7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire2accès7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire3LabelPanel = new javax.swing.JPanel();
        spécialitésecondaire3Label = new javax.swing.JLabel();
        spécialitésecondaire3Panel = new javax.swing.JPanel();
        spécialitésecondaire3sortsComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie.get_list());
        spécialitésecondaire3miraclesComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie_divine.get_list());
        spécialitésecondaire3nivTextFieldPanel = new javax.swing.JPanel();
        spécialitésecondaire3nivTextField = new javax.swing.JTextField();
        spécialitésecondaire3plusPanel = new javax.swing.JPanel();
        spécialitésecondaire3accès3RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire3accès3à7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire3accès7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire4LabelPanel = new javax.swing.JPanel();
        spécialitésecondaire4Label = new javax.swing.JLabel();
        spécialitésecondaire4Panel = new javax.swing.JPanel();
        spécialitésecondaire4sortsComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie.get_list());
        spécialitésecondaire4miraclesComboBox = new javax.swing.JComboBox<>(Spue9cialitue9s_de_magie_divine.get_list());
        spécialitésecondaire4nivTextFieldPanel = new javax.swing.JPanel();
        spécialitésecondaire4nivTextField = new javax.swing.JTextField();
        spécialitésecondaire4plusPanel = new javax.swing.JPanel();
        spécialitésecondaire4accès3RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire4accès3à7RadioButton = new javax.swing.JRadioButton();
        spécialitésecondaire4accès7RadioButton = new javax.swing.JRadioButton();

        // BorderLayout puts the header grid at the top (NORTH) and the specialty grid in the
        // remaining space (CENTER).
        setLayout(new java.awt.BorderLayout());

        setBackground(IHM_constantes.couleur_de_fond);
        // Name given to the panel component, independent of any text shown inside it.
        setName("Magie / Miracles"); // NOI18N

        // Two rows of four cells: the type label, type box, circle label and circle field,
        // followed by jPanel5 to jPanel8.
        accèsPanel.setLayout(new java.awt.GridLayout(2, 4));

        accèsPanel.setBackground(IHM_constantes.couleur_de_fond);
        accèsLabelPanel.setBackground(IHM_constantes.couleur_de_fond);

        accèsLabel.setText("Accès aux listes de : ");
        accèsLabel.setToolTipText("type de magie");
        accèsLabel.setForeground(java.awt.Color.black);
        accèsLabelPanel.add(accèsLabel);

        accèsPanel.add(accèsLabelPanel);

        typemagieComboBoxPanel.setBackground(IHM_constantes.couleur_de_fond);
        typemagieComboBox.setToolTipText("type de magie");
        // Every user change of magic type goes through typemagieComboBoxActionPerformed to
        // choix_type_magie. Programmatic selections made by update fire it as well.
        typemagieComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typemagieComboBoxActionPerformed(evt);
            }
        });
        typemagieComboBoxPanel.add(typemagieComboBox);
        accèsPanel.add(typemagieComboBoxPanel);

        nbcerclesLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
        nbcerclesLabel.setText("Nb de cercles de sorts : ");
        nbcerclesLabel.setToolTipText("");
        nbcerclesLabelPanel.add(nbcerclesLabel);
        accèsPanel.add(nbcerclesLabelPanel);

        nbcerclesTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        // Read-only because the circle count is computed by the character and written by update.
        nbcerclesTextField.setEditable(false);
        nbcerclesTextField.setColumns(3);
        // Initial text that the first update call replaces with model.nb_cercles_sorts().
        nbcerclesTextField.setText("jTextField1");
        nbcerclesTextFieldPanel.add(nbcerclesTextField);
        accèsPanel.add(nbcerclesTextFieldPanel);

        jPanel5.setBackground(IHM_constantes.couleur_de_fond);
        accèsPanel.add(jPanel5);

        jPanel6.setBackground(IHM_constantes.couleur_de_fond);
        accèsPanel.add(jPanel6);

        jPanel7.setBackground(IHM_constantes.couleur_de_fond);
        accèsPanel.add(jPanel7);

        jPanel8.setBackground(IHM_constantes.couleur_de_fond);
        accèsPanel.add(jPanel8);

        // Header grid docked at the top of the panel.
        add(accèsPanel, java.awt.BorderLayout.NORTH);

        // Six rows of four cells: the main specialty, the general list, then secondary specialties
        // 1 to 4. Each row adds exactly four components in order (label, choice, level field,
        // bonus cell), so adding or removing a component shifts every later cell.
        spécialitésPanel.setLayout(new java.awt.GridLayout(6, 4));

        spécialitésPanel.setBackground(IHM_constantes.couleur_de_fond);
        listeprincipaleLabelPanel.setBackground(IHM_constantes.couleur_de_fond);

        listeprincipaleLabel.setText("Spécialité principale : ");
        listeprincipaleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        listeprincipaleLabelPanel.add(listeprincipaleLabel);

        spécialitésPanel.add(listeprincipaleLabelPanel);

        choixlisteprincipalePanel.setBackground(IHM_constantes.couleur_de_fond);
        // Choosing an arcane main specialty forwards the item to choix_liste_principale.
        listeprincipalesortsComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listeprincipalesortsComboBoxActionPerformed(evt);
            }
        });
        // Both main-specialty boxes share choixlisteprincipalePanel, which lets select_magie and
        // select_magie_divine swap them by visibility alone.
        choixlisteprincipalePanel.add(listeprincipalesortsComboBox);

        // The divine box forwards to the same controller method, so the controller does not learn
        // which of the two boxes the choice came from.
        listeprincipalemiraclesComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listeprincipalemiraclesComboBoxActionPerformed(evt);
            }
        });
        choixlisteprincipalePanel.add(listeprincipalemiraclesComboBox);

        spécialitésPanel.add(choixlisteprincipalePanel);

        listeprincipaleTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        // Read-only, with its text coming from the profession in update.
        listeprincipaleTextField.setEditable(false);
        listeprincipaleTextFieldPanel.add(listeprincipaleTextField);

        spécialitésPanel.add(listeprincipaleTextFieldPanel);
        // The fourth cell of the main row is the empty jLabel13, because the main specialty has no
        // bonus buttons.
        spécialitésPanel.add(jLabel13);

        listegénéraleLabelPanel.setBackground(IHM_constantes.couleur_de_fond);
        listegénéraleLabel.setText("liste générale : ");
        listegénéraleLabel.setToolTipText("");
        listegénéraleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        listegénéraleLabelPanel.add(listegénéraleLabel);

        spécialitésPanel.add(listegénéraleLabelPanel);

        listegénéralenomTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        // Both general-list fields are display-only, and the general list cannot be changed from
        // this panel.
        listegénéralenomTextField.setEditable(false);
        listegénéralenomTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        listegénéralenomTextFieldPanel.add(listegénéralenomTextField);

        spécialitésPanel.add(listegénéralenomTextFieldPanel);

        listegénéralenivTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        listegénéralenivTextField.setEditable(false);
        listegénéralenivTextField.setColumns(3);
        listegénéralenivTextFieldPanel.add(listegénéralenivTextField);

        spécialitésPanel.add(listegénéralenivTextFieldPanel);

        listegénéraleplusPanel.setBackground(IHM_constantes.couleur_de_fond);
        // Each bonus button starts disabled until valider_magie enables it under the controller's
        // rules.
        listegénéraleaccès3RadioButton.setToolTipText("1 PCar pour un accès au 3ème cercle");
        listegénéraleaccès3RadioButton.setText(accès_cercle_3);
        listegénéraleaccès3RadioButton.setEnabled(false);
        // The handler passes the button's state after the click, so unchecking it sends false for
        // the same level.
        listegénéraleaccès3RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listegénéraleaccès3RadioButtonActionPerformed(evt);
            }
        });
        listegénéraleplusPanel.add(listegénéraleaccès3RadioButton);

        // Middle option of the general-list bonus, disabled at start and wired like the other two.
        listegénéraleaccès3à7RadioButton.setToolTipText("2 PCar pour passer d'un accès au 3ème à un accès au 7ème cercle");
        listegénéraleaccès3à7RadioButton.setText(accès_cercle_3_à_7);
        listegénéraleaccès3à7RadioButton.setEnabled(false);
        listegénéraleaccès3à7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listegénéraleaccès3à7RadioButtonActionPerformed(evt);
            }
        });
        listegénéraleplusPanel.add(listegénéraleaccès3à7RadioButton);

        // Third option of the general-list bonus, with the same initial state and wiring.
        listegénéraleaccès7RadioButton.setToolTipText("3 PCar pour un accès au 7ème cercle");
        listegénéraleaccès7RadioButton.setText(accès_cercle_7);
        listegénéraleaccès7RadioButton.setEnabled(false);
        listegénéraleaccès7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listegénéraleaccès7RadioButtonActionPerformed(evt);
            }
        });
        listegénéraleplusPanel.add(listegénéraleaccès7RadioButton);

        // The bonus cell completes the general-list row at four cells.
        spécialitésPanel.add(listegénéraleplusPanel);

        spécialitésecondaire1LabelPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire1Label.setText("Spécialité secondaire 1 : ");
        spécialitésecondaire1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        spécialitésecondaire1LabelPanel.add(spécialitésecondaire1Label);

        spécialitésPanel.add(spécialitésecondaire1LabelPanel);

        spécialitésecondaire1Panel.setBackground(IHM_constantes.couleur_de_fond);
        // Changing secondary box 1 sends index 0 with the chosen item to
        // set_spécialités_secondaires.
        spécialitésecondaire1sortsComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire1sortsComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire1Panel.add(spécialitésecondaire1sortsComboBox);

        // The miracle box of the same slot uses the same index, so either family fills slot 0.
        spécialitésecondaire1miraclesComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire1miraclesComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire1Panel.add(spécialitésecondaire1miraclesComboBox);

        spécialitésPanel.add(spécialitésecondaire1Panel);

        spécialitésecondaire1nivTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        // Level field for secondary specialty 1, written by update from
        // accès_spécialités_secondaires(0).
        spécialitésecondaire1nivTextField.setEditable(false);
        spécialitésecondaire1nivTextField.setColumns(3);
        // Initial text that update overwrites.
        spécialitésecondaire1nivTextField.setText("jTextField1");
        spécialitésecondaire1nivTextFieldPanel.add(spécialitésecondaire1nivTextField);

        spécialitésPanel.add(spécialitésecondaire1nivTextFieldPanel);

        spécialitésecondaire1plusPanel.setBackground(IHM_constantes.couleur_de_fond);
        // The three row-1 buttons start disabled, and valider_magie enables them through the
        // controller's checks with index 0.
        spécialitésecondaire1accès3RadioButton.setToolTipText("1 PCar pour un accès au 3ème cercle");
        spécialitésecondaire1accès3RadioButton.setText(accès_cercle_3);
        spécialitésecondaire1accès3RadioButton.setEnabled(false);
        // Sends access level accès3 and the new checked state for secondary index 0.
        spécialitésecondaire1accès3RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire1accès3RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire1plusPanel.add(spécialitésecondaire1accès3RadioButton);

        spécialitésecondaire1accès3à7RadioButton.setToolTipText("2 PCar pour passer d'un accès au 3ème à un accès au 7ème cercle");
        spécialitésecondaire1accès3à7RadioButton.setText(accès_cercle_3_à_7);
        spécialitésecondaire1accès3à7RadioButton.setEnabled(false);
        // Sends accès3à7 for index 0.
        spécialitésecondaire1accès3à7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire1accès3à7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire1plusPanel.add(spécialitésecondaire1accès3à7RadioButton);

        spécialitésecondaire1accès7RadioButton.setToolTipText("3 PCar pour un accès au 7ème cercle");
        spécialitésecondaire1accès7RadioButton.setText(accès_cercle_7);
        spécialitésecondaire1accès7RadioButton.setEnabled(false);
        // Sends accès7 for index 0.
        spécialitésecondaire1accès7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire1accès7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire1plusPanel.add(spécialitésecondaire1accès7RadioButton);

        // Last cell of the first secondary row, which brings the grid to three filled rows.
        spécialitésPanel.add(spécialitésecondaire1plusPanel);

        spécialitésecondaire2LabelPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire2Label.setText("Spécialité secondaire 2 : ");
        spécialitésecondaire2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        spécialitésecondaire2LabelPanel.add(spécialitésecondaire2Label);

        spécialitésPanel.add(spécialitésecondaire2LabelPanel);

        spécialitésecondaire2Panel.setBackground(IHM_constantes.couleur_de_fond);
        // Secondary box 2 forwards its choice with index 1.
        spécialitésecondaire2sortsComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire2sortsComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire2Panel.add(spécialitésecondaire2sortsComboBox);

        // The divine counterpart also reports index 1.
        spécialitésecondaire2miraclesComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire2miraclesComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire2Panel.add(spécialitésecondaire2miraclesComboBox);

        spécialitésPanel.add(spécialitésecondaire2Panel);

        spécialitésecondaire2nivTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        // Level field for slot 1, refreshed by update.
        spécialitésecondaire2nivTextField.setEditable(false);
        spécialitésecondaire2nivTextField.setColumns(3);
        spécialitésecondaire2nivTextField.setText("jTextField2");
        spécialitésecondaire2nivTextFieldPanel.add(spécialitésecondaire2nivTextField);

        spécialitésPanel.add(spécialitésecondaire2nivTextFieldPanel);

        // The row-2 bonus cell follows the same pattern as row 1 with index 1.
        spécialitésecondaire2plusPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire2accès3RadioButton.setToolTipText("1 PCar pour un accès au 3ème cercle");
        spécialitésecondaire2accès3RadioButton.setText(accès_cercle_3);
        spécialitésecondaire2accès3RadioButton.setEnabled(false);
        // Reports accès3 for index 1.
        spécialitésecondaire2accès3RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire2accès3RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire2plusPanel.add(spécialitésecondaire2accès3RadioButton);

        spécialitésecondaire2accès3à7RadioButton.setToolTipText("2 PCar pour passer d'un accès au 3ème à un accès au 7ème cercle");
        spécialitésecondaire2accès3à7RadioButton.setText(accès_cercle_3_à_7);
        spécialitésecondaire2accès3à7RadioButton.setEnabled(false);
        // Reports accès3à7 for index 1.
        spécialitésecondaire2accès3à7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire2accès3à7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire2plusPanel.add(spécialitésecondaire2accès3à7RadioButton);

        spécialitésecondaire2accès7RadioButton.setToolTipText("3 PCar pour un accès au 7ème cercle");
        spécialitésecondaire2accès7RadioButton.setText(accès_cercle_7);
        spécialitésecondaire2accès7RadioButton.setEnabled(false);
        // Reports accès7 for index 1.
        spécialitésecondaire2accès7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire2accès7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire2plusPanel.add(spécialitésecondaire2accès7RadioButton);

        spécialitésPanel.add(spécialitésecondaire2plusPanel);

        spécialitésecondaire3LabelPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire3Label.setText("Spécialité secondaire 3 : ");
        spécialitésecondaire3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        spécialitésecondaire3LabelPanel.add(spécialitésecondaire3Label);

        spécialitésPanel.add(spécialitésecondaire3LabelPanel);

        spécialitésecondaire3Panel.setBackground(IHM_constantes.couleur_de_fond);
        // Secondary box 3 forwards its choice with index 2.
        spécialitésecondaire3sortsComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire3sortsComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire3Panel.add(spécialitésecondaire3sortsComboBox);

        // The divine counterpart also reports index 2.
        spécialitésecondaire3miraclesComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire3miraclesComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire3Panel.add(spécialitésecondaire3miraclesComboBox);

        spécialitésPanel.add(spécialitésecondaire3Panel);

        // Level field for slot 2, refreshed by update.
        spécialitésecondaire3nivTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire3nivTextField.setEditable(false);
        spécialitésecondaire3nivTextField.setColumns(3);
        spécialitésecondaire3nivTextField.setText("jTextField3");
        spécialitésecondaire3nivTextFieldPanel.add(spécialitésecondaire3nivTextField);

        spécialitésPanel.add(spécialitésecondaire3nivTextFieldPanel);

        spécialitésecondaire3plusPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire3accès3RadioButton.setToolTipText("1 PCar pour un accès au 3ème cercle");
        spécialitésecondaire3accès3RadioButton.setText(accès_cercle_3);
        spécialitésecondaire3accès3RadioButton.setEnabled(false);
        // Reports accès3 for index 2.
        spécialitésecondaire3accès3RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire3accès3RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire3plusPanel.add(spécialitésecondaire3accès3RadioButton);

        spécialitésecondaire3accès3à7RadioButton.setToolTipText("2 PCar pour passer d'un accès au 3ème à un accès au 7ème cercle");
        spécialitésecondaire3accès3à7RadioButton.setText(accès_cercle_3_à_7);
        spécialitésecondaire3accès3à7RadioButton.setEnabled(false);
        // Reports accès3à7 for index 2.
        spécialitésecondaire3accès3à7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire3accès3à7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire3plusPanel.add(spécialitésecondaire3accès3à7RadioButton);

        spécialitésecondaire3accès7RadioButton.setToolTipText("3 PCar pour un accès au 7ème cercle");
        spécialitésecondaire3accès7RadioButton.setText(accès_cercle_7);
        spécialitésecondaire3accès7RadioButton.setEnabled(false);
        // Reports accès7 for index 2.
        spécialitésecondaire3accès7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire3accès7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire3plusPanel.add(spécialitésecondaire3accès7RadioButton);

        spécialitésPanel.add(spécialitésecondaire3plusPanel);

        spécialitésecondaire4LabelPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire4Label.setText("Spécialité secondaire 4 : ");
        spécialitésecondaire4Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        spécialitésecondaire4LabelPanel.add(spécialitésecondaire4Label);

        spécialitésPanel.add(spécialitésecondaire4LabelPanel);

        spécialitésecondaire4Panel.setBackground(IHM_constantes.couleur_de_fond);
        // Secondary box 4 forwards its choice with index 3, the last slot.
        spécialitésecondaire4sortsComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire4sortsComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire4Panel.add(spécialitésecondaire4sortsComboBox);

        // The divine counterpart also reports index 3.
        spécialitésecondaire4miraclesComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire4miraclesComboBoxActionPerformed(evt);
            }
        });
        spécialitésecondaire4Panel.add(spécialitésecondaire4miraclesComboBox);

        spécialitésPanel.add(spécialitésecondaire4Panel);

        // Level field for slot 3, refreshed by update.
        spécialitésecondaire4nivTextFieldPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire4nivTextField.setEditable(false);
        spécialitésecondaire4nivTextField.setColumns(3);
        spécialitésecondaire4nivTextField.setText("jTextField4");
        spécialitésecondaire4nivTextFieldPanel.add(spécialitésecondaire4nivTextField);

        spécialitésPanel.add(spécialitésecondaire4nivTextFieldPanel);

        spécialitésecondaire4plusPanel.setBackground(IHM_constantes.couleur_de_fond);
        spécialitésecondaire4accès3RadioButton.setToolTipText("1 PCar pour un accès au 3ème cercle");
        spécialitésecondaire4accès3RadioButton.setText(accès_cercle_3);
        spécialitésecondaire4accès3RadioButton.setEnabled(false);
        // Reports accès3 for index 3.
        spécialitésecondaire4accès3RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire4accès3RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire4plusPanel.add(spécialitésecondaire4accès3RadioButton);

        spécialitésecondaire4accès3à7RadioButton.setToolTipText("2 PCar pour passer d'un accès au 3ème à un accès au 7ème cercle");
        spécialitésecondaire4accès3à7RadioButton.setText(accès_cercle_3_à_7);
        spécialitésecondaire4accès3à7RadioButton.setEnabled(false);
        // Reports accès3à7 for index 3.
        spécialitésecondaire4accès3à7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire4accès3à7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire4plusPanel.add(spécialitésecondaire4accès3à7RadioButton);

        spécialitésecondaire4accès7RadioButton.setToolTipText("3 PCar pour un accès au 7ème cercle");
        spécialitésecondaire4accès7RadioButton.setText(accès_cercle_7);
        spécialitésecondaire4accès7RadioButton.setEnabled(false);
        // Reports accès7 for index 3.
        spécialitésecondaire4accès7RadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spécialitésecondaire4accès7RadioButtonActionPerformed(evt);
            }
        });
        spécialitésecondaire4plusPanel.add(spécialitésecondaire4accès7RadioButton);

        // Twenty-fourth and last cell of the 6×4 specialty grid.
        spécialitésPanel.add(spécialitésecondaire4plusPanel);

        // The specialty grid takes the rest of the panel under the header.
        add(spécialitésPanel, java.awt.BorderLayout.CENTER);
    }// </editor-fold>                        

    // Bonus handlers: first argument is the access level (0 = 3rd, 1 = 3rd to 7th, 2 = 7th circle), last is the secondary specialty index
    private void spécialitésecondaire4accès7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                        
        // isSelected is read after Swing has toggled the button, so the first click sends true and
        // a second click sends false. The controller is told whether the bonus is being added or
        // removed.
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès7,spécialitésecondaire4accès7RadioButton.isSelected(),3);
    }                                                                       

    /**
     * Same pattern as the row-4 accès7 handler, with the middle level instead.
     */
    private void spécialitésecondaire4accès3à7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                         
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3à7,spécialitésecondaire4accès3à7RadioButton.isSelected(),3);
    }                                                                        

    /**
     * Row 4, lowest level. The three row-4 handlers differ only in the level constant.
     */
    private void spécialitésecondaire4accès3RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                       
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3,spécialitésecondaire4accès3RadioButton.isSelected(),3);
    }                                                                      

    /**
     * Row 3 handlers pass index 2, one less than the row number in the name.
     */
    private void spécialitésecondaire3accès7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                        
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès7,spécialitésecondaire3accès7RadioButton.isSelected(),2);
    }                                                                       

    /**
     * Middle level for secondary index 2.
     */
    private void spécialitésecondaire3accès3à7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                         
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3à7,spécialitésecondaire3accès3à7RadioButton.isSelected(),2);
    }                                                                        

    /**
     * Lowest level for secondary index 2.
     */
    private void spécialitésecondaire3accès3RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                       
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3,spécialitésecondaire3accès3RadioButton.isSelected(),2);
    }                                                                      

    /**
     * Row 2 handlers pass index 1.
     */
    private void spécialitésecondaire2accès7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                        
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès7,spécialitésecondaire2accès7RadioButton.isSelected(),1);
    }                                                                       

    /**
     * Middle level for secondary index 1.
     */
    private void spécialitésecondaire2accès3à7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                         
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3à7,spécialitésecondaire2accès3à7RadioButton.isSelected(),1);
    }                                                                        

    /**
     * Lowest level for secondary index 1.
     */
    private void spécialitésecondaire2accès3RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                       
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3,spécialitésecondaire2accès3RadioButton.isSelected(),1);
    }                                                                      

    /**
     * Row 1 handlers pass index 0.
     */
    private void spécialitésecondaire1accès7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                        
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès7,spécialitésecondaire1accès7RadioButton.isSelected(),0);
    }                                                                       

    /**
     * Middle level for secondary index 0.
     */
    private void spécialitésecondaire1accès3à7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                         
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3à7,spécialitésecondaire1accès3à7RadioButton.isSelected(),0);
    }                                                                        

    /**
     * Lowest level for secondary index 0.
     */
    private void spécialitésecondaire1accès3RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                       
        contrôleur.spécialités_secondaires_bonus(Contrôleur.accès3,spécialitésecondaire1accès3RadioButton.isSelected(),0);
    }                                                                      

    /**
     * General-list handlers call liste_générale_bonus, which takes no index because there is only
     * one general list.
     */
    private void listegénéraleaccès7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                               
        contrôleur.liste_générale_bonus(Contrôleur.accès7,listegénéraleaccès7RadioButton.isSelected());
    }                                                              

    /**
     * Middle level for the general list.
     */
    private void listegénéraleaccès3à7RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                                
        contrôleur.liste_générale_bonus(Contrôleur.accès3à7,listegénéraleaccès3à7RadioButton.isSelected());
    }                                                               

    /**
     * Lowest level for the general list, sending the state as it stands after the click.
     */
    private void listegénéraleaccès3RadioButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                              
        contrôleur.liste_générale_bonus(Contrôleur.accès3,listegénéraleaccès3RadioButton.isSelected());
    }                                                             

    /**
     * The slot-4 miracle box sends index 3. getSelectedItem returns Object, hence the cast to the
     * common Spue9cialitue9s type that set_spécialités_secondaires receives.
     */
    private void spécialitésecondaire4miraclesComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                      
        // The listener also fires on programmatic setSelectedItem calls, so this guard runs on
        // every sync from select_magie_divine.
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(3,(Spue9cialitue9s)spécialitésecondaire4miraclesComboBox.getSelectedItem());
    }                                                                     

    /**
     * The arcane box of slot 4 reports the same index 3 as its divine partner.
     */
    private void spécialitésecondaire4sortsComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                   
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(3,(Spue9cialitue9s)spécialitésecondaire4sortsComboBox.getSelectedItem());
    }                                                                  

    /**
     * Slot 3 boxes report index 2.
     */
    private void spécialitésecondaire3miraclesComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                      
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(2,(Spue9cialitue9s)spécialitésecondaire3miraclesComboBox.getSelectedItem());
    }                                                                     

    /**
     * Arcane box of slot 3.
     */
    private void spécialitésecondaire3sortsComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                   
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(2,(Spue9cialitue9s)spécialitésecondaire3sortsComboBox.getSelectedItem());
    }                                                                  

    /**
     * Slot 2 boxes report index 1.
     */
    private void spécialitésecondaire2miraclesComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                      
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(1,(Spue9cialitue9s)spécialitésecondaire2miraclesComboBox.getSelectedItem());
    }                                                                     

    /**
     * Arcane box of slot 2.
     */
    private void spécialitésecondaire2sortsComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                   
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(1,(Spue9cialitue9s)spécialitésecondaire2sortsComboBox.getSelectedItem());
    }                                                                  

    /**
     * Slot 1 boxes report index 0.
     */
    private void spécialitésecondaire1miraclesComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                      
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(0,(Spue9cialitue9s)spécialitésecondaire1miraclesComboBox.getSelectedItem());
    }                                                                     

    /**
     * Arcane box of slot 1, also fired by select_magie when it restores
     * model.spécialités_secondaires[0].
     */
    private void spécialitésecondaire1sortsComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                   
        if (contrôleur != null)
            contrôleur.set_spécialités_secondaires(0,(Spue9cialitue9s)spécialitésecondaire1sortsComboBox.getSelectedItem());
    }                                                                  

    private void spécialitésecondaire4ComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                              
        System.out.println("nul 4");
    }                                                             

    private void spécialitésecondaire3ComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                              
        System.out.println("nul 3");
    }                                                             

    private void spécialitésecondaire2ComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                              
        System.out.println("nul 2");
    }                                                             

    private void spécialitésecondaire1ComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                              
        System.out.println("nul 1");
    }                                                             

    /**
     * Reached both by user choice and by update's setSelectedItem, so choix_type_magie receives
     * the model's own type on each refresh.
     */
    private void typemagieComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        // When the box has no selection, getSelectedItem returns null, and the cast passes that
        // null on to the controller.
        if (contrôleur != null)
            contrôleur.choix_type_magie((Types_de_magie)typemagieComboBox.getSelectedItem());
    }                                                 

    /**
     * The divine main-list box feeds the same choix_liste_principale as the arcane one.
     */
    private void listeprincipalemiraclesComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                                
        if (contrôleur != null)
            contrôleur.choix_liste_principale((Spue9cialitue9s)listeprincipalemiraclesComboBox.getSelectedItem());
    }                                                               

    /**
     * The arcane main-list box, which select_magie sets from model.liste_principale.
     */
    private void listeprincipalesortsComboBoxActionPerformed(java.awt.event.ActionEvent evt) {                                                             
        if (contrôleur != null)
            contrôleur.choix_liste_principale((Spue9cialitue9s)listeprincipalesortsComboBox.getSelectedItem());
    }                                                            



    // Variables declaration - do not modify                     
    private javax.swing.JLabel accèsLabel;
    /**
     * Holds accèsLabel in a FlowLayout panel so the label keeps its preferred size inside the grid
     * cell.
     */
    private javax.swing.JPanel accèsLabelPanel;
    /**
     * Header grid, created as two rows of four cells.
     */
    private javax.swing.JPanel accèsPanel;
    /**
     * Cell that stacks both main-specialty boxes, only one of which is visible at a time.
     */
    private javax.swing.JPanel choixlisteprincipalePanel;
    /**
     * Empty filler in the main-specialty row.
     */
    private javax.swing.JLabel jLabel13;
    /**
     * jPanel5 to jPanel8 only fill the second header row.
     */
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JLabel listegénéraleLabel;
    private javax.swing.JPanel listegénéraleLabelPanel;
    /**
     * The three general-list buttons, enabled by valider_magie and checked by update and
     * valider_magie.
     */
    private javax.swing.JRadioButton listegénéraleaccès3RadioButton;
    private javax.swing.JRadioButton listegénéraleaccès3à7RadioButton;
    private javax.swing.JRadioButton listegénéraleaccès7RadioButton;
    /**
     * Access level text of the general list.
     */
    private javax.swing.JTextField listegénéralenivTextField;
    private javax.swing.JPanel listegénéralenivTextFieldPanel;
    /**
     * Name of the general list, cleared by update when the character has none.
     */
    private javax.swing.JTextField listegénéralenomTextField;
    private javax.swing.JPanel listegénéralenomTextFieldPanel;
    private javax.swing.JPanel listegénéraleplusPanel;
    private javax.swing.JLabel listeprincipaleLabel;
    private javax.swing.JPanel listeprincipaleLabelPanel;
    /**
     * Paired with listeprincipalesortsComboBox, and select_magie_divine shows this one.
     */
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie_divine> listeprincipalemiraclesComboBox;
    /**
     * Paired with listeprincipalemiraclesComboBox, and select_magie shows this one.
     */
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie> listeprincipalesortsComboBox;
    /**
     * Main-specialty access text taken from the profession.
     */
    private javax.swing.JTextField listeprincipaleTextField;
    private javax.swing.JPanel listeprincipaleTextFieldPanel;
    private javax.swing.JLabel nbcerclesLabel;
    private javax.swing.JPanel nbcerclesLabelPanel;
    /**
     * Spell-circle count written by update.
     */
    private javax.swing.JTextField nbcerclesTextField;
    private javax.swing.JPanel nbcerclesTextFieldPanel;
    private javax.swing.JLabel spécialitésecondaire1Label;
    private javax.swing.JPanel spécialitésecondaire1LabelPanel;
    /**
     * Each secondary slot N has a miracle box, a sort box, a label, a level field and three bonus
     * buttons, addressed by the controller with index N-1.
     */
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie_divine> spécialitésecondaire1miraclesComboBox;
    private javax.swing.JPanel spécialitésecondaire1Panel;
    private javax.swing.JRadioButton spécialitésecondaire1accès3RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire1accès3à7RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire1accès7RadioButton;
    private javax.swing.JTextField spécialitésecondaire1nivTextField;
    private javax.swing.JPanel spécialitésecondaire1nivTextFieldPanel;
    private javax.swing.JPanel spécialitésecondaire1plusPanel;
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie> spécialitésecondaire1sortsComboBox;
    private javax.swing.JLabel spécialitésecondaire2Label;
    private javax.swing.JPanel spécialitésecondaire2LabelPanel;
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie_divine> spécialitésecondaire2miraclesComboBox;
    private javax.swing.JPanel spécialitésecondaire2Panel;
    private javax.swing.JRadioButton spécialitésecondaire2accès3RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire2accès3à7RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire2accès7RadioButton;
    private javax.swing.JTextField spécialitésecondaire2nivTextField;
    private javax.swing.JPanel spécialitésecondaire2nivTextFieldPanel;
    private javax.swing.JPanel spécialitésecondaire2plusPanel;
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie> spécialitésecondaire2sortsComboBox;
    private javax.swing.JLabel spécialitésecondaire3Label;
    private javax.swing.JPanel spécialitésecondaire3LabelPanel;
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie_divine> spécialitésecondaire3miraclesComboBox;
    private javax.swing.JPanel spécialitésecondaire3Panel;
    private javax.swing.JRadioButton spécialitésecondaire3accès3RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire3accès3à7RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire3accès7RadioButton;
    private javax.swing.JTextField spécialitésecondaire3nivTextField;
    private javax.swing.JPanel spécialitésecondaire3nivTextFieldPanel;
    private javax.swing.JPanel spécialitésecondaire3plusPanel;
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie> spécialitésecondaire3sortsComboBox;
    private javax.swing.JLabel spécialitésecondaire4Label;
    private javax.swing.JPanel spécialitésecondaire4LabelPanel;
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie_divine> spécialitésecondaire4miraclesComboBox;
    private javax.swing.JPanel spécialitésecondaire4Panel;
    private javax.swing.JRadioButton spécialitésecondaire4accès3RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire4accès3à7RadioButton;
    private javax.swing.JRadioButton spécialitésecondaire4accès7RadioButton;
    private javax.swing.JTextField spécialitésecondaire4nivTextField;
    private javax.swing.JPanel spécialitésecondaire4nivTextFieldPanel;
    private javax.swing.JPanel spécialitésecondaire4plusPanel;
    private javax.swing.JComboBox<Spue9cialitue9s_de_magie> spécialitésecondaire4sortsComboBox;
    /**
     * Six-by-four grid holding the main, general and four secondary rows.
     */
    private javax.swing.JPanel spécialitésPanel;
    /**
     * Element type Types_de_magie matches the cast in typemagieComboBoxActionPerformed.
     */
    private javax.swing.JComboBox<Types_de_magie> typemagieComboBox;
    private javax.swing.JPanel typemagieComboBoxPanel;
    // End of variables declaration                   
}
