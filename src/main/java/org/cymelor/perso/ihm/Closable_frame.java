/*
 * A JFrame with a background colour, a logo icon and a default 300 by 200 size centred on the
 * screen. Its window-closing event goes to a pluggable Exit_processor set by set_exit_processor.
 */
package org.cymelor.perso.ihm;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.cymelor.perso.util.Icônes;

public class Closable_frame extends JFrame implements IHM_constantes {
	private Exit_processor exit_processor;

	public Closable_frame(String titre) {
		initComponents();
		setTitle(titre);
		setIconImage(new ImageIcon(Icônes.url_icône("logo.gif")).getImage());
		pack();
	}
	
	public void set_exit_processor(Exit_processor exit_processor) {
		this.exit_processor = exit_processor;
	}

	private void initComponents() {
		setBackground(couleur_de_fond);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
		});

		pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: on a 1920 by 1080 screen the frame lands at (810, 440), its top-left corner.
		setSize(new Dimension(300, 200));
		setLocation( (screenSize.width-300)/2,(screenSize.height-200)/2);
	}

	/** Confie la fermeture au processeur de sortie, s'il y en a un */
	final void exitForm(WindowEvent evt) {
		// With no processor set, closing only triggers JFrame's default close operation, which
		// hides the window.
		if(exit_processor != null) exit_processor.process_exit();
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		new Closable_frame("essai").show();
	}
}
