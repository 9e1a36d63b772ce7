/*
 * Shows a character's level, PdR counters, relation points and special objects in a Swing panel,
 * reading values from a Personnage and sending the user's choices to a Contrôleur. The constructor
 * builds the widgets and one empty object combo. After that, update must be called to copy the
 * model's values in, and it rebuilds the object combos from model.objets_spéciaux. Each combo is
 * recorded in two maps kept as inverses, so a combo's listener can find the Index_long it stands
 * for and pass it, with the chosen item, to choix_objet_spécial. The relation checkbox reports its
 * state through augmenter_points_de_relation.
 */
package org.cymelor.perso.ihm;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.cymelor.perso.personnage.Objets_spue9ciaux;
import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.util.Index_long;

public class IHM_niveau extends JPanel implements IHM_constantes{

    private Personnage model;
    private Contrôleur contrôleur;
    
    /**
     * Maps each Index_long to its combo box; update walks these values to take every combo off
     * objetsPanel before rebuilding.
     */
    private Map objets_combo_boxes = new HashMap();
    /**
     * Inverse of objets_combo_boxes, mapping each combo box to its Index_long; the combo listener
     * uses it to learn which entry a selection belongs to.
     */
    private Map objets_combo_boxes_index = new HashMap();
    private Random random = new Random();

    public IHM_niveau(Contrôleur contrôleur, Personnage perso) {
        this.contrôleur = contrôleur;
        this.model = perso;
        // Widgets are built only when both a model and a controller are given; otherwise every
        // widget field stays null and update would throw a NullPointerException on its first line.
        if(model != null && this.contrôleur != null){
            initComponents();
            // Must come after initComponents, because initComponents creates the objetsPanel that
            // this call adds to.
            ajouter_objets_combo_box();
        }
    }

    /**
     * Adds the trailing blank combo, keyed by a fresh Index_long rather than one read from
     * model.objets_spéciaux, so a selection in it reports an index the model did not supply.
     */
    private JComboBox ajouter_objets_combo_box(){
        return ajouter_objets_combo_box(new Index_long());
    }
    
