package org.cymelor.perso.ihm;

import java.awt.Color;

import javax.swing.UIManager;

/** Interface regroupant les constantes, variables utilisables par les classes qui
		* y font appel
		*/
public interface IHM_constantes {
	/** Constante indiquant le nombre de colonnes 
		*par défaut de l'écran de paramétrage (par défaut 3)
		*/
	public static final int nb_colonnes_default_affichage = 3;
	/** Nombre de colonnes par défaut
		*/
	public static final int nb_colonnes_defaults = 20 ;
	/**Couleur de fond par défaut d'une zone de texte ou autre
		*<br>Exemple : pour comparer avec la couleur indiquant qu'une aptitude est apparentée
		*	on essaie de tester si le fond est d'une couleur différente de celle-ci
		*<BR>
		*On suppose donc que les couleurs par défaut des zones de texte sont toutes de cette couleur
		*/
	public static final Color couleur_de_fond = (Color)UIManager.getDefaults().get("Button.background");
}
