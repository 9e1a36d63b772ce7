/*
 * Builds a Swing panel for viewing and editing a character's skills. When both the model and the
 * controller are non-null, it adds a north info panel, then either one scrolling grid with every
 * aptitude side by side or one tab per aptitude. Each aptitude lists its skills, each with an
 * optional special-skill checkbox, a 0 to 2 slider and a read-only score. User actions go to the
 * Contrôleur, keyed by a name made of the skill's aptitude followed by its name. update() must be
 * called after each change to copy the Personnage back into the widgets, which sit in arrays
 * indexed by skill rank.
 */
package org.cymelor.perso.ihm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.cymelor.perso.personnage.Aptitudes;
import org.cymelor.perso.personnage.Compue9tences;
import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.util.Dialogue_opérateur;

/** Cette classe donne les ihm pour gerer les compétences des personnages
*/
public class IHM_compétences extends JPanel implements ActionListener, ChangeListener{
	private final Color couleur_écriture_défaut = Color.black;
	private final Color couleur_fond_défaut = IHM_constantes.couleur_de_fond;
	/**
	 * Text colour marking the special skill taken as the free one for non-spellcasters, used on
	 * the info checkbox and on the matching skill checkbox.
	 */
	private final Color couleur_écriture_comp_gratuite_non_lanceurs_de_sorts = Color.yellow;
	/**
	 * Background given to an aptitude field when the model flags that aptitude as related.
	 */
	private final Color couleur_fond_aptitude_apparentée = Color.green;
	
	/**
	 * The model is only read, by update(); every change the user makes goes through the controller
	 * instead.
	 */
	private Personnage model;
	private Contrôleur contrôleur;

	/**
	 * One read-only value field per aptitude, created by construire_aptitude_à_l_écran and
	 * refreshed by update().
	 */
	private JTextField[] valeurs_aptitudes = new JTextField[Aptitudes.nb];
	/**
	 * These three arrays are sized to the total skill count and indexed by rang(), so entries stay
	 * null for skills without that widget; compétences_spéciales is filled only for special
	 * skills, hence the null checks in update().
	 */
	private JTextField[] valeurs_compétences;
	private JSlider[] bonus_compétences;
	private JCheckBox[] compétences_spéciales;
	
