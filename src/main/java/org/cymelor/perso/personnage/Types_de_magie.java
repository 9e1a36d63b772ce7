/*
 * Two constants for the kinds of magic, compared by nom, with readResolve mapping a loaded copy
 * back to the shared one; each kind points to its general specialty list.
 */
package org.cymelor.perso.personnage;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Vector;

public final class Types_de_magie implements Serializable
{
	protected final boolean debug=false;

	private Types_de_magie(String nom)
	{
		this.nom=nom;
	}

	private String nom;

	public String toString()
	{
		return nom;
	}
	public boolean equals(Object value)
	{
		if( value==null )
			return false;
		Types_de_magie t=(Types_de_magie)value;
		return nom.equals(t.nom);
	}
	private static Vector liste=new Vector();

	public final static Types_de_magie Magie=new Types_de_magie("Magie (sorts)");
	public final static Types_de_magie Magie_divine=new Types_de_magie("Magie divine (miracles)");

	static
	{
		liste.addElement(Magie);
		liste.addElement(Magie_divine);
	}

	public static Vector get_list()
	{
		return liste;
	}
	public static Types_de_magie random_value(int value0to9)
	{
		// Rolls 0–4 give Magie and rolls 5–9 give Magie_divine, e.g. 4*2/10=0 and 5*2/10=1.
		return (Types_de_magie)liste.elementAt(value0to9*liste.size()/10);
	}

	public Spue9cialitue9s liste_générale_correspondante()
	{
		// Any kind other than Magie, Magie_divine included, falls through to the divine general
		// list.
		if( equals(Magie) )
			return Spue9cialitue9s_de_magie.Magie_générale;
		else
			return Spue9cialitue9s_de_magie_divine.Magie_divine_générale;
	}

	public Object readResolve() throws ObjectStreamException
	{
		for( int i=0 ; i<liste.size() ; i++ )
			if( liste.get(i).equals(this) )
				return liste.get(i);
		return null;
	}
}
