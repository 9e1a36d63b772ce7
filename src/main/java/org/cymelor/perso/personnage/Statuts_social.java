/*
 * Base of the social-status types. Each constant holds a nom, a PCar cost, Aptitudes codes that
 * get a plus one, and one or more sets of Compue9tences from which a character picks those with a
 * free first PdC. Subclasses supply the status, money and min/max ranges that depend on level. A
 * character works on its own copie(), whose index records the pick while the sets themselves stay
 * shared.
 */
package org.cymelor.perso.personnage;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Random;
import java.util.Vector;

/**
 * Base of the four lineage constants. Equality goes by nom. Each character holds its own copy of
 * a constant, which keeps its choice of free-first-PdC set; readResolve maps a deserialized copy
 * back to such a copy, with the saved choice.
 */
public abstract class Statuts_social implements Serializable, Cloneable
{
	/** the value computed before copie() was added, so that saved characters still load */
	private static final long serialVersionUID=1927981687740740817L;
	protected final boolean debug=false;
	protected String nom;
	protected int coût_PCar;
	/**
	 * aptitudes must not be null, since its length is read. Each code is turned into its label
	 * through Aptitudes.libellé, so the two arrays stay aligned by index.
	 */
	protected Statuts_social(String nom,int PCar,int[] aptitudes)
	{
		this.nom=nom;
		coût_PCar=PCar;
		aptitudes_plus_un=aptitudes;
		aptitudes_plus_un_liste_en_clair=new String[aptitudes_plus_un.length];
		for(int i=0 ; i<aptitudes_plus_un.length ; i++ )
			aptitudes_plus_un_liste_en_clair[i]=Aptitudes.libellé(aptitudes_plus_un[i]);
	}
	/**
	 * Called by subclasses to add one more choice of set; the position where it lands is the index
	 * later passed to choix_compétences_premier_PdC_gratuit.
	 */
	protected void ajouter_compétences_premier_PdC_gratuit(Compue9tences[] comp)
	{
		compétences_premier_PdC_gratuit.add(comp);
	}

	public String toString()
	{
		return new StringBuffer().append(nom)
			.append(" (").append(coût_PCar).append(" PCar)")
			.toString();
	}


	public boolean equals(Object value)
	{
		if( value==null )
			return false;
		Statuts_social s=(Statuts_social)value;
		return nom.equals(s.nom);
	}


	private static Vector list_all=new Vector();
	private static Random rand=new Random(System.currentTimeMillis());

	public abstract int get_coût_PCar();
	protected int[] aptitudes_plus_un=null;
	protected String[] aptitudes_plus_un_liste_en_clair=null;
	protected Vector compétences_premier_PdC_gratuit=new Vector();
	protected int index_compétences_premier_PdC_gratuit=0;

	public final static Statuts_social Lignage_nomade=new Lignage_nomade();
	public final static Statuts_social Lignage_rural=new Lignage_rural();
	public final static Statuts_social Lignage_urbain=new Lignage_urbain();
	public final static Statuts_social Lignage_noble=new Lignage_noble();

	static
	{
		list_all.addElement(Lignage_nomade);
		list_all.addElement(Lignage_rural);
		list_all.addElement(Lignage_urbain);
		list_all.addElement(Lignage_noble);
	}

	public static Vector get_list()
	{
		return list_all;
	}

	/**
	 * With four entries, rolls 0–2 give nomade, 3–4 rural, 5–7 urbain and 8–9 noble; for example,
	 * 7*4/10=2.
	 */
	public static Statuts_social random_value(int value0to9)
	{
		return (Statuts_social)list_all.elementAt(value0to9*list_all.size()/10);
	}

	public abstract String get_statut_niveau(int niveau);
	public abstract int get_argent(int niveau);
	public abstract String get_statut_description(int niveau);

	protected abstract int get_statut_valeur_min(int Statut);
	protected abstract int get_statut_valeur_max(int Statut);

	public int[] aptitudes_plus_un()
	{
		return aptitudes_plus_un;
	}
	public String[] aptitudes_plus_un_liste_en_clair()
	{
		return aptitudes_plus_un_liste_en_clair;
	}

	public String nom()
	{
		return nom;
	}

	public int random_statut_niveau(int val)
	{
		int min=get_statut_valeur_min(val);
		int max=get_statut_valeur_max(val);
		// Uniform over min to max inclusive: min 2 and max 5 give nextInt(4)+2, which is 2 to 5.
		// max must not be below min.
		return rand.nextInt(max-min+1)+min;
	}

	public Compue9tences[] compétences_premier_PdC_gratuit()
	{
		// At least one set must have been added, since the default index 0 is read from the
		// Vector.
		return (Compue9tences[])compétences_premier_PdC_gratuit.get(index_compétences_premier_PdC_gratuit);
 	}

	public Vector tous_les_jeux_de_compétences_premier_PdC_gratuit()
	{
		return compétences_premier_PdC_gratuit;
 	}

	public void choix_compétences_premier_PdC_gratuit(int index)
	{
		index_compétences_premier_PdC_gratuit=index;
	}

	public int index_compétences_premier_PdC_gratuit()
	{
		return index_compétences_premier_PdC_gratuit;
	}

	/** une copie propre à un personnage, qui y garde son choix de compétences à premier PdC gratuit */
	public Statuts_social copie()
	{
		try
		{
			// Object.clone is shallow: the copy gets its own index field but shares the Vector of
			// sets and the arrays with the constant. The class implements Cloneable, so the catch
			// is not reached in practice.
			return (Statuts_social)clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public Object readResolve() throws ObjectStreamException
	{
		for( int i=0 ; i<list_all.size() ; i++ )
			if( list_all.get(i).equals(this) )
			{
				// Returns a fresh copy of the shared constant that carries the saved index, so the
				// loaded character keeps its pick and the constant itself is left unchanged.
				Statuts_social s=((Statuts_social)list_all.get(i)).copie();
				s.index_compétences_premier_PdC_gratuit=index_compétences_premier_PdC_gratuit;
				return s;
			}
		return null;
	}
}
