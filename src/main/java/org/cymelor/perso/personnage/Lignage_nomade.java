/*
 * Supplies the nomadic lineage with three bands over a value from 1 to 100: the value 1 alone,
 * 2-80 and 81-100. The constructor hands the name, 0 and the nature and athletic aptitudes to
 * Statuts_social, then one group of three Compue9tences to
 * ajouter_compétences_premier_PdC_gratuit. Each getter maps a value to its band's range text,
 * bounds, money or description.
 */
package org.cymelor.perso.personnage;

public
class Lignage_nomade
extends Statuts_social
{

//Lignage_nomade
public
Lignage_nomade()
{
	super("Lignage nomade", 0, new int[]{Aptitudes.nature, Aptitudes.athlétique} );
	ajouter_compétences_premier_PdC_gratuit( new Compue9tences[]
	{Compue9tences.Survie1, Compue9tences.Imitation_d_animaux, Compue9tences.Chasse} );
}

public int
get_coût_PCar()
{return coût_PCar;}

public String
get_statut_niveau( int val )
{
	if (val==01 )
	  return "0-3";
	else if (val>=02 && val<=80)
	  return "4-15";
	else if (val>=81 && val<=100)
	  return "16-20";
	return "";
}		

protected int
get_statut_valeur_max( int val )
{
	// Out-of-range values get 99 here and 66 from get_statut_valeur_min, while get_argent gives 0.
	if (val==01 )
	  return 3;
	else if (val>=02 && val<=80)
	  return 15;
	else if (val>=81 && val<=100)
	  return 20;
	return 99;
}//get_statut_valeur_max
		
protected int
get_statut_valeur_min( int val )
{
	if (val==01 )
	  return 0;
	else if (val>=02 && val<=80)
	  return 4;
	else if (val>=81 && val<=100)
	  return 16;
	return 66;
}//get_statut_valeur_min

public int
get_argent( int val )
{
	if (val==01 )
	  return 0;
	else if (val>=02 && val<=80)
	  return 1;
	else if (val>=81 && val<=100)
	  return 3;
	return 0;
}//get_argent

public String
get_statut_description( int val )
{
	if (val==01 )
	  return "Esclave, serviteur";
	else if (val>=02 && val<=80)
	  return "Membre de la tribu";
	else if (val>=81 && val<=100)
	  return "Chef de tribu, sorcier, guérisseur";
	return "";
}//get_statut_description

};//Lignage_nomade