    /**
     * Builds a combo listing Objets_spue9ciaux.get_list(), attaches the listener, appends the
     * combo to objetsPanel and records it in both maps under index. Callers set any selection
     * afterwards, so the listener is already live when they do.
     */
    private JComboBox ajouter_objets_combo_box(Index_long index){
        JComboBox combo = new JComboBox(Objets_spue9ciaux.get_list());
        combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                objets_combo_box_action_performed((JComboBox) evt.getSource());
            }
        });
        objetsPanel.add(combo);
        
        objets_combo_boxes.put(index, combo);
        objets_combo_boxes_index.put(combo, index);
        return combo;
    }

    /**
     * Looks up the combo's Index_long in the inverse map and forwards it together with the
     * selected item; with no controller the choice is dropped.
     */
    private void objets_combo_box_action_performed(JComboBox combo){
        if(contrôleur != null){
            contrôleur.choix_objet_spécial(((Index_long) objets_combo_boxes_index.get(combo)), ((Objets_spue9ciaux) combo.getSelectedItem()));
        }
    }
    
    /**
     * Refreshes the text fields and the checkbox from the model. Then it drops every object combo
     * and rebuilds one per entry of model.objets_spéciaux, followed by one blank combo, and lays
     * the panel out again.
     */
    public void update(){
        niveauTextField.setText(model.niveau());
        pdractuelsTextField.setText(model.PdR_actuels());
        pdrmaxTextField.setText(model.PdR_max());
        pdrlibresTextField.setText(model.PdR_libres());
        
        relationsTextField.setText(model.points_de_relation());
        // setSelected on a checkbox fires no action event, so unlike the combos this refresh does
        // not call augmenter_points_de_relation.
        relationsCheckBox.setSelected(model.points_de_relation_augmentés);
        
        // Takes the old combos off the panel first, while the map still holds them; clearing the
        // maps first would leave those combos on screen with no reference left to remove them.
        Iterator it = objets_combo_boxes.values().iterator();
        JComboBox combo = null;
        while (it.hasNext()) {
            combo = (JComboBox) it.next();
            objetsPanel.remove(combo);
        }
        objets_combo_boxes.clear();
        objets_combo_boxes_index.clear();
        
        Index_long l = null;
        for(it = model.objets_spéciaux.keySet().iterator(); it.hasNext(); ){
            l = (Index_long) it.next();
            combo = ajouter_objets_combo_box(l);
            // JComboBox fires an action event on setSelectedItem even when the item is unchanged,
            // and the listener is already attached, so each restored selection is reported back
            // through choix_objet_spécial with the same index and item.
            combo.setSelectedItem(model.objets_spéciaux.get(l));
        }
        // Always ends with one blank combo for adding an object; with 3 model entries, for
        // example, the panel holds 4 combos.
        ajouter_objets_combo_box();      
        // Combos were added and removed after the panel was laid out, so it needs a fresh layout
        // and a repaint to show them.
        objetsPanel.revalidate();
        objetsPanel.repaint();
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        niveauPdRPanel = new JPanel();
        niveauPanel = new JPanel();
        niveauLabel = new JLabel();
        niveauTextField = new JTextField();
        pdractuelsPanel = new JPanel();
        pdractuelsLabel = new JLabel();
        pdractuelsTextField = new JTextField();
        pdrmaxPanel = new JPanel();
        pdrmaxLabel = new JLabel();
        pdrmaxTextField = new JTextField();
        pdrlibresPanel = new JPanel();
        pdrlibresLabel = new JLabel();
        pdrlibresTextField = new JTextField();
        relationsLabel = new JLabel();
        relationsPanel = new JPanel();
        relationsCheckBox = new JCheckBox();
        relationsTextField = new JTextField();
        objetsLabel = new JLabel();
        objetsPanel = new JPanel();

        setLayout(new BorderLayout());

        setBackground(IHM_constantes.couleur_de_fond);
        setName("Niveau et autres");
        niveauPdRPanel.setLayout(new GridBagLayout());

        niveauPdRPanel.setBackground(IHM_constantes.couleur_de_fond);
        niveauPanel.setBackground(IHM_constantes.couleur_de_fond);
        niveauPanel.setName("Niveau");
        niveauLabel.setText("Niveau : ");
        niveauPanel.add(niveauLabel);

        // Every text field is read-only, so its text comes only from update.
        niveauTextField.setEditable(false);
        niveauTextField.setColumns(3);
        niveauPanel.add(niveauTextField);

        // Default constraints put niveauPanel in the first cell of the grid, column 0 and row 0.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

        niveauPdRPanel.add(niveauPanel, gridBagConstraints1);

        pdractuelsPanel.setBackground(IHM_constantes.couleur_de_fond);
        pdractuelsLabel.setText("PdR actuels : ");
        pdractuelsPanel.add(pdractuelsLabel);

        pdractuelsTextField.setEditable(false);
        pdractuelsTextField.setColumns(3);
        pdractuelsPanel.add(pdractuelsTextField);

        gridBagConstraints1 = new GridBagConstraints();
        // The three PdR panels stack in column 1, rows 1 to 3, below and to the right of the level
        // panel.
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;

        niveauPdRPanel.add(pdractuelsPanel, gridBagConstraints1);

        pdrmaxPanel.setBackground(IHM_constantes.couleur_de_fond);
        pdrmaxLabel.setText("PdR max : ");
        pdrmaxPanel.add(pdrmaxLabel);

        pdrmaxTextField.setEditable(false);
        pdrmaxTextField.setColumns(3);
        pdrmaxPanel.add(pdrmaxTextField);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;

        niveauPdRPanel.add(pdrmaxPanel, gridBagConstraints1);

        pdrlibresPanel.setBackground(IHM_constantes.couleur_de_fond);
        pdrlibresLabel.setText("PdR libres : ");
        pdrlibresLabel.setToolTipText("Les PdR gagnés mais non encore répartis");
        pdrlibresPanel.add(pdrlibresLabel);

        pdrlibresTextField.setToolTipText("Les PdR gagnés mais non encore répartis");
        pdrlibresTextField.setEditable(false);
        pdrlibresTextField.setColumns(3);
        pdrlibresPanel.add(pdrlibresTextField);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;

        niveauPdRPanel.add(pdrlibresPanel, gridBagConstraints1);

        relationsLabel.setText("Points de relation : ");
        relationsLabel.setToolTipText("");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;

        niveauPdRPanel.add(relationsLabel, gridBagConstraints1);

        relationsCheckBox.setText("Ajouter Int / 2 aux points de relation (1 PCar)");
        relationsCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                relationsCheckBoxActionPerformed(evt);
            }
        });

        relationsPanel.add(relationsCheckBox);

        // Row 4 holds the relations label in column 0, the checkbox panel in column 2 and the
        // relations text field in column 1, even though the field is added last.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 4;

        niveauPdRPanel.add(relationsPanel, gridBagConstraints1);

        relationsTextField.setEditable(false);
        // This text stays until update writes model.points_de_relation().
        relationsTextField.setText("jTextField1");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;

        niveauPdRPanel.add(relationsTextField, gridBagConstraints1);

        objetsLabel.setText("Objets spéciaux : ");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;

        niveauPdRPanel.add(objetsLabel, gridBagConstraints1);

        // Fifty rows and one column. GridLayout computes the columns as (count + 49) / 50, so up
        // to 50 combos stack vertically and a 51st adds a second column.
        objetsPanel.setLayout(new GridLayout(50, 1));

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;

        niveauPdRPanel.add(objetsPanel, gridBagConstraints1);

        // NORTH keeps the grid at its preferred height along the top of this panel.
        add(niveauPdRPanel, BorderLayout.NORTH);

    }//GEN-END:initComponents

    private void relationsCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_relationsCheckBoxActionPerformed
        // Passes the new checked state, true or false, to the controller; nothing happens when no
        // controller was given.
        if(contrôleur != null)
            contrôleur.augmenter_points_de_relation(relationsCheckBox.isSelected());
    }//GEN-LAST:event_relationsCheckBoxActionPerformed

    private void spécialitésecondaire4ComboBoxActionPerformed (ActionEvent evt){//GEN-FIRST:event_spécialitésecondaire4ComboBoxActionPerformed
        System.out.println("nul 4");
    }//GEN-LAST:event_spécialitésecondaire4ComboBoxActionPerformed

    private void spécialitésecondaire3ComboBoxActionPerformed (ActionEvent evt){//GEN-FIRST:event_spécialitésecondaire3ComboBoxActionPerformed
        System.out.println("nul 3");
    }//GEN-LAST:event_spécialitésecondaire3ComboBoxActionPerformed

    private void spécialitésecondaire2ComboBoxActionPerformed (ActionEvent evt){//GEN-FIRST:event_spécialitésecondaire2ComboBoxActionPerformed
        System.out.println("nul 2");
    }//GEN-LAST:event_spécialitésecondaire2ComboBoxActionPerformed

    private void spécialitésecondaire1ComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_spécialitésecondaire1ComboBoxActionPerformed
        System.out.println("nul 1");
    }//GEN-LAST:event_spécialitésecondaire1ComboBoxActionPerformed

    
    //GEN-BEGIN:variables
    private JPanel niveauPdRPanel;
    private JPanel niveauPanel;
    private JLabel niveauLabel;
    private JTextField niveauTextField;
    private JPanel pdractuelsPanel;
    private JLabel pdractuelsLabel;
    private JTextField pdractuelsTextField;
    private JPanel pdrmaxPanel;
    private JLabel pdrmaxLabel;
    private JTextField pdrmaxTextField;
    private JPanel pdrlibresPanel;
    private JLabel pdrlibresLabel;
    private JTextField pdrlibresTextField;
    private JLabel relationsLabel;
    private JPanel relationsPanel;
    private JCheckBox relationsCheckBox;
    private JTextField relationsTextField;
    private JLabel objetsLabel;
    private JPanel objetsPanel;
    //GEN-END:variables

}