	/**
	 * Extra component supplied by the race; update() swaps it for a freshly fetched one each time.
	 */
	private JComponent options;
	private JPanel infosPanel;
	private JCheckBox comp_spéciale_gratuite;
	private JCheckBox PdC_plus_score_Aura;
	private JComboBox jeu_comp;
	private JLabel jeu_comp_label;
	private JPanel jeu_comp_panel;
	/** Creates new form IHM_compétences
	 *
	 *@param toutes_les_compétences_à_plat : Si oui, toutes les compétences sont à plat sur la même page
		*					si non, on affiche un système d'onglets et une page par aptitude
	*/
	public IHM_compétences(Contrôleur contrôleur, Personnage perso, boolean toutes_les_compétences_à_plat) {
		this.contrôleur = contrôleur;
		model = perso;
		// If either argument is null nothing is built and the widget fields stay null; update()
		// dereferences them, so it needs a fully built panel.
		if ((model != null) && (this.contrôleur != null)){
			initComponents ();
			init_components_suite(toutes_les_compétences_à_plat);
		}
	}
	private void init_components_suite(boolean toutes_les_compétences_à_plat){
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		
		// The arrays must exist before the rows are built, because each row stores its widgets at
		// the skill's rank.
		valeurs_compétences = new JTextField[Compue9tences.nombre_de_compétences()];
		bonus_compétences = new JSlider[Compue9tences.nombre_de_compétences()];
		compétences_spéciales = new JCheckBox[Compue9tences.nombre_de_compétences()];

		comp_spéciale_gratuite = new JCheckBox("1 comp. spéciale gratuite parmi les aptitudes apparentées",false);
		comp_spéciale_gratuite.setToolTipText("<html>Uniquement pour les non lanceurs de sorts<BR>La compétence choisie est affichée en jaune");
		comp_spéciale_gratuite.setForeground(couleur_écriture_comp_gratuite_non_lanceurs_de_sorts);
		// update() resets this box from the model right away, so a click does not keep its own
		// state; it only refreshes and shows the message about choosing among related aptitudes.
		comp_spéciale_gratuite.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				update();
				if (contrôleur != null){
					Dialogue_opérateur.erreur("Cette compétence spéciale gratuite est à choisir parmi les aptitudes apparentées");
				}
			}
		});
		infosPanel.add(comp_spéciale_gratuite);
		
		PdC_plus_score_Aura = new JCheckBox("Ajouter le score de Aura aux PdC (1 PCar)");
		PdC_plus_score_Aura.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				// Passes the box's new checked state, so unticking removes the Aura score again.
				contrôleur.ajouter_Aura_aux_PdC(PdC_plus_score_Aura.isSelected());
			}
		});
		infosPanel.add(PdC_plus_score_Aura);

		jeu_comp_panel = new JPanel();
		infosPanel.add(jeu_comp_panel);
		jeu_comp_label = new JLabel("Comp. 1er PdC gratuit : ");
		jeu_comp_label.setToolTipText("Choix du jeu de compétences ayant leur premier PdC gratuit");
		jeu_comp_panel.add(jeu_comp_label);
		jeu_comp= new JComboBox();
		jeu_comp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				JComboBox cb = (JComboBox)evt.getSource();
				// The selected position is the index of the skill set in the list that update()
				// loaded from the social status.
				contrôleur.choix_compétences_premier_PdC_gratuit(cb.getSelectedIndex());
			}
		});
		jeu_comp_panel.add(jeu_comp);
		
		if (toutes_les_compétences_à_plat){
			JScrollPane scroll = new JScrollPane();
			JPanel paneau = new JPanel();
			paneau.setLayout(new GridBagLayout());
			scroll.setViewportView(paneau);

			this.add(scroll,BorderLayout.CENTER);
			//Panel à plat
			int décalage = 4;
			for (int aptitude = 0 ; aptitude < Aptitudes.nb ; aptitude ++){
				gridBagConstraints.gridx = aptitude*décalage;
				gridBagConstraints.gridy = 2;
				construire_aptitude_à_l_écran(gridBagConstraints, aptitude, paneau);

				Compue9tences[] compétences = Compue9tences.compétences_d_une_aptitude(aptitude);
				construire_liste_compétences_à_l_ecran(gridBagConstraints, compétences, paneau);
			}
		}else { 
			//Panel avec des onglets
			JTabbedPane onglets_aptitudes= new JTabbedPane();
			this.add(onglets_aptitudes,BorderLayout.CENTER);
			// Each tab has its own grid, so every aptitude starts at column 1; the builder methods
			// copy these constraints, so reusing them across tabs is harmless.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			JPanel paneau= null;
			JScrollPane scroll = null;
			for (int aptitude = 0 ; aptitude < Aptitudes.nb ; aptitude ++){
				paneau = new JPanel();
				scroll = new JScrollPane();
				scroll.setViewportView(paneau);
				paneau.setLayout(new GridBagLayout());
				// JTabbedPane.add(Component) takes the tab title from the component name, which
				// gives each tab its aptitude's label.
				scroll.setName(Aptitudes.libellé(aptitude));
				onglets_aptitudes.add(scroll);
				
				construire_aptitude_à_l_écran(gridBagConstraints, aptitude, paneau);

				Compue9tences[] compétences = Compue9tences.compétences_d_une_aptitude(aptitude);
				construire_liste_compétences_à_l_ecran(gridBagConstraints, compétences, paneau);
			}
		}
	}
	private void construire_aptitude_à_l_écran(GridBagConstraints 	gridBagConstr, int aptitude,JPanel paneau){
		// Works on a copy so the caller's constraints stay at the aptitude's starting cell.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = gridBagConstr.gridx;
		gridBagConstraints.gridy = gridBagConstr.gridy;
		paneau.add(new JLabel( new StringBuffer().append("<html><B><I>").
												append(Aptitudes.libellé(aptitude)).
												append(" : ").
												append("</html>").toString()),gridBagConstraints);
		
		valeurs_aptitudes[aptitude] = new JTextField(3);
		valeurs_aptitudes[aptitude].setEditable(false);
		valeurs_aptitudes[aptitude].setHorizontalAlignment(JTextField.CENTER);
		
		// The value goes one column right and the PdC caption two columns right, which places the
		// caption above the sliders' column.
		gridBagConstraints.gridx++;
		paneau.add(valeurs_aptitudes[aptitude],gridBagConstraints);
		
		/*
		* Indicateurs de PdC
		*/
		gridBagConstraints.gridx++;
		// Static caption aligned over the slider positions 0, 1 and 2.
		JTextField indicateurs_PdC = new JTextField("0         1        2",7);
		indicateurs_PdC.setEditable(false);
		indicateurs_PdC.setToolTipText("1 PdC : +2 à la compétence / 2 PdC : +4 à la compétence");
		paneau.add(indicateurs_PdC, gridBagConstraints);
	}
	private void construire_liste_compétences_à_l_ecran(GridBagConstraints 	gridBagConstr, Compue9tences[] compétences,JPanel paneau	){
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		////On définit tout de suite les positions de départ des colonnes
		gridBagConstraints.gridx = gridBagConstr.gridx;
		gridBagConstraints.gridy = gridBagConstr.gridy;
		//On construit pour chacune des compétences de l'aptitude
		for (int i = 0; i < compétences.length ; i ++){
			// A failure on one skill is printed and the loop moves on, so that skill's row may be
			// left incomplete.
			try{
				Compue9tences o = compétences[i];
				///////////////////////////
				//Libellé de la compétence
				///////////////////////////
				gridBagConstraints.gridx = gridBagConstr.gridx ;
				// Skill rows start at 3, below the header row; for example the third skill (i = 2)
				// goes on row 5, whatever row the header used.
				gridBagConstraints.gridy = i+3;
				JLabel label = new JLabel(o.nom());
				paneau.add(label,gridBagConstraints);

				/////////////////////////////////////////////
				//Si la compétence génère un jeu de capacités
				/////////////////////////////////////////////
				if (o.compétence_spéciale()){
					gridBagConstraints.gridx = gridBagConstr.gridx + 1;
					gridBagConstraints.gridy = i+3;
					// The initial text is replaced by the PCar cost on each update().
					JCheckBox checkbox = new JCheckBox(o.PCar());
					checkbox.addActionListener(this);
					
					// This aptitude-plus-name key is what the controller and compétence_par_nom
					// use to find the skill; the slider carries the same key.
					checkbox.setName(new StringBuffer().append(o.aptitude()).append(o.nom()).toString());
					paneau.add(checkbox,gridBagConstraints);
					compétences_spéciales[o.rang()] = checkbox;

				}//fin de compétence générant un jeu de capacités
				/////////////////
				//Bonus 1 ou 2 PdC
				/////////////////
				gridBagConstraints.gridx = gridBagConstr.gridx +2;
				gridBagConstraints.gridy = i+3;
				// Range 0 to 2 PdC, starting at 0 until update() loads the model's value.
				bonus_compétences[o.rang()] = new JSlider(0,2,0);

				// Forces a compact 80 by 15 size whatever the default preferred size is.
				Dimension d = bonus_compétences[o.rang()].getPreferredSize();
				d.width = 80;
				d.height = 15;
				bonus_compétences[o.rang()].setPreferredSize(d);
				bonus_compétences[o.rang()].setMajorTickSpacing(1);
				//Affiche les graduations et les labels
				bonus_compétences[o.rang()].setPaintTicks(true);
				bonus_compétences[o.rang()].setPaintLabels(true);
				bonus_compétences[o.rang()].setSnapToTicks(true);
				bonus_compétences[o.rang()].setToolTipText("1 PdC : +2 à la compétence / 2 PdC : +4 à la compétence");

				// The listener is attached before update() runs, so whenever update() moves a
				// slider to a different value, stateChanged forwards that model value back to the
				// controller.
				bonus_compétences[o.rang()].addChangeListener(this);
				bonus_compétences[o.rang()].setName(new StringBuffer().append(o.aptitude()).append(o.nom()).toString());
				paneau.add(bonus_compétences[o.rang()],gridBagConstraints);
				/////////////////
				//Score final
				/////////////////
				gridBagConstraints.gridx = gridBagConstr.gridx + 3;
				gridBagConstraints.gridy = i+3;
				valeurs_compétences[o.rang()] = new JTextField(3);
				valeurs_compétences[o.rang()].setEditable(false);
				valeurs_compétences[o.rang()].setHorizontalAlignment(JTextField.CENTER);
				paneau.add(valeurs_compétences[o.rang()],gridBagConstraints);
			}catch (java.lang.Exception e){
				e.printStackTrace();
			}
		}

	}
	/*
	* 
	*Une compétence a été choisie (ou dé-choisie)
	*/
	public void actionPerformed(ActionEvent evt){
		// Clears the yellow marking; the next update() recolours it from the model if needed.
		JCheckBox c = (JCheckBox)evt.getSource();
		c.setForeground(couleur_écriture_défaut);
		// Sends the aptitude-plus-name key with the new checked state.
		contrôleur.choix_compétence_spéciale(c.getName(), c.isSelected());
		
	}

	/*
	* 
	* Un bonus de 1 ou 2 PdC a été choisi (ou enlevé)
	*/
	public void stateChanged(ChangeEvent changeEvent) {
		JSlider s =  (JSlider)changeEvent.getSource();
		// The value is the number of PdC spent, 0, 1 or 2.
		contrôleur.bonus_compétences(s.getName(),s.getValue());
	}	
	/**Doit être appelé à chaque actualisation*/
	public void update(){
		//La race a-t-elle des options à offrir ?
		if (options != null){
			// The old race options are removed before the new ones are added, so repeated updates
			// do not stack them.
			infosPanel.remove(options);
		}
		options = model.race.récupérer_autres_options(contrôleur);
		if (options != null){
			infosPanel.add(options);
		}
		
		
		
		boolean sélectionné = false;
		if ((contrôleur != null)&&(model != null)){
			// The box is ticked and enabled only for a non-spellcaster who has not yet chosen the
			// free special skill; otherwise it is unticked and greyed.
			sélectionné =  (contrôleur.est_un_non_lanceur_de_sorts() && !model.comp_spéciale_gratuite_des_non_lanceurs_de_sorts_choisie) ;
		}
		comp_spéciale_gratuite.setSelected(sélectionné);
		comp_spéciale_gratuite.setEnabled(sélectionné);
		PdC_plus_score_Aura.setSelected(model.Aura_ajoutée_aux_PdC_sélectionné);
		for (int i = 0; i < valeurs_aptitudes.length ; i++){
			if (valeurs_aptitudes[i] != null){
				valeurs_aptitudes[i].setText(model.valeur_aptitude(i));
				// Related aptitudes get a green background and a tooltip; the others go back to
				// the default background with no tooltip.
				if (model.aptitudes_apparentées[i])
					{valeurs_aptitudes[i].setBackground(couleur_fond_aptitude_apparentée); valeurs_aptitudes[i].setToolTipText("Aptitude apparentée");}
				else
					{valeurs_aptitudes[i].setBackground(couleur_fond_défaut); valeurs_aptitudes[i].setToolTipText("");}
			}
		}
		if (valeurs_compétences != null){
			for (int i = 0; i < valeurs_compétences.length ; i++){
				if (valeurs_compétences[i] != null){
					// Index i is the skill rank, matching how the fields were stored.
					valeurs_compétences[i].setText(new StringBuffer().append("").append(model.valeur_compétence(i)).toString());
				}
			}
		}
		if (bonus_compétences != null){
			for (int i = 0 ; i < bonus_compétences.length ; i ++){
				if (bonus_compétences[i] != null){
					// A slider is usable only when the model marks the skill as open to PdC.
					bonus_compétences[i].setValue(model.PdC_dépensés_compétences[i]);
					bonus_compétences[i].setEnabled(model.compétences_accessible_aux_PdC[i]);
				}
			}
		}
		if (compétences_spéciales != null){
			for (int i = 0; i< compétences_spéciales.length ; i++){
				if (compétences_spéciales[i] != null){
					// The rank is recovered from the checkbox name through the skill lookup.
					int rang_comp = Compue9tences.compétence_par_nom(compétences_spéciales[i].getName()).rang();
					// A free first PdC takes precedence over a race-given skill; either one locks
					// the box, otherwise it stays editable.
					if (model.compétences_premier_PdC_gratuit[rang_comp]){
						compétences_spéciales[i].setEnabled(false);
						compétences_spéciales[i].setToolTipText("Gratuit car le premier PdC est offert");
					}
					else if (model.race.compétences_spéciales_gratuites()[rang_comp]){
						compétences_spéciales[i].setEnabled(false);
						compétences_spéciales[i].setToolTipText("Gratuit car offert par la race");
					}else{
						compétences_spéciales[i].setEnabled(true);							
						compétences_spéciales[i].setToolTipText("");
					}
					// Ticked from the same accessibility flag that enables the sliders.
					compétences_spéciales[i].setSelected(model.compétences_accessible_aux_PdC[i]);
					// The label shows the current PCar cost reported by the controller for this
					// skill.
					compétences_spéciales[i].setText(new StringBuffer().append(Integer.toString(contrôleur.coût_en_PCar_d_une_compétence(compétences_spéciales[i].getName()))).append(" PCar").toString());
					// Yellow text marks the skill chosen as the non-spellcasters' free special
					// skill.
					if (model.comp_spéciale_gratuite_des_non_lanceurs_de_sorts[rang_comp])
						compétences_spéciales[i].setForeground(couleur_écriture_comp_gratuite_non_lanceurs_de_sorts);
					else compétences_spéciales[i].setForeground(couleur_écriture_défaut);
				}				
			}
		}
		// The combo is rebuilt on each update; each set becomes one entry with its skill names
		// joined by " + ", so a two-skill set reads "A + B".
		jeu_comp.removeAllItems();
		Vector v = model.statut_social.tous_les_jeux_de_compétences_premier_PdC_gratuit();
		Compue9tences[] comp = null;
		StringBuffer buff = new StringBuffer();
		for (int i = 0 ; i < v.size() ; i++){
			comp = (Compue9tences[])v.get(i);
			buff.delete(0,buff.length());
			for (int j = 0 ; j < comp.length; j++){
				if (j != 0)buff.append(" + ");
				buff.append(comp[j].nom());
			}
			jeu_comp.addItem(buff.toString());
		}
		jeu_comp.setSelectedIndex(model.statut_social.index_compétences_premier_PdC_gratuit());
		// With fewer than two sets there is nothing to choose, so the combo is disabled.
		if (v.size()<2){
			jeu_comp.setEnabled(false);
		}
		else{
			jeu_comp.setEnabled(true);
		}
	}
	
	/** This method is called from within the constructor to
		*initialize the form.
	*/
	private void initComponents () {
		infosPanel = new JPanel();
		setLayout(new BorderLayout());
		setName("Compétences");
		// The 2 by 2 grid holds the free-skill box, the Aura box, the combo panel and any race
		// options.
		infosPanel.setLayout(new GridLayout(2,2));
		add(infosPanel, BorderLayout.NORTH);
	}

	/**
	 * Standalone test frame built with a fresh Contrôleur and Personnage in tab mode; update() is
	 * not called, so the value fields stay empty.
	 */
	public static void main(String args[]){
		JFrame f = new JFrame();
		f.getContentPane().add(new IHM_compétences(new Contrôleur(), new Personnage(), false));
		f.pack();
		f.setVisible(true);

	}
}
