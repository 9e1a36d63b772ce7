/*
 * Defines a closed set of profession constants, each a fixed bundle of numbers, Aptitudes codes
 * that are required or forbidden, and a text of examples. The six playable ones are gathered in
 * list_all, which get_list exposes and random_value indexes by a 0–9 roll; the placeholder nul
 * stays outside it. Identity goes by nom, and readResolve uses it to turn a deserialized copy back
 * into the matching shared constant, so == comparisons keep working after loading.
 */
package org.cymelor.perso.personnage;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Vector;

public final class Professions implements Serializable
{
	protected final boolean debug=false;

	/**
	 * Private, so the constants below are the only instances. Arguments are positional: PdC goes
	 * to bonus_PdC and exemples to exemples_de_professions. Both arrays are stored as given and
	 * handed out as they are by their getters, and either may be null.
	 */
	private Professions(
		String nom
		,int coût_PCar
		,int pds_initiaux
		,int pds_par_niveau
		,int pdb_initiaux
		,int pdm_par_niveau
		,int accès_spécialité_principale
		,int accès_spécialité_secondaire
		,int nb_spécialités_secondaires
		,int[] aptitudes_apparentées_obligatoires
		,int[] aptitudes_apparentées_interdites
		,int PdC
		,int nb_cercles_sorts
		,String exemples
	)
	{
		this.nom=nom;
		this.coût_PCar=coût_PCar;
		this.pds_initiaux=pds_initiaux;
		this.pds_par_niveau=pds_par_niveau;
		this.pdb_initiaux=pdb_initiaux;
		this.pdm_par_niveau=pdm_par_niveau;
		this.accès_spécialité_principale=accès_spécialité_principale;
		this.accès_spécialité_secondaire=accès_spécialité_secondaire;
		this.nb_spécialités_secondaires=nb_spécialités_secondaires;
		this.aptitudes_apparentées_obligatoires=aptitudes_apparentées_obligatoires;
		this.aptitudes_apparentées_interdites=aptitudes_apparentées_interdites;
		this.bonus_PdC=PdC;
		this.nb_cercles_sorts=nb_cercles_sorts;
		this.exemples_de_professions=exemples;
	}
	private String nom;
	private int coût_PCar;
	private int pds_initiaux;
	private int pds_par_niveau;
	private int pdb_initiaux;
	private int pdm_par_niveau;
	private int accès_spécialité_principale;
	private int accès_spécialité_secondaire;
	private int nb_spécialités_secondaires;
	private int[] aptitudes_apparentées_obligatoires;
	private int[] aptitudes_apparentées_interdites;
	private int bonus_PdC;
	private int nb_cercles_sorts;
	private String exemples_de_professions;

	public String toString()
	{
		// Gives the name and the cost, e.g. Combattant_Lanceur_de_Sorts prints as "Combattant
		// Lanceur de Sorts (3 PCar)".
		return new StringBuffer().append(nom)
			.append(" (").append(coût_PCar).append(" PCar)")
			.toString();
	}


	/**
	 * Compares only nom, so two objects with the same name are equal whatever their other fields
	 * hold; readResolve depends on this.
	 */
	public boolean equals(Object value)
	{
		if( value==null )
			return false;
		Professions p=(Professions)value;
		return nom.equals(p.nom);
	}
	private static Vector list_all=new Vector();

	/**
	 * Placeholder with all zeros and with null arrays and examples; it is not in list_all, so
	 * neither get_list nor random_value ever returns it.
	 */
	public static final Professions nul=new Professions("nul",0
		,0,0,0,0
		,0,0,0
		,null,null
		,0,0,null);
	public static final Professions Combattant=new Professions("Combattant",0
		,10,3,1,0
		,0,0,0
		,new int[]{Aptitudes.combat,Aptitudes.athlétique},new int[]{Aptitudes.connaissance,Aptitudes.magie,Aptitudes.subterfuge}
		,15,0
		,"Chevalier, Soldat, Mercenaire, Milicien, Berserker");
	public static final Professions Hybride=new Professions("Hybride",0
		,6,2,0,0
		,0,0,0
		,null,new int[]{Aptitudes.combat,Aptitudes.magie,Aptitudes.connaissance}
		,20,0
		,"Baladin, Marchand, Milicien, Forain, Voleur, Gens du voyage");
	public static final Professions Lettré=new Professions("Lettré",0
		,3,1,0,0
		,0,0,0
		,new int[]{Aptitudes.magie,Aptitudes.connaissance},new int[]{Aptitudes.combat,Aptitudes.athlétique,Aptitudes.subterfuge}
		,25,0
		,"Scribe, Comptable, Artisan, Fonctionnaire, Erudit, Clerc");

