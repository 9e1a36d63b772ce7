/*
 * Declares the arcane specialty constants, each tied to the Compue9tences magic school it belongs
 * to, in groups of three or four per school. Every constant except Magie_générale goes into
 * list_all, which the inherited readResolve searches through get_list_all and from which
 * random_value draws uniformly. Magie_générale, which has no school, is resolved by the base class
 * instead.
 */
package org.cymelor.perso.personnage;

import java.util.Vector;

public class Spue9cialitue9s_de_magie extends Spue9cialitue9s
{
	/**
	 * Protected so that the divine subclass can build its own constants through this constructor.
	 */
	protected Spue9cialitue9s_de_magie(String nom,Compue9tences compétence_associée)
	{
		super(nom,compétence_associée);
	}

	public static final Spue9cialitue9s_de_magie Air=new Spue9cialitue9s_de_magie("Air (élémentalisme)",Compue9tences.Magie_Elémentalisme);
	public static final Spue9cialitue9s_de_magie Eau=new Spue9cialitue9s_de_magie("Eau (élémentalisme)",Compue9tences.Magie_Elémentalisme);
	public static final Spue9cialitue9s_de_magie Feu=new Spue9cialitue9s_de_magie("Feu (élémentalisme)",Compue9tences.Magie_Elémentalisme);
	public static final Spue9cialitue9s_de_magie Terre=new Spue9cialitue9s_de_magie("Terre (élémentalisme)",Compue9tences.Magie_Elémentalisme);

	public static final Spue9cialitue9s_de_magie Magie_noire=new Spue9cialitue9s_de_magie("Magie noire",Compue9tences.Magie_Loi_de_Garjioul);
	public static final Spue9cialitue9s_de_magie Démonologie=new Spue9cialitue9s_de_magie("Démonologie",Compue9tences.Magie_Loi_de_Garjioul);
	public static final Spue9cialitue9s_de_magie Nécromancie=new Spue9cialitue9s_de_magie("Nécromancie",Compue9tences.Magie_Loi_de_Garjioul);

	public static final Spue9cialitue9s_de_magie Arts_dramatiques=new Spue9cialitue9s_de_magie("Arts dramatiques",Compue9tences.Magie_Passion_d_Esméreld);
	public static final Spue9cialitue9s_de_magie Arts_plastiques=new Spue9cialitue9s_de_magie("Arts plastiques",Compue9tences.Magie_Passion_d_Esméreld);
	public static final Spue9cialitue9s_de_magie Artisanat=new Spue9cialitue9s_de_magie("Artisanat",Compue9tences.Magie_Passion_d_Esméreld);

	public static final Spue9cialitue9s_de_magie Combat=new Spue9cialitue9s_de_magie("Combat",Compue9tences.Magie_Sentier_d_Ol_Carnas);
	public static final Spue9cialitue9s_de_magie Nature=new Spue9cialitue9s_de_magie("Nature",Compue9tences.Magie_Sentier_d_Ol_Carnas);
	public static final Spue9cialitue9s_de_magie Subterfuge=new Spue9cialitue9s_de_magie("Subterfuge",Compue9tences.Magie_Sentier_d_Ol_Carnas);

	public static final Spue9cialitue9s_de_magie Enchantement=new Spue9cialitue9s_de_magie("Enchantement",Compue9tences.Magie_Thaumaturgie);
	public static final Spue9cialitue9s_de_magie Illusion=new Spue9cialitue9s_de_magie("Illusion",Compue9tences.Magie_Thaumaturgie);
	public static final Spue9cialitue9s_de_magie Symbole=new Spue9cialitue9s_de_magie("Symbole",Compue9tences.Magie_Thaumaturgie);

	public static final Spue9cialitue9s_de_magie Alchimie=new Spue9cialitue9s_de_magie("Alchimie",Compue9tences.Magie_Voix_de_Dragon);
	public static final Spue9cialitue9s_de_magie Connaissance=new Spue9cialitue9s_de_magie("Connaissance",Compue9tences.Magie_Voix_de_Dragon);
	public static final Spue9cialitue9s_de_magie Cercle=new Spue9cialitue9s_de_magie("Cercle",Compue9tences.Magie_Voix_de_Dragon);

	/**
	 * Built with a null school, so compétence_de_magie_correspondante returns
	 * pas_de_compétence_associée for it. It is kept out of list_all, so random_value never picks
	 * it.
	 */
	public static final Spue9cialitue9s_de_magie Magie_générale=new Spue9cialitue9s_de_magie("Magie générale",null);

	/**
	 * Override used by the base readResolve, so a deserialized instance of this class is searched
	 * for only among these 19 entries.
	 */
	protected Vector get_list_all()
	{
		return list_all;
	}

	/**
	 * Declared after the constants, so it is created once they exist; static initializers run in
	 * source order, and the block below then fills it.
	 */
	private static Vector list_all=new Vector();
	static
	{
		// get_list callers and the divine subclass see this order, not the order of the
		// declarations above.
		list_all.addElement(Arts_dramatiques);
		list_all.addElement(Arts_plastiques);
		list_all.addElement(Artisanat);
		list_all.addElement(Alchimie);
		list_all.addElement(Cercle);
		list_all.addElement(Combat);
		list_all.addElement(Connaissance);
		list_all.addElement(Démonologie);
		list_all.addElement(Air);
		list_all.addElement(Eau);
		list_all.addElement(Terre);
		list_all.addElement(Feu);
		list_all.addElement(Enchantement);
		list_all.addElement(Illusion);
		list_all.addElement(Magie_noire);
		list_all.addElement(Nature);
		list_all.addElement(Nécromancie);
		list_all.addElement(Subterfuge);
		list_all.addElement(Symbole);
	}

	public static Vector get_list()
	{
		return list_all;
	}

	/**
	 * Every one of the 19 entries can come out.
	 */
	public static Spue9cialitue9s random_value()
	{
		// nextInt(size) gives 0 to size−1, so every entry has the same chance; the Random used is
		// the one shared in the base class.
		return (Spue9cialitue9s)list_all.elementAt(random.nextInt(list_all.size()));
	}
}
