/*
 * Supplies the rural lineage with seven bands over a value from 1 to 100. The constructor hands
 * the name, 0 and the nature and crafting aptitudes to Statuts_social. It then calls
 * ajouter_compétences_premier_PdC_gratuit twice, with groups that share Attelages and Survie1 and
 * differ only in Artisanat1 versus Elevage1. Each getter checks the same bands in the same order,
 * so one value gives matching text, bounds, money and description.
 */
package org.cymelor.perso.personnage;

public
class Lignage_rural
extends Statuts_social
{

//Lignage_rural
public
Lignage_rural()
{
	super("Lignage rural", 0, new int[]{Aptitudes.nature, Aptitudes.artisanat} );
	ajouter_compétences_premier_PdC_gratuit( new Compue9tences[]
	{Compue9tences.Attelages, Compue9tences.Survie1, Compue9tences.Artisanat1} );
	ajouter_compétences_premier_PdC_gratuit( new Compue9tences[]
	{Compue9tences.Attelages, Compue9tences.Survie1, Compue9tences.Elevage1} );
}

public int
get_coût_PCar()
{return coût_PCar;}

public String
get_statut_niveau( int val )
{
	// 06 is an octal literal but equals 6, since all its digits are below 8. Bands are inclusive
	// at both ends and contiguous: 20 falls in 06-20 and 21 starts the next band. For 93 the text
	// is "9", with both bounds 9.
	if (val>=01 && val<=5)
	  return "0-2";
	else if (val>=06 && val<=20)
	  return "1-4";
	else if (val>=21 && val<=45)
	  return "4-7";
	else if (val>=46 && val<=75)
	  return "6-8";
	else if (val>=76 && val<=90)
	  return "7-9";
	else if (val>=91 && val<=95)
	  return "9";
	else if (val>=96 && val<=100)
	  return "9-10";
	return "";
}		

protected int
get_statut_valeur_max( int val )
{
	if (val>=01 && val<=5)
	  return 2;
	else if (val>=06 && val<=20)
	  return 4;
	else if (val>=21 && val<=45)
	  return 7;
	else if (val>=46 && val<=75)
	  return 8;
	else if (val>=76 && val<=90)
	  return 9;
	else if (val>=91 && val<=95)
	  return 9;
	else if (val>=96 && val<=100)
	  return 10;
	return 99;
}//get_statut_valeur_max
		
protected int
get_statut_valeur_min( int val )
{
	if (val>=01 && val<=5)
	  return 0;
	else if (val>=06 && val<=20)
	  return 1;
	else if (val>=21 && val<=45)
	  return 4;
	else if (val>=46 && val<=75)
	  return 6;
	else if (val>=76 && val<=90)
	  return 7;
	else if (val>=91 && val<=95)
	  return 9;
	else if (val>=96 && val<=100)
	  return 9;
	return 66;
}//get_statut_valeur_min

public int
get_argent( int val )
{
	// Money does not rise with the band: 91-95 gives 1 while 76-90 gives 3. Values outside 1-100
	// give 0.
	if (val>=01 && val<=5)
	  return 0;
	else if (val>=06 && val<=20)
	  return 1;
	else if (val>=21 && val<=45)
	  return 1;
	else if (val>=46 && val<=75)
	  return 2;
	else if (val>=76 && val<=90)
	  return 3;
	else if (val>=91 && val<=95)
	  return 1;
	else if (val>=96 && val<=100)
	  return 3;
	return 0;
}//get_argent

public String
get_statut_description( int val )
{
	if (val>=01 && val<=5)
	  return "Esclave (El-khrin)";
	else if (val>=06 && val<=20)
	  return "Journalier (El-khrin)";
	else if (val>=21 && val<=45)
	  return "Petit artisan, petit paysan (Réan)";
	else if (val>=46 && val<=75)
	  return "Paysan, petit marchand, artisan (Réan)";
	else if (val>=76 && val<=90)
	  return "Paysan important, grand marchand (Réan)";
	else if (val>=91 && val<=95)
	  return "Prêtre, Gardien";
	else if (val>=96 && val<=100)
	  return "Notable (Réan)";
	return "";
}//get_statut_description

};//Lignage_rural
