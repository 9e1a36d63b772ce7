/*
 * Adds the divine specialties, all tied to Compue9tences.Mysticisme, and builds a list that puts
 * the three specific divine ones ahead of the 19 arcane specialties of the parent class. The base
 * readResolve searches this list for instances of this class. Magie_divine_générale stays outside
 * it and is resolved separately.
 */
package org.cymelor.perso.personnage;

import java.util.Vector;

public class Spue9cialitue9s_de_magie_divine extends Spue9cialitue9s_de_magie
{
	protected Spue9cialitue9s_de_magie_divine(String nom,Compue9tences compétence_associée)
	{
		super(nom,compétence_associée);
	}

	public static final Spue9cialitue9s_de_magie_divine Magie_divine_de_combat=new Spue9cialitue9s_de_magie_divine("Magie divine de combat",Compue9tences.Mysticisme);
	public static final Spue9cialitue9s_de_magie_divine Magie_divine_de_soins=new Spue9cialitue9s_de_magie_divine("Magie divine de soins",Compue9tences.Mysticisme);
	public static final Spue9cialitue9s_de_magie_divine Magie_divine_estaniste=new Spue9cialitue9s_de_magie_divine("Magie divine estaniste",Compue9tences.Mysticisme);

	/**
	 * Not in list_all, so random_value never draws it; Types_de_magie returns it as the general
	 * list for divine magic.
	 */
	public static final Spue9cialitue9s_de_magie_divine Magie_divine_générale=new Spue9cialitue9s_de_magie_divine("Magie divine générale",Compue9tences.Mysticisme);

	protected Vector get_list_all()
	{
		return list_all;
	}

	private static Vector list_all=new Vector();

	/**
	 * The parent class is initialized before this one, so its constants are already built when
	 * they are added here.
	 */
	static
	{
		list_all.addElement(Magie_divine_de_combat);
		list_all.addElement(Magie_divine_de_soins);
		list_all.addElement(Magie_divine_estaniste);
		list_all.addElement(Spue9cialitue9s_de_magie.Arts_dramatiques);
		list_all.addElement(Spue9cialitue9s_de_magie.Arts_plastiques);
		list_all.addElement(Spue9cialitue9s_de_magie.Artisanat);
		list_all.addElement(Spue9cialitue9s_de_magie.Alchimie);
		list_all.addElement(Spue9cialitue9s_de_magie.Cercle);
		list_all.addElement(Spue9cialitue9s_de_magie.Combat);
		list_all.addElement(Spue9cialitue9s_de_magie.Connaissance);
		list_all.addElement(Spue9cialitue9s_de_magie.Démonologie);
		list_all.addElement(Spue9cialitue9s_de_magie.Air);
		list_all.addElement(Spue9cialitue9s_de_magie.Eau);
		list_all.addElement(Spue9cialitue9s_de_magie.Terre);
		list_all.addElement(Spue9cialitue9s_de_magie.Feu);
		list_all.addElement(Spue9cialitue9s_de_magie.Enchantement);
		list_all.addElement(Spue9cialitue9s_de_magie.Illusion);
		list_all.addElement(Spue9cialitue9s_de_magie.Magie_noire);
		list_all.addElement(Spue9cialitue9s_de_magie.Nature);
		list_all.addElement(Spue9cialitue9s_de_magie.Nécromancie);
		list_all.addElement(Spue9cialitue9s_de_magie.Subterfuge);
		list_all.addElement(Spue9cialitue9s_de_magie.Symbole);
	}

	public static Vector get_list()
	{
		return list_all;
	}

	/**
	 * Every one of the 22 entries can come out.
	 */
	public static Spue9cialitue9s random_value()
	{
		// Hides the parent's random_value: calling it through this class draws from these 22
		// entries, each with an equal chance.
		return (Spue9cialitue9s)list_all.elementAt(random.nextInt(list_all.size()));
	}
}