	public static final Professions Combattant_Lanceur_de_Sorts=new Professions("Combattant Lanceur de Sorts",3
		,4,3,0,2
		,7,0,2
		,new int[]{Aptitudes.combat,Aptitudes.athlétique},new int[]{Aptitudes.connaissance,Aptitudes.magie,Aptitudes.subterfuge}
		,10,5
		,"Chevalier-Dragon, Paladin, Guerrier-Mage");
	public static final Professions Hybride_Lanceur_de_Sorts=new Professions("Hybride Lanceur de Sorts",2
		,2,2,0,3
		,7,3,3
		,null,new int[]{Aptitudes.combat,Aptitudes.magie,Aptitudes.connaissance}
		,10,10
		,"Baladin, Prestidigitateur, Guérisseur, Scalde, Prêtre de Lokrund");
	public static final Professions Lettré_Lanceur_de_Sorts=new Professions("Lettré Lanceur de Sorts",2
		,0,1,-1,4
		,10,7,4
		,new int[]{Aptitudes.magie,Aptitudes.connaissance},new int[]{Aptitudes.combat,Aptitudes.athlétique,Aptitudes.subterfuge}
		,10,15
		,"Magicien, Alchimiste, Prêtre (Draconique, Estaniste, etc.), Sorcier, Gandlir, Elémentaliste, Enchanteur, Illusionniste");

	/**
	 * Runs after the constants above are built, since static initializers run in source order. The
	 * order of these adds fixes which profession each random_value roll gives, and nul is left
	 * out.
	 */
	static
	{
		list_all.addElement(Combattant);
		list_all.addElement(Hybride);
		list_all.addElement(Lettré);
		list_all.addElement(Combattant_Lanceur_de_Sorts);
		list_all.addElement(Hybride_Lanceur_de_Sorts);
		list_all.addElement(Lettré_Lanceur_de_Sorts);
	}


	public static Vector get_list()
	{
		return list_all;
	}

	/**
	 * Scales a roll of 0–9 onto the list with integer division: with six entries, 0 and 1 give
	 * index 0 (Combattant), and 9 gives 9*6/10=5 (Lettré_Lanceur_de_Sorts). The roll must stay
	 * within 0–9, because 10 would give index 6, past the end.
	 */
	public static Professions random_value(int value0to9)
	{
		return (Professions)list_all.elementAt(value0to9*list_all.size()/10);
	}

	public String nom()
	{
		return nom;
	}
	public int get_coût_PCar()
	{
		return coût_PCar;
	}

	public int pds_par_niveau()
	{
		return pds_par_niveau;
	}
	public int pds_initiaux()
	{
		return pds_initiaux;
	}
	public int pdm_par_niveau()
	{
		return pdm_par_niveau;
	}
	public int pdb_initiaux()
	{
		return pdb_initiaux;
	}

	public int accès_spécialité_principale()
	{
		return accès_spécialité_principale;
	}
	public int accès_spécialité_secondaire()
	{
		return accès_spécialité_secondaire;
	}

	public String accès_spécialité_principale_string()
	{
		return Integer.toString(accès_spécialité_principale);
	}
	public String accès_spécialité_secondaire_string()
	{
		return Integer.toString(accès_spécialité_secondaire);
	}

	public int nb_spécialités_secondaires()
	{
		return nb_spécialités_secondaires;
	}
	/**
	 * Null for nul and for both Hybride professions, so callers must check before reading it.
	 */
	public int[] aptitudes_apparentées_obligatoires()
	{
		return aptitudes_apparentées_obligatoires;
	}
	public int[] aptitudes_apparentées_interdites()
	{
		return aptitudes_apparentées_interdites;
	}
	public int bonus_PdC()
	{
		return bonus_PdC;
	}
	public int nb_cercles_sorts()
	{
		return nb_cercles_sorts;
	}

	public String exemples_de_professions()
	{
		return exemples_de_professions;
	}

	// Returns the shared instance with the same name after deserialization
	public Object readResolve() throws ObjectStreamException
	{
		// Matching is by nom, so renaming a constant stops older serialized data from resolving to
		// it. nul is in no list: it comes back as its constant.
		if( equals(nul) )
			return nul;
		for( int i=0 ; i<list_all.size() ; i++ )
			if( list_all.get(i).equals(this) )
				return list_all.get(i);
		// Reached when no list entry has this nom, and null is then the resolved object.
		return null;
	}
}
