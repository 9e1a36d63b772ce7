/*
 * Shows a character's nine aptitudes in a Swing panel and passes the user's choices on to a
 * controller. The constructor builds the widget tree through initComponents and fills each row's
 * bold name and formula label, but only when both the character and the controller are non-null.
 * update() reads every displayed value, selection, enabled flag and tooltip from the model and the
 * controller, and shows only the free +1 boxes that the character's social status lists. Each
 * checkbox handler sends the new state and an Aptitudes index to the controller, and the panel
 * itself never writes to the model.
 */
package org.cymelor.perso.ihm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.cymelor.perso.personnage.Aptitudes;

/**
 * Because this is a JPanel, an instance is added to a parent container like any other component.
 * Implementing the constants interface lets couleur_de_fond, the background given to this panel
 * and its main nested panels, be used without qualification.
 */
public class IHM_aptitudes extends JPanel implements  org.cymelor.perso.ihm.IHM_constantes {
    /**
     * The character whose aptitudes are shown. update() reads all of its displayed state from
     * here, and no method in this class assigns to any of its fields.
     */
    private org.cymelor.perso.personnage.Personnage model;
    /**
     * Receives every user choice from the checkbox handlers. It also supplies what update() needs
     * beyond the model: the enabled flag and tooltip of each related-aptitude box, and whether the
     * hybrid-choice box is enabled.
     */
    private Contrôleur contrôleur;
    // à réutiliser
    protected StringBuffer buff = new StringBuffer();
    private Random random = new Random();







    /**
     * Builds the panel for one controller and one character. If either argument is null,
     * initComponents is skipped and every component field stays null, so a later update() would
     * throw a NullPointerException at its first widget access; callers must pass both. The name
     * and formula labels are filled here, not in update(), so they keep these texts for the life
     * of the panel.
     */
    public IHM_aptitudes(Contrôleur contrôleur, org.cymelor.perso.personnage.Personnage perso) {
        this.contrôleur = contrôleur;
        model = perso;
        if (model != null && this.contrôleur != null) {
            // Must run before the setText calls below, because it creates the label objects they
            // write to.
            initComponents();
            // A text starting with "<html>" makes JLabel render it as HTML, so the <B> tag shows
            // the aptitude name in bold. The formula labels use the same prefix without bold.
            athlétiqueLabel.setText("<html><B>Athlétique");
            // The formula is display text only. The number shown beside it comes from
            // model.valeur_aptitude in update(), and nothing in this class computes it from these
            // characteristics.
            athlétiquecaraLabel.setText("<html>(Agi + Co + For)");
            artistiqueLabel.setText("<html><B>Artistique");
            artistiquecaraLabel.setText("<html>(Agi + Aur + Per)");
            artisanatLabel.setText("<html><B>Artisanat");
            artisanatcaraLabel.setText("<html>(Agi + Int + Per)");
            combatLabel.setText("<html><B>Combat");
            combatcaraLabel.setText("<html>(Agi + Aur + For)");
            connaissanceLabel.setText("<html><B>Connaissance");
            // This formula and the social one are written with a factor 2 on one characteristic,
            // where the other rows add three different ones.
            connaissancecaraLabel.setText("<html>(2 x Int + Per)");
            magieLabel.setText("<html><B>Magie");
            magiecaraLabel.setText("<html>(Aur + Int + Vol)");
            natureLabel.setText("<html><B>Nature");
            naturecaraLabel.setText("<html>(Co + Int + Per)");
            socialLabel.setText("<html><B>Social");
            socialcaraLabel.setText("<html>(2 x Aur + Int)");
            subterfugeLabel.setText("<html><B>Subterfuge");
            subterfugecaraLabel.setText("<html>(Agi + Per + Rap)");
        }
    }

