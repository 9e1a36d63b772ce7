package org.cymelor.perso.personnage;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Random;
import java.util.Vector;

/**
 * Base of the specialty constants. readResolve searches the list supplied by the runtime
 * subclass's get_list_all(), after the two general lists. A copy is matched by nom.
 */
public abstract class Spue9cialitue9s implements Serializable
{
	protected final boolean debug=false;
	protected Spue9cialitue9s(String nom,Compue9tences compétence)
	{
		this.nom=nom;
		compétence_de_magie_correspondante=compétence;
	}
	public static int pas_de_compétence_associée=Integer.MIN_VALUE;
	protected String nom;
	protected Compue9tences compétence_de_magie_correspondante;

	public String toString()
	{
		return nom;
	}
	public boolean equals(Object value)
	{
		if( value==null )
			return false;
		Spue9cialitue9s s=(Spue9cialitue9s)value;
		return nom.equals(s.nom);
	}
	protected static Random random=new Random();

	protected abstract Vector get_list_all();


	public int compétence_de_magie_correspondante()
	{
		// Specialties with no linked compétence, such as Magie_générale, report Integer.MIN_VALUE
		// rather than a rang.
		if(compétence_de_magie_correspondante==null)
			return pas_de_compétence_associée;
		return compétence_de_magie_correspondante.rang();
	}

	public Object readResolve() throws ObjectStreamException
	{
		// The general lists are in no get_list_all(): they come back as their shared constants.
		if( equals(Spue9cialitue9s_de_magie.Magie_générale) )
			return Spue9cialitue9s_de_magie.Magie_générale;
		if( equals(Spue9cialitue9s_de_magie_divine.Magie_divine_générale) )
			return Spue9cialitue9s_de_magie_divine.Magie_divine_générale;
        for( int i=0 ; i<get_list_all().size() ; i++ )
			if( get_list_all().get(i).equals(this) )
				return get_list_all().get(i);
		return null;
	}
}
