package org.cymelor.perso.personnage;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Vector;

public final class Objets_spue9ciaux
implements 	Serializable
{
/** variable booleenne permettant d'activer des tests de fonctionnement 
 * @uml.property  name="Debug"
 */
protected final boolean debug = false;
/**
 * Declared before the constants so it already exists when each constructor adds itself. Moved
 * below them, it would be null at class load.
 */
private static Vector list_all = new Vector();

static public final Objets_spue9ciaux aucun = new Objets_spue9ciaux
("<aucun>", 				0, "<HTML>Pas d'objet spécial sélectionné");
static public final Objets_spue9ciaux Objet_de_qualité = new Objets_spue9ciaux
("Objet de qualité", 				1, "<HTML>Bonne facture, oeuvre d'art");
static public final Objets_spue9ciaux Objet_exceptionnel = new Objets_spue9ciaux
("Objet exceptionnel", 				1, "<HTML>Matériau rare");
static public final Objets_spue9ciaux Objet_inhabituel = new Objets_spue9ciaux
("Objet inhabituel", 				1, "<HTML>Armure de plaques pour un paysan");
static public final Objets_spue9ciaux Objet_magique = new Objets_spue9ciaux
("Objet magique", 			2, "<HTML>Objet dont le bonus est d'origine magique,<BR>ce bonus ne peut pas dépasser +2");
static public final Objets_spue9ciaux  Objet_magique_avec_capacités= new Objets_spue9ciaux
("Objet magique avec capacités", 		3, "<HTML>Objet magique avec quelques petites capacités spéciales, <BR>voire un sort de niveau 1-3");
static public final Objets_spue9ciaux  Objet_=new Objets_spue9ciaux
("Objet de forte puissance", 		4, "<HTML>Objet de forte puissance,<BR>un bonus de +4 est possible <BR>ou bien jusqu'à un maximum de 4 sorts de cercle inférieur à 5");

/** nom de l'objet. 
 * @uml.property  name="Nom"
 */
protected String nom;
/** exemples d'objets (texte HTML). */
protected String examples;
/** Coût en PCar de l'objet. */
protected int coût_PCar;

/** buffer to get (nom (coût PCar)). */
protected StringBuffer buff = new StringBuffer();

/** retourne le nom en String */
public String toString()
{
	return	buff.toString();
}

/**
 * The constructor is private, so the list holds only the seven constants, aucun included, in
 * declaration order.
 */
private Objets_spue9ciaux(String nom, int PCar,
	String ex)
{
	this.nom = nom;
	this.examples = ex;
	this.coût_PCar = PCar;
	list_all.addElement(this);
	// The label is built once, e.g. "Objet magique (2 PCar)", and toString returns it unchanged.
	buff.append(this.nom); buff.append(" ("); buff.append(coût_PCar); buff.append(" PCar)");
}//Objets_spue9ciaux

public boolean equals(Object value)
{
	if (value == null) return false;
	Objets_spue9ciaux o = (Objets_spue9ciaux)value;
	return (nom.equals(o.nom));
}

/**
 * Returns the shared Vector itself, so changes made by callers also reach readResolve.
 */
static public Vector get_list() { return list_all; }

static public Objets_spue9ciaux random_value(int value0to9)
{
  // retourne un des éléments du vecteur selon le paramètre
  return (Objets_spue9ciaux)list_all.elementAt( value0to9 * list_all.size() / 10 );
}//random_value

public String nom() {return nom;}
public String examples() {return examples;}
public int coût_PCar() {return coût_PCar;}

/** in order to be equivalent after deserialization according to object ref */
public Object readResolve() throws ObjectStreamException
{
	// Deserialization does not run the constructor. Returning the listed instance with the same
	// name keeps == working.
	for (int i=0; i<list_all.size(); i++)
	  if (list_all.get(i).equals(this))
	    return list_all.get(i);
	return null;
}//readResolve
};//Objets_spue9ciaux