    /**
     * Copies the current state of the model and the controller into every widget. Calling it does
     * not loop back into the controller: setSelected and setEnabled change a checkbox without
     * firing its ActionListener, so the handlers below run only on user clicks. No handler calls
     * update() itself, so after a click the widgets keep their local state until update() runs
     * again. It goes through the nine aptitudes with the same five steps each, then rebuilds the
     * +1 list text and the free +1 column.
     */
    public void update() {
        // Read-only field, so this count changes on screen only when update() runs again.
        nbaptitudesapparentéesTextField.setText(model.nb_aptitudes_apparentées());

        uneaptitudesupplémentaireCheckBox.setSelected(model.une_aptitude_apparentée_supplémentaire);


        // Enabled comes from the controller and selected from the model, so the box can show as
        // checked while the user is not allowed to change it.
        choixhybridesCheckBox.setEnabled(contrôleur.choix_aptitudes_interdites_accessibles_en_apparentées());
        choixhybridesCheckBox.setSelected(model.aptitudes_interdites_accessibles_en_apparentées);

        // enabled ?
        boolean[] aptitudes_enabled = contrôleur.liste_aptitudes_notées_interdites_ou_autorisées();

        {
            // The Aptitudes constant is the index into four parallel arrays: the controller's
            // enabled flags and tooltip texts, and the model's related-aptitude flags and paid +1
            // counters. Each array needs an entry at every aptitude constant, or the lookup throws
            // ArrayIndexOutOfBoundsException. The paid +1 box is checked only when the counter
            // equals exactly 1, so both 0 and 2 leave it unchecked.
            int indice = Aptitudes.athlétique;
            athlétiqueTextField.setText(model.valeur_aptitude(indice));
            athlétiqueCheckBox.setEnabled(aptitudes_enabled[indice]);
            // The tooltip is reset on every call from the controller's array. A null entry removes
            // the tooltip, since Swing treats a null tooltip text as none.
            athlétiqueCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            athlétiqueCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            // Only the value 1 selects the box; the comparison is on an int, not a boolean flag
            // like the related-aptitude array.
            athlétiqueplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }

        {
            // Artistique row: same five steps, using its own index and widgets, so a change to the
            // pattern has to be repeated in all nine blocks.
            int indice = Aptitudes.artistique;
            artistiqueTextField.setText(model.valeur_aptitude(indice));
            artistiqueCheckBox.setEnabled(aptitudes_enabled[indice]);
            artistiqueCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            artistiqueCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            artistiqueplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }

        {
            // Artisanat row, read through the same index into the same four arrays.
            int indice = Aptitudes.artisanat;
            artisanatTextField.setText(model.valeur_aptitude(indice));
            artisanatCheckBox.setEnabled(aptitudes_enabled[indice]);
            artisanatCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            artisanatCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            artisanatplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }

        {
            // Combat row, with the same exact-1 rule for its paid +1 box.
            int indice = Aptitudes.combat;
            combatTextField.setText(model.valeur_aptitude(indice));
            combatCheckBox.setEnabled(aptitudes_enabled[indice]);
            combatCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            combatCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            combatplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }

        {
            // Connaissance row, same steps.
            int indice = Aptitudes.connaissance;
            connaissanceTextField.setText(model.valeur_aptitude(indice));
            connaissanceCheckBox.setEnabled(aptitudes_enabled[indice]);
            connaissanceCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            connaissanceCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            connaissanceplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }


        {
            // Magie row, same steps; its enabled flag and tooltip come from the same controller
            // arrays as the others.
            int indice = Aptitudes.magie;
            magieTextField.setText(model.valeur_aptitude(indice));
            magieCheckBox.setEnabled(aptitudes_enabled[indice]);
            magieCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            magieCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            magieplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }


        {
            // Nature row, same steps.
            int indice = Aptitudes.nature;
            natureTextField.setText(model.valeur_aptitude(indice));
            natureCheckBox.setEnabled(aptitudes_enabled[indice]);
            natureCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            natureCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            natureplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }

        {
            // Social row, same steps.
            int indice = Aptitudes.social;
            socialTextField.setText(model.valeur_aptitude(indice));
            socialCheckBox.setEnabled(aptitudes_enabled[indice]);
            socialCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            socialCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            socialplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }


        {
            // Subterfuge row, the last of the nine; its block order matches the grid order built
            // in initComponents.
            int indice = Aptitudes.subterfuge;
            subterfugeTextField.setText(model.valeur_aptitude(indice));
            subterfugeCheckBox.setEnabled(aptitudes_enabled[indice]);
            subterfugeCheckBox.setToolTipText(contrôleur.libellés_aptitudes_non_sélectionnables[indice]);
            subterfugeCheckBox.setSelected(model.aptitudes_apparentées[indice]);
            subterfugeplus1CheckBox.setSelected(model.aptitudes_plus_un[indice] == 1);
        }



        // +1
        buff.delete(0,buff.length());
        // The shared buffer was emptied just above, so text from an earlier update() does not
        // carry over into this label. The names are joined with " ou " placed before every name
        // except the first: {"A", "B", "C"} gives "A ou B ou C", a single name is shown alone, and
        // an empty array leaves the label with no text.
        String[] aptitudes = model.statut_social.aptitudes_plus_un_liste_en_clair();
        for (int j = 0; j < aptitudes.length; j++) {
            if (j!=0) {
                buff.append(" ou ");
            }
            buff.append(aptitudes[j]);
        }
        // Replaces the initial text set in initComponents, so that text is only visible before the
        // first update().
        listeaptitudesplusunLabel.setText(buff.toString());



        // +1 gratuits
        // caché par défaut
        subterfugeplus1gratuitCheckBox.setVisible(false);
        // All nine free +1 boxes are hidden first, so an aptitude that has left the social status
        // list since the last update() does not keep its box visible. Only the loop below shows
        // boxes again.
        socialplus1gratuitCheckBox.setVisible(false);
        magieplus1gratuitCheckBox.setVisible(false);
        athlétiqueplus1gratuitCheckBox.setVisible(false);
        artisanatplus1gratuitCheckBox.setVisible(false);
        artistiqueplus1gratuitCheckBox.setVisible(false);
        combatplus1gratuitCheckBox.setVisible(false);
        connaissanceplus1gratuitCheckBox.setVisible(false);
        natureplus1gratuitCheckBox.setVisible(false);

        // présence ?
        int[] aptitudes_plus_un = model.statut_social.aptitudes_plus_un();
        // Each entry of the social status list is compared with the nine aptitude constants in a
        // fixed order. The first match shows that row's free +1 box and sets its selection from
        // aptitudes_plus_un_gratuit, checked only when the value is exactly 1. The continue then
        // skips the remaining comparisons. An entry that matches no constant changes nothing, a
        // repeated entry only repeats the same work, and an empty list leaves every box hidden.
        // Hidden boxes keep whatever selection they had.
        for (int j = 0; j < aptitudes_plus_un.length; j++) {
            int aptitude = Aptitudes.subterfuge;
            // Example: with the list {Aptitudes.magie}, the subterfuge and social tests fail and
            // the magie test matches. The magie box is shown and selected if
            // aptitudes_plus_un_gratuit[magie] is 1, and the other eight stay hidden from the
            // reset above.
            if (aptitudes_plus_un[j] == aptitude) {
                subterfugeplus1gratuitCheckBox.setVisible(true);
                subterfugeplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

            // The variable aptitude is reused for each candidate, so the same value indexes both
            // the comparison and the model's free +1 array.
            aptitude = Aptitudes.social;
            if (aptitudes_plus_un[j] == aptitude) {
                socialplus1gratuitCheckBox.setVisible(true);
                socialplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

            aptitude = Aptitudes.magie;
            if (aptitudes_plus_un[j] == aptitude) {
                magieplus1gratuitCheckBox.setVisible(true);
                magieplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

            // The test order here differs from the row order on screen, but only one constant can
            // equal a given entry, so the order does not change the result.
            aptitude = Aptitudes.athlétique;
            if (aptitudes_plus_un[j] == aptitude) {
                athlétiqueplus1gratuitCheckBox.setVisible(true);
                athlétiqueplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

            aptitude = Aptitudes.artisanat;
            if (aptitudes_plus_un[j] == aptitude) {
                artisanatplus1gratuitCheckBox.setVisible(true);
                artisanatplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

            aptitude = Aptitudes.artistique;
            if (aptitudes_plus_un[j] == aptitude) {
                artistiqueplus1gratuitCheckBox.setVisible(true);
                artistiqueplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }
            
            aptitude = Aptitudes.combat;
            if (aptitudes_plus_un[j] == aptitude) {
                combatplus1gratuitCheckBox.setVisible(true);
                combatplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

            aptitude = Aptitudes.connaissance;
            if (aptitudes_plus_un[j] == aptitude) {
                connaissanceplus1gratuitCheckBox.setVisible(true);
                connaissanceplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

            // Last candidate. An entry that reaches past this test matches none of the nine
            // constants and is ignored.
            aptitude = Aptitudes.nature;
            if (aptitudes_plus_un[j] == aptitude) {
                natureplus1gratuitCheckBox.setVisible(true);
                natureplus1gratuitCheckBox.setSelected(model.aptitudes_plus_un_gratuit[aptitude] == 1);
                continue;
            }

        }










    }








    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // All components are created first, then configured and assembled from the inside out,
        // ending with the outer scroll pane being added to this panel. The order of the add calls
        // into listeaptitudesPanel sets the on-screen order, because GridLayout fills its cells
        // row by row in insertion order.
        jScrollPane2 = new JScrollPane();
        compétencesPanel = new JPanel();
        aptitudesPanel = new JPanel();
        jPanel1 = new JPanel();
        aptitudesLabel = new JLabel();
        jPanel4 = new JPanel();
        nbaptitudesapparentéesLabel = new JLabel();
        nbaptitudesapparentéesTextField = new JTextField();
        uneaptitudesupplémentaireCheckBox = new JCheckBox();
        jLabel17 = new JLabel();
        choixhybridesCheckBox = new JCheckBox();
        jLabel18 = new JLabel();
        aptitudesplusunPanel = new JPanel();
        aptitudesplusunLabel = new JLabel();
        listeaptitudesplusunLabel = new JLabel();
        jPanel3 = new JPanel();
        aptitudesScrollPane = new JScrollPane();
        listeaptitudesPanel = new JPanel();
        athlétiqueLabel = new JLabel();
        athlétiquecaraLabel = new JLabel();
        athlétiqueTextField = new JTextField();
        athlétiqueCheckBox = new JCheckBox();
        athlétiqueplus1CheckBox = new JCheckBox();
        athlétiqueplus1gratuitCheckBox = new JCheckBox();
        artistiqueLabel = new JLabel();
        artistiquecaraLabel = new JLabel();
        artistiqueTextField = new JTextField();
        artistiqueCheckBox = new JCheckBox();
        artistiqueplus1CheckBox = new JCheckBox();
        artistiqueplus1gratuitCheckBox = new JCheckBox();
        artisanatLabel = new JLabel();
        artisanatcaraLabel = new JLabel();
        artisanatTextField = new JTextField();
        artisanatCheckBox = new JCheckBox();
        artisanatplus1CheckBox = new JCheckBox();
        artisanatplus1gratuitCheckBox = new JCheckBox();
        combatLabel = new JLabel();
        combatcaraLabel = new JLabel();
        combatTextField = new JTextField();
        combatCheckBox = new JCheckBox();
        combatplus1CheckBox = new JCheckBox();
        combatplus1gratuitCheckBox = new JCheckBox();
        connaissanceLabel = new JLabel();
        connaissancecaraLabel = new JLabel();
        connaissanceTextField = new JTextField();
        connaissanceCheckBox = new JCheckBox();
        connaissanceplus1CheckBox = new JCheckBox();
        connaissanceplus1gratuitCheckBox = new JCheckBox();
        magieLabel = new JLabel();
        magiecaraLabel = new JLabel();
        magieTextField = new JTextField();
        magieCheckBox = new JCheckBox();
        magieplus1CheckBox = new JCheckBox();
        magieplus1gratuitCheckBox = new JCheckBox();
        natureLabel = new JLabel();
        naturecaraLabel = new JLabel();
        natureTextField = new JTextField();
        natureCheckBox = new JCheckBox();
        natureplus1CheckBox = new JCheckBox();
        natureplus1gratuitCheckBox = new JCheckBox();
        socialLabel = new JLabel();
        socialcaraLabel = new JLabel();
        socialTextField = new JTextField();
        socialCheckBox = new JCheckBox();
        socialplus1CheckBox = new JCheckBox();
        socialplus1gratuitCheckBox = new JCheckBox();
        subterfugeLabel = new JLabel();
        subterfugecaraLabel = new JLabel();
        subterfugeTextField = new JTextField();
        subterfugeCheckBox = new JCheckBox();
        subterfugeplus1CheckBox = new JCheckBox();
        subterfugeplus1gratuitCheckBox = new JCheckBox();

        // With BorderLayout and the scroll pane in CENTER, the content takes all the space this
        // panel receives.
        setLayout(new BorderLayout());

        // The same background is set again on most nested panels below, because a JPanel is opaque
        // by default and paints its own background over its parent's.
        setBackground(couleur_de_fond);
        setName("Aptitudes");
        compétencesPanel.setLayout(new BorderLayout());

        compétencesPanel.setBackground(couleur_de_fond);
        compétencesPanel.setName("Compétences");
        aptitudesPanel.setLayout(new BorderLayout());

        aptitudesPanel.setBackground(couleur_de_fond);
        // jPanel1 puts the title label on the west side and the settings grid on the east side, so
        // the grid keeps its preferred width against the right edge.
        jPanel1.setLayout(new BorderLayout());

        jPanel1.setBackground(couleur_de_fond);
        // aptitudesLabel gets a color here, but no text is set on it anywhere in this class.
        aptitudesLabel.setForeground(Color.black);
        jPanel1.add(aptitudesLabel, BorderLayout.WEST);

        // With a non-zero row count, GridLayout derives the columns from the component count: the
        // eight components added below give ceil(8 / 5) = 2 columns. Row by row they are: count
        // label and field, extra-aptitude box and jLabel17, hybrid box and jLabel18, then the +1
        // panel and jPanel3, with the fifth row left empty. The two empty labels and jPanel3 fill
        // the right-hand cells, which keeps each checkbox and the +1 panel in the left column.
        jPanel4.setLayout(new GridLayout(5, 2));

        jPanel4.setBackground(couleur_de_fond);
        nbaptitudesapparentéesLabel.setText("Aptitudes apparentées à choisir : ");
        jPanel4.add(nbaptitudesapparentéesLabel);

        // Read-only: the count is only ever set by update().
        nbaptitudesapparentéesTextField.setEditable(false);
        jPanel4.add(nbaptitudesapparentéesTextField);

        uneaptitudesupplémentaireCheckBox.setText("1 aptitude apparentée supplémentaire (pour 1 PCar)");
        // The anonymous listener only delegates to a named handler below, which holds the
        // forwarding logic. Every checkbox in this class is wired this way.
        uneaptitudesupplémentaireCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                uneaptitudesupplémentaireCheckBoxActionPerformed(evt);
            }
        });

        jPanel4.add(uneaptitudesupplémentaireCheckBox);

        jPanel4.add(jLabel17);

        // The tooltip wording limits this option to hybrids. What actually controls it is the
        // enabled state that update() takes from the controller.
        choixhybridesCheckBox.setToolTipText("Autorisation de choisir les aptitudes apparentées parmi les interdites (pour 1 PCar) : pour les hybrides seulement !");
        choixhybridesCheckBox.setText("Aptitudes interdites en apparentées (pour 1 PCar)");
        choixhybridesCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                choixhybridesCheckBoxActionPerformed(evt);
            }
        });

        jPanel4.add(choixhybridesCheckBox);

        jPanel4.add(jLabel18);

        // aptitudesplusunPanel keeps the default FlowLayout of a plain JPanel, so this label and
        // the list of eligible aptitudes sit side by side in a single grid cell.
        aptitudesplusunLabel.setText("+1 dans une aptitude au choix : ");
        aptitudesplusunLabel.setToolTipText("Selon le statut social, à choisir dans la dernière colonne à droite");
        aptitudesplusunPanel.add(aptitudesplusunLabel);

        // Shown only until the first update(), which replaces it with the joined list of eligible
        // aptitudes.
        listeaptitudesplusunLabel.setText("jLabel2");
        listeaptitudesplusunLabel.setToolTipText("A choisir dans la dernière colonne à droite");
        aptitudesplusunPanel.add(listeaptitudesplusunLabel);

        jPanel4.add(aptitudesplusunPanel);

        // jPanel3 is added empty, as the right-hand cell of the fourth row.
        jPanel4.add(jPanel3);

        jPanel1.add(jPanel4, BorderLayout.EAST);

        aptitudesPanel.add(jPanel1, BorderLayout.NORTH);

        // The row count comes from Aptitudes.nb, and GridLayout derives the columns from the 54
        // components added below as ceil(54 / nb), which is 6 when nb is 9. Each row holds, in
        // order: name, formula, value, related box, paid +1 box and free +1 box. The nine rows
        // follow the same aptitude order as the blocks in update().
        listeaptitudesPanel.setLayout(new GridLayout(Aptitudes.nb, 6));

        listeaptitudesPanel.setBackground(couleur_de_fond);
        athlétiqueLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(athlétiqueLabel);

        athlétiquecaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(athlétiquecaraLabel);

        // Values are read-only and centered. update() writes them with the text returned by
        // model.valeur_aptitude.
        athlétiqueTextField.setEditable(false);
        athlétiqueTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(athlétiqueTextField);

        // Related-aptitude box. A click goes to select_aptitude_apparentée, and update() sets both
        // its enabled state and its selection.
        athlétiqueCheckBox.setText("apparentée");
        athlétiqueCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        athlétiqueCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                athlétiqueCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(athlétiqueCheckBox);

        // Paid +1 box. The tooltip only states its cost as text; no cost is checked in this class.
        athlétiqueplus1CheckBox.setToolTipText("1 PCar");
        athlétiqueplus1CheckBox.setText("aptitude +1");
        athlétiqueplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        athlétiqueplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                athlétiqueplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(athlétiqueplus1CheckBox);

        // The free +1 box of each row is built and placed like the others, but update() hides it
        // unless its aptitude is in the social status list. A hidden box still keeps its grid
        // cell, because GridLayout lays out by component index without skipping invisible
        // children.
        athlétiqueplus1gratuitCheckBox.setToolTipText("");
        athlétiqueplus1gratuitCheckBox.setText("+1gratuit");
        athlétiqueplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        athlétiqueplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                athlétiqueplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(athlétiqueplus1gratuitCheckBox);

        // Second row, artistique, with the same six widgets in the same order as the first.
        artistiqueLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(artistiqueLabel);

        artistiquecaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(artistiquecaraLabel);

        artistiqueTextField.setEditable(false);
        artistiqueTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(artistiqueTextField);

        artistiqueCheckBox.setText("apparentée");
        artistiqueCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        artistiqueCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                artistiqueCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(artistiqueCheckBox);

        artistiqueplus1CheckBox.setToolTipText("1 PCar");
        artistiqueplus1CheckBox.setText("aptitude +1");
        artistiqueplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        artistiqueplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                artistiqueplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(artistiqueplus1CheckBox);

        artistiqueplus1gratuitCheckBox.setToolTipText("");
        artistiqueplus1gratuitCheckBox.setText("+1gratuit");
        artistiqueplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        artistiqueplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                artistiqueplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(artistiqueplus1gratuitCheckBox);

        // Third row, artisanat. Keeping the six adds per row in this order is what keeps the grid
        // columns aligned.
        artisanatLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(artisanatLabel);

        artisanatcaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(artisanatcaraLabel);

        artisanatTextField.setEditable(false);
        artisanatTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(artisanatTextField);

        artisanatCheckBox.setText("apparentée");
        artisanatCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        artisanatCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                artisanatCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(artisanatCheckBox);

        artisanatplus1CheckBox.setToolTipText("1 PCar");
        artisanatplus1CheckBox.setText("aptitude +1");
        artisanatplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        artisanatplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                artisanatplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(artisanatplus1CheckBox);

        artisanatplus1gratuitCheckBox.setToolTipText("");
        artisanatplus1gratuitCheckBox.setText("+1gratuit");
        artisanatplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        artisanatplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                artisanatplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(artisanatplus1gratuitCheckBox);

        // Fourth row, combat.
        combatLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(combatLabel);

        combatcaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(combatcaraLabel);

        combatTextField.setEditable(false);
        combatTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(combatTextField);

        combatCheckBox.setText("apparentée");
        combatCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        combatCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                combatCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(combatCheckBox);

        combatplus1CheckBox.setToolTipText("1 PCar");
        combatplus1CheckBox.setText("aptitude +1");
        combatplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        combatplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                combatplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(combatplus1CheckBox);

        combatplus1gratuitCheckBox.setToolTipText("");
        combatplus1gratuitCheckBox.setText("+1gratuit");
        combatplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        combatplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                combatplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(combatplus1gratuitCheckBox);

        // Fifth row, connaissance.
        connaissanceLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(connaissanceLabel);

        connaissancecaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(connaissancecaraLabel);

        connaissanceTextField.setEditable(false);
        connaissanceTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(connaissanceTextField);

        connaissanceCheckBox.setText("apparentée");
        connaissanceCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        connaissanceCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                connaissanceCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(connaissanceCheckBox);

        connaissanceplus1CheckBox.setToolTipText("1 PCar");
        connaissanceplus1CheckBox.setText("aptitude +1");
        connaissanceplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        connaissanceplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                connaissanceplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(connaissanceplus1CheckBox);

        connaissanceplus1gratuitCheckBox.setToolTipText("");
        connaissanceplus1gratuitCheckBox.setText("+1gratuit");
        connaissanceplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        connaissanceplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                connaissanceplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(connaissanceplus1gratuitCheckBox);

        // Sixth row, magie.
        magieLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(magieLabel);

        magiecaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(magiecaraLabel);

        magieTextField.setEditable(false);
        magieTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(magieTextField);

        magieCheckBox.setText("apparentée");
        magieCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        magieCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                magieCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(magieCheckBox);

        magieplus1CheckBox.setToolTipText("1 PCar");
        magieplus1CheckBox.setText("aptitude +1");
        magieplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        magieplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                magieplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(magieplus1CheckBox);

        magieplus1gratuitCheckBox.setToolTipText("");
        magieplus1gratuitCheckBox.setText("+1gratuit");
        magieplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        magieplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                magieplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(magieplus1gratuitCheckBox);

        // Seventh row, nature.
        natureLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(natureLabel);

        naturecaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(naturecaraLabel);

        natureTextField.setEditable(false);
        natureTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(natureTextField);

        natureCheckBox.setText("apparentée");
        natureCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        natureCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                natureCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(natureCheckBox);

        natureplus1CheckBox.setToolTipText("1 PCar");
        natureplus1CheckBox.setText("aptitude +1");
        natureplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        natureplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                natureplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(natureplus1CheckBox);

        natureplus1gratuitCheckBox.setToolTipText("");
        natureplus1gratuitCheckBox.setText("+1gratuit");
        natureplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        natureplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                natureplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(natureplus1gratuitCheckBox);

        // Eighth row, social.
        socialLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(socialLabel);

        socialcaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(socialcaraLabel);

        socialTextField.setEditable(false);
        socialTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(socialTextField);

        socialCheckBox.setText("apparentée");
        socialCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        socialCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                socialCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(socialCheckBox);

        socialplus1CheckBox.setToolTipText("1 PCar");
        socialplus1CheckBox.setText("aptitude +1");
        socialplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        socialplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                socialplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(socialplus1CheckBox);

        socialplus1gratuitCheckBox.setToolTipText("");
        socialplus1gratuitCheckBox.setText("+1gratuit");
        socialplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        socialplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                socialplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(socialplus1gratuitCheckBox);

        // Ninth and last row, subterfuge. It completes the 54 components that set the grid's
        // column count.
        subterfugeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(subterfugeLabel);

        subterfugecaraLabel.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(subterfugecaraLabel);

        subterfugeTextField.setEditable(false);
        subterfugeTextField.setHorizontalAlignment(SwingConstants.CENTER);
        listeaptitudesPanel.add(subterfugeTextField);

        subterfugeCheckBox.setText("apparentée");
        subterfugeCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        subterfugeCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                subterfugeCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(subterfugeCheckBox);

        subterfugeplus1CheckBox.setToolTipText("1 PCar");
        subterfugeplus1CheckBox.setText("aptitude +1");
        subterfugeplus1CheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        subterfugeplus1CheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                subterfugeplus1CheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(subterfugeplus1CheckBox);

        subterfugeplus1gratuitCheckBox.setToolTipText("");
        subterfugeplus1gratuitCheckBox.setText("+1gratuit");
        subterfugeplus1gratuitCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        subterfugeplus1gratuitCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                subterfugeplus1gratuitCheckBoxActionPerformed(evt);
            }
        });

        listeaptitudesPanel.add(subterfugeplus1gratuitCheckBox);

        // The grid has its own scroll pane, so it can scroll when there is less room than its nine
        // rows need.
        aptitudesScrollPane.setViewportView(listeaptitudesPanel);

        aptitudesPanel.add(aptitudesScrollPane, BorderLayout.CENTER);

        // In the NORTH slot of compétencesPanel, the aptitudes block gets its preferred height
        // instead of being stretched vertically.
        compétencesPanel.add(aptitudesPanel, BorderLayout.NORTH);

        // jScrollPane2 scrolls the whole content, the settings grid included.
        jScrollPane2.setViewportView(compétencesPanel);

        add(jScrollPane2, BorderLayout.CENTER);

    }//GEN-END:initComponents

    /**
     * Free +1 handler: sends the subterfuge index and the new checked state to
     * aptitude_plus_un_gratuit. With a null controller the click is silently ignored, while the
     * related-aptitude handlers print a message. The box keeps its toggled state until the next
     * update() reads the model again.
     */
    private void subterfugeplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_subterfugeplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.subterfuge, subterfugeplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_subterfugeplus1gratuitCheckBoxActionPerformed

    /**
     * Same free +1 forwarding for social. Note that the controller is called with the index, not
     * with the checkbox, so the model side does not depend on these widgets.
     */
    private void socialplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_socialplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.social, socialplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_socialplus1gratuitCheckBoxActionPerformed

    private void natureplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_natureplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.nature, natureplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_natureplus1gratuitCheckBoxActionPerformed

    private void magieplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_magieplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.magie, magieplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_magieplus1gratuitCheckBoxActionPerformed

    /**
     * Same free +1 forwarding for connaissance. This box can only be clicked while update() keeps
     * it visible, that is, while connaissance is in the social status list.
     */
    private void connaissanceplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_connaissanceplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.connaissance, connaissanceplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_connaissanceplus1gratuitCheckBoxActionPerformed

    private void combatplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_combatplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.combat, combatplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_combatplus1gratuitCheckBoxActionPerformed

    private void artisanatplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_artisanatplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.artisanat, artisanatplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_artisanatplus1gratuitCheckBoxActionPerformed

    private void artistiqueplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_artistiqueplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.artistique, artistiqueplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_artistiqueplus1gratuitCheckBoxActionPerformed

    private void athlétiqueplus1gratuitCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_athlétiqueplus1gratuitCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un_gratuit(Aptitudes.athlétique, athlétiqueplus1gratuitCheckBox.isSelected());
    }
    }//GEN-LAST:event_athlétiqueplus1gratuitCheckBoxActionPerformed

    /**
     * Paid +1 handlers follow the same pattern through aptitude_plus_un. Whatever the controller
     * does with the click, update() later shows the box as checked only when
     * model.aptitudes_plus_un at this index equals 1.
     */
    private void athlétiqueplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_athlétiqueplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.athlétique, athlétiqueplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_athlétiqueplus1CheckBoxActionPerformed

    private void artistiqueplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_artistiqueplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.artistique, artistiqueplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_artistiqueplus1CheckBoxActionPerformed

    private void artisanatplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_artisanatplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.artisanat, artisanatplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_artisanatplus1CheckBoxActionPerformed

    /**
     * Same paid +1 forwarding for combat.
     */
    private void combatplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_combatplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.combat, combatplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_combatplus1CheckBoxActionPerformed

    private void connaissanceplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_connaissanceplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.connaissance, connaissanceplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_connaissanceplus1CheckBoxActionPerformed

    private void magieplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_magieplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.magie, magieplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_magieplus1CheckBoxActionPerformed

    private void natureplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_natureplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.nature, natureplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_natureplus1CheckBoxActionPerformed

    /**
     * Same paid +1 forwarding for subterfuge. These handlers are declared in a different order
     * from the rows, which has no effect because each one is bound to its own box.
     */
    private void subterfugeplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_subterfugeplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.subterfuge, subterfugeplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_subterfugeplus1CheckBoxActionPerformed

    private void socialplus1CheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_socialplus1CheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitude_plus_un(Aptitudes.social, socialplus1CheckBox.isSelected());
    }
    }//GEN-LAST:event_socialplus1CheckBoxActionPerformed

    /**
     * Forwards the hybrid-choice toggle. update() reads it back from
     * model.aptitudes_interdites_accessibles_en_apparentées and takes the box's enabled state from
     * the controller. With a null controller, only a console message is printed.
     */
    private void choixhybridesCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_choixhybridesCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.aptitudes_interdites_accessibles_en_apparentées(choixhybridesCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_choixhybridesCheckBoxActionPerformed

    /**
     * Forwards the request for one extra related aptitude. The next update() reads back both this
     * box, from model.une_aptitude_apparentée_supplémentaire, and the count field.
     */
    private void uneaptitudesupplémentaireCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_uneaptitudesupplémentaireCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.une_aptitude_apparentée_supplémentaire(uneaptitudesupplémentaireCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_uneaptitudesupplémentaireCheckBoxActionPerformed

    /**
     * Related-aptitude handlers send the aptitude index and the new state to
     * select_aptitude_apparentée. A disabled JCheckBox fires no action on click, so these handlers
     * only run for aptitudes whose box update() left enabled.
     */
    private void subterfugeCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_subterfugeCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.subterfuge, subterfugeCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_subterfugeCheckBoxActionPerformed

    private void socialCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_socialCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.social, socialCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_socialCheckBoxActionPerformed

    private void natureCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_natureCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.nature, natureCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_natureCheckBoxActionPerformed

    private void magieCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_magieCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.magie, magieCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_magieCheckBoxActionPerformed

    private void connaissanceCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_connaissanceCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.connaissance, connaissanceCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_connaissanceCheckBoxActionPerformed

    private void combatCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_combatCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.combat, combatCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_combatCheckBoxActionPerformed

    private void artisanatCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_artisanatCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.artisanat, artisanatCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_artisanatCheckBoxActionPerformed

    private void artistiqueCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_artistiqueCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.artistique, artistiqueCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_artistiqueCheckBoxActionPerformed

    /**
     * Last related-aptitude handler, for athlétique. Like the others, it prints a message instead
     * of forwarding when the controller is null.
     */
    private void athlétiqueCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_athlétiqueCheckBoxActionPerformed
    if (contrôleur != null) {
        contrôleur.select_aptitude_apparentée(Aptitudes.athlétique, athlétiqueCheckBox.isSelected());
    } else {
        System.out.println("this.contrôleur == null");
    }
    }//GEN-LAST:event_athlétiqueCheckBoxActionPerformed

    private void spécialitésecondaire4ComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_spécialitésecondaire4ComboBoxActionPerformed
System.out.println("nul 4");
    }//GEN-LAST:event_spécialitésecondaire4ComboBoxActionPerformed

    private void spécialitésecondaire3ComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_spécialitésecondaire3ComboBoxActionPerformed
