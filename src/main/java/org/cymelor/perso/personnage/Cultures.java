package org.cymelor.perso.personnage;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Vector;

/** ce code correspond aux donnees de base des differentes cultures.
 *
 */
public final class Cultures
implements 	Serializable
{
/** variable booleenne permettant d'activer des tests de fonctionnement 
 * @uml.property  name="Debug"
 */
protected final boolean debug = false;

// les cultures
static public final Cultures nul = new Cultures ("nul", 	0);
/**
 * Each culture keeps the value of rang() of its Compue9tences entry, which culture() later
 * returns.
 */
static public final Cultures Empire_Draconique = new Cultures ("Empire Draconique", 	Compue9tences.Culture_Empire_Draconique.rang());
static public final Cultures Royaumes_Unis = new Cultures ("Royaumes Unis", 			Compue9tences.Culture_Royaumes_Unis.rang());
static public final Cultures Cités_Libres = new Cultures ("Cités Libres", 		Compue9tences.Culture_Cités_Libres.rang());
static public final Cultures Désert_Shrîn = new Cultures ("Désert Shrîn", 			Compue9tences.Culture_Shrîns.rang());
static public final Cultures Plaines_Adamah = new Cultures ("Plaines Adamah", 		Compue9tences.Culture_Adamahs.rang());
static public final Cultures Malfan = new Cultures ("Malfan", 						Compue9tences.Culture_Malfan.rang());
static public final Cultures Helsinia = new Cultures ("Helsinia", 					Compue9tences.Culture_Helsinia.rang());

/** nom 
 * @uml.property  name="Nom"
 */
protected String nom;
/** compétence correspondante. 
 * @uml.property  name="Culture_correspondante"
 */
protected int culture_correspondante;

/**
 * This list is filled by the static block, not the constructor. The constants above are built
 * before this field is set, so list_all is still null while they run.
 */
static private Vector list_all = new Vector();

static
{
	// nul is left out, so get_list gives only the seven named cultures, in this order.
	list_all.addElement(Cités_Libres);
	list_all.addElement(Désert_Shrîn);
	list_all.addElement(Empire_Draconique);
	list_all.addElement(Helsinia);
	list_all.addElement(Malfan);
	list_all.addElement(Plaines_Adamah);
	list_all.addElement(Royaumes_Unis);
}

/** retourne le nom en String */
public String toString()
{
	return nom;
}

private Cultures(String nom, int culture)
{
	this.nom = nom;
	this.culture_correspondante = culture;
}//Cultures

public boolean equals(Object value)
{
	if (value == null) return false;
	Cultures c = (Cultures)value;
	return (nom.equals(c.nom));
}

static public Vector get_list() { return list_all; }

static public Cultures random_value(int value0to9)
{
  // retourne un des éléments du vecteur selon le paramètre
  return (Cultures)list_all.elementAt( value0to9 * list_all.size() / 10 );
}//random_value

public String nom() { return nom; }
public int culture() { return culture_correspondante; }

/** in order to be equivalent after deserialization according to object ref */
public Object readResolve() throws ObjectStreamException
{
	// Finds the shared instance with the same name, so == holds between a deserialized culture and
	// its constant. nul is in no list: it comes back as its constant.
	if (equals(nul)) return nul;
	for (int i=0; i<list_all.size(); i++)
	  if (list_all.get(i).equals(this))
	    return list_all.get(i);
	return null;
}//readResolve
};//Cultures
