package org.cymelor.perso;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.cymelor.perso.ihm.Contrôleur;
import org.cymelor.perso.personnage.Personnage;

/** Outils des tests : la fenêtre telle que PA la construit, et les réponses aux dialogues modaux. */
public class Outils {

	/** Champ (même privé) d'un objet, cherché dans sa classe et ses ancêtres. */
	@SuppressWarnings("unchecked")
	public static <T> T champ(Object o, String nom) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nom);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(nom);
	}

	public static Personnage perso(PA pa) { return champ(pa, "perso"); }
	public static Contrôleur contrôleur(PA pa) { return pa.contrôleur; }
	/** Un panneau de l'IHM de la fenêtre : ihm_background, ihm_magie... */
	public static <T> T panneau(PA pa, String nom) { return champ(champ(pa, "ihm"), nom); }
	/** Un composant d'un panneau de l'IHM */
	public static <T> T composant(PA pa, String panneau, String nom) { return champ(panneau(pa, panneau), nom); }
	/** Texte d'un champ de l'IHM principale (compteurs) ou d'un panneau */
	public static String texte(PA pa, String panneau, String nom) {
		JTextField t = panneau == null ? champ(champ(pa, "ihm"), nom) : composant(pa, panneau, nom);
		return t.getText();
	}

	public static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Clic sur un bouton ou une case d'un panneau, dialogues éventuels fermés ; rend leurs messages. */
	public static List<String> clic(PA pa, String panneau, String nom) {
		AbstractButton b = composant(pa, panneau, nom);
		return répondre(b::doClick, null);
	}

	/** Choix d'un élément dans une liste déroulante d'un panneau ; rend les messages des dialogues. */
	public static List<String> choisir(PA pa, String panneau, String nom, Object élément) {
		JComboBox<?> c = composant(pa, panneau, nom);
		return répondre(() -> c.setSelectedItem(élément), null);
	}

	/** Saisie dans un champ de texte puis Entrée ; rend les messages des dialogues. */
	public static List<String> saisir(PA pa, String panneau, String nom, String texte) {
		JTextField t = composant(pa, panneau, nom);
		return répondre(() -> { t.setText(texte); t.postActionEvent(); }, null);
	}

	/**
	 * Lance l'action sur le fil de Swing et répond à chaque dialogue modal qu'elle ouvre : un
	 * sélecteur de fichiers reçoit le fichier donné (ou est annulé sans fichier), un message est
	 * fermé. Rend le titre et les textes de chaque message.
	 */
	public static List<String> répondre(Runnable action, File choix) {
		AtomicBoolean fini = new AtomicBoolean();
		AtomicReference<Throwable> erreur = new AtomicReference<>();
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} catch (Throwable t) {
				erreur.set(t);
			} finally {
				fini.set(true);
			}
		});
		List<String> messages = new ArrayList<>();
		répondre_jusqu_à(fini::get, choix, messages);
		edt(() -> {});
		if (erreur.get() != null) throw new RuntimeException(erreur.get());
		return messages;
	}

	/** Répond aux dialogues modaux ouverts par d'autres fils jusqu'à ce que fini le dise. */
	public static void répondre_jusqu_à(BooleanSupplier fini, File choix, List<String> messages) {
		long limite = System.currentTimeMillis() + 30000;
		while (!fini.getAsBoolean()) {
			if (System.currentTimeMillis() > limite) throw new AssertionError("dialogue sans réponse " + messages);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
					JDialog d = (JDialog) w;
					edt(() -> {
						if (!d.isShowing()) return;
						JFileChooser fc = premier(d, JFileChooser.class);
						if (fc != null) {
							if (choix != null) {
								fc.setSelectedFile(choix);
								fc.approveSelection();
							} else fc.cancelSelection();
							return;
						}
						StringBuilder sb = new StringBuilder(d.getTitle());
						for (JLabel l : tous(d, JLabel.class))
							if (l.getText() != null) sb.append(" ").append(l.getText().replaceAll("<[^>]*>", ""));
						messages.add(sb.toString().trim());
						AbstractButton fermer = premier(d, AbstractButton.class);
						if (fermer != null) fermer.doClick();
						else d.dispose();
					});
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static <T> T premier(Container c, Class<T> type) {
		List<T> l = tous(c, type);
		return l.isEmpty() ? null : l.get(0);
	}

	public static <T> List<T> tous(Container c, Class<T> type) {
		List<T> l = new ArrayList<>();
		for (Component e : c.getComponents()) {
			if (type.isInstance(e)) l.add(type.cast(e));
			if (e instanceof Container) l.addAll(tous((Container) e, type));
		}
		return l;
	}

	/** Le PA de la dernière fenêtre principale ouverte (ainsi PA.main se teste tel quel). */
	public static PA dernier_PA() {
		PA pa = null;
		for (java.awt.Frame f : java.awt.Frame.getFrames())
			if (f.isShowing() && "Premiers Ages : Tirage de Personnage".equals(f.getTitle())) pa = champ(f, "exit_processor");
		return pa;
	}

	/** Ferme la fenêtre principale d'un PA sans passer par sa sortie (qui quitterait la JVM). */
	public static void fermer(PA pa) {
		Window f = champ(pa, "frame");
		edt(f::dispose);
	}
}