System.out.println("nul 3");
    }//GEN-LAST:event_spécialitésecondaire3ComboBoxActionPerformed

    private void spécialitésecondaire2ComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_spécialitésecondaire2ComboBoxActionPerformed
System.out.println("nul 2");
    }//GEN-LAST:event_spécialitésecondaire2ComboBoxActionPerformed

    private void spécialitésecondaire1ComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_spécialitésecondaire1ComboBoxActionPerformed
System.out.println("nul 1");
        
    }//GEN-LAST:event_spécialitésecondaire1ComboBoxActionPerformed
















    // DEBUT
    // déclaration des composants



    private JScrollPane jScrollPane2;
    /**
     * View of the outer scroll pane, holding the aptitudes block in its NORTH slot.
     */
    private JPanel compétencesPanel;
    private JPanel aptitudesPanel;
    private JPanel jPanel1;
    private JLabel aptitudesLabel;
    /**
     * Two-column settings grid holding the count, the two option boxes and the +1 list.
     */
    private JPanel jPanel4;
    private JLabel nbaptitudesapparentéesLabel;
    /**
     * Read-only field showing the text returned by model.nb_aptitudes_apparentées().
     */
    private JTextField nbaptitudesapparentéesTextField;
    private JCheckBox uneaptitudesupplémentaireCheckBox;
    /**
     * Empty label filling the cell to the right of the extra-aptitude box.
     */
    private JLabel jLabel17;
    private JCheckBox choixhybridesCheckBox;
    /**
     * Empty label filling the cell to the right of the hybrid-choice box.
     */
    private JLabel jLabel18;
    private JPanel aptitudesplusunPanel;
    private JLabel aptitudesplusunLabel;
    /**
     * Rebuilt on every update() from the social status list, with names joined by " ou ".
     */
    private JLabel listeaptitudesplusunLabel;
    /**
     * Empty panel filling the cell beside the +1 panel.
     */
    private JPanel jPanel3;
    private JScrollPane aptitudesScrollPane;
    /**
     * The nine-row aptitude grid; the order of its components is the display order.
     */
    private JPanel listeaptitudesPanel;
    private JLabel athlétiqueLabel;
    private JLabel athlétiquecaraLabel;
    /**
     * Each aptitude has the same six widgets: name label, formula label, value field, related box,
     * paid +1 box and free +1 box.
     */
    private JTextField athlétiqueTextField;
    private JCheckBox athlétiqueCheckBox;
    private JCheckBox athlétiqueplus1CheckBox;
    /**
     * Shown only while the social status list contains athlétique. The other eight free +1 boxes
     * follow the same rule.
     */
    private JCheckBox athlétiqueplus1gratuitCheckBox;
    private JLabel artistiqueLabel;
    private JLabel artistiquecaraLabel;
    private JTextField artistiqueTextField;
    private JCheckBox artistiqueCheckBox;
    private JCheckBox artistiqueplus1CheckBox;
    private JCheckBox artistiqueplus1gratuitCheckBox;
    private JLabel artisanatLabel;
    private JLabel artisanatcaraLabel;
    private JTextField artisanatTextField;
    private JCheckBox artisanatCheckBox;
    private JCheckBox artisanatplus1CheckBox;
    private JCheckBox artisanatplus1gratuitCheckBox;
    private JLabel combatLabel;
    private JLabel combatcaraLabel;
    private JTextField combatTextField;
    private JCheckBox combatCheckBox;
    private JCheckBox combatplus1CheckBox;
    private JCheckBox combatplus1gratuitCheckBox;
    private JLabel connaissanceLabel;
    private JLabel connaissancecaraLabel;
    private JTextField connaissanceTextField;
    private JCheckBox connaissanceCheckBox;
    private JCheckBox connaissanceplus1CheckBox;
    private JCheckBox connaissanceplus1gratuitCheckBox;
    private JLabel magieLabel;
    private JLabel magiecaraLabel;
    private JTextField magieTextField;
    private JCheckBox magieCheckBox;
    private JCheckBox magieplus1CheckBox;
    private JCheckBox magieplus1gratuitCheckBox;
    private JLabel natureLabel;
    private JLabel naturecaraLabel;
    private JTextField natureTextField;
    private JCheckBox natureCheckBox;
    private JCheckBox natureplus1CheckBox;
    private JCheckBox natureplus1gratuitCheckBox;
    private JLabel socialLabel;
    private JLabel socialcaraLabel;
    private JTextField socialTextField;
    private JCheckBox socialCheckBox;
    private JCheckBox socialplus1CheckBox;
    private JCheckBox socialplus1gratuitCheckBox;
    private JLabel subterfugeLabel;
    private JLabel subterfugecaraLabel;
    private JTextField subterfugeTextField;
    private JCheckBox subterfugeCheckBox;
    private JCheckBox subterfugeplus1CheckBox;
    /**
     * Last free +1 box. Like the others, it is hidden at the start of each update() and shown
     * again only when subterfuge is listed.
     */
    private JCheckBox subterfugeplus1gratuitCheckBox;

    // FIN
    // déclaration des composants

    
    
    
}
