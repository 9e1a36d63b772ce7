package org.cymelor.perso;

import org.cymelor.perso.personnage.Personnage;
import org.junit.After;

/** Une fenêtre principale neuve par test, fermée après lui. */
public abstract class AvecUnPA {

	protected final PA pa = new PA();
	protected final Personnage p = Outils.perso(pa);

	@After
	public void fermer_la_fenêtre() {
		Outils.fermer(pa);
	}
}
