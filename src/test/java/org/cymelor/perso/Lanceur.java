package org.cymelor.perso;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.cymelor.perso.personnage.Personnage;

/**
 * Lance, dans une JVM à part, les points d'entrée qui quittent la JVM : le test lit ce qu'il
 * affiche et son code de sortie.
 */
public class Lanceur {

	public static void main(String[] args) throws Exception {
		if (args[0].equals("imprimer")) {
			// répond au sélecteur de répertoire de Personnage.main
			Thread t = new Thread(() -> Outils.répondre_jusqu_à(() -> false, new File(args[1]), new java.util.ArrayList<>()));
			t.setDaemon(true);
			t.start();
			Personnage.main(new String[0]);
		} else if (args[0].equals("quitter")) {
			PA.main(new String[0]);
			JFrame f = Outils.champ(Outils.dernier_PA(), "frame");
			JMenuItem quitter = f.getJMenuBar().getMenu(0).getItem(4);
			System.out.println(quitter.getText());
			Outils.edt(quitter::doClick);
		} else if (args[0].equals("fermer")) {
			PA.main(new String[0]);
			JFrame premier = Outils.champ(Outils.dernier_PA(), "frame");
			PA.main(new String[0]);
			JFrame second = Outils.champ(Outils.dernier_PA(), "frame");
			Outils.edt(() -> premier.dispatchEvent(new WindowEvent(premier, WindowEvent.WINDOW_CLOSING)));
			TimeUnit.MILLISECONDS.sleep(500);
			System.out.println("encore ouverte : " + second.isShowing());
			Outils.edt(() -> second.dispatchEvent(new WindowEvent(second, WindowEvent.WINDOW_CLOSING)));
		}
		TimeUnit.SECONDS.sleep(20);
		System.out.println("pas sortie");
	}
}
