/*
 * Supplies the urban lineage with ten bands over a value from 1 to 100, the first being the value
 * 1 alone. The constructor hands the name, 0 and the subterfuge and crafting aptitudes to
 * Statuts_social. It then calls ajouter_compétences_premier_PdC_gratuit twice with two-skill
 * groups that share Survie_en_citéSO, one adding Artisanat1 and the other Commerce. All five
 * getters test the bands in the same order, so their answers for one value line up.
 */
package org.cymelor.perso.personnage;

public
class Lignage_urbain
extends Statuts_social
{

//Lignage_urbain
public
Lignage_urbain()
{
	super("Lignage urbain", 0, new int[]{Aptitudes.subterfuge, Aptitudes.artisanat});
	ajouter_compétences_premier_PdC_gratuit( new Compue9tences[]
	{Compue9tences.Artisanat1, Compue9tences.Survie_en_citéSO} );
	ajouter_compétences_premier_PdC_gratuit( new Compue9tences[]
	{Compue9tences.Commerce, Compue9tences.Survie_en_citéSO} );
}

public int
get_coût_PCar()
{return coût_PCar;}

public String
get_statut_niveau( int val )
{
	// val>=01 && val<=01 matches only 1. The leading zeros make these octal literals, equal to
	// their decimal values because no digit is 8 or 9.
	if (val>=01 && val<=01)
	  return "0-2";
	else if (val>=02 && val<=15)
	  return "2-4";
	else if (val>=16 && val<=25)
	  return "3-5";
	else if (val>=26 && val<=50)
	  return "5-7";
	else if (val>=51 && val<=60)
	  return "6-9";
	else if (val>=61 && val<=70)
	  return "6-9";
	else if (val>=71 && val<=80)
	  return "7-9";
	else if (val>=81 && val<=90)
	  return "8-12";
	else if (val>=91 && val<=95)
	  return "8-13";
	else if (val>=96 && val<=100)
	  return "9-10";
	return "";
}		

protected int
get_statut_valeur_max( int val )
{
	// Maxima do not keep rising across bands: 91-95 gives 13 but 96-100 gives 10, matching the
	// texts "8-13" and "9-10". Outside 1-100 the result is 99.
	if (val>=01 && val<=01)
	  return 2;
	else if (val>=02 && val<=15)
	  return 4;
	else if (val>=16 && val<=25)
	  return 5;
	else if (val>=26 && val<=50)
	  return 7;
	else if (val>=51 && val<=60)
	  return 9;
	else if (val>=61 && val<=70)
	  return 9;
	else if (val>=71 && val<=80)
	  return 9;
	else if (val>=81 && val<=90)
	  return 12;
	else if (val>=91 && val<=95)
	  return 13;
	else if (val>=96 && val<=100)
	  return 10;
	return 99;
}//get_statut_valeur_max
		
protected int
get_statut_valeur_min( int val )
{
	// Minima are the left number of each range text: 55 is in 51-60, whose text is "6-9", so the
	// minimum is 6. Outside 1-100 the result is 66.
	if (val>=01 && val<=01)
	  return 0;
	else if (val>=02 && val<=15)
	  return 2;
	else if (val>=16 && val<=25)
	  return 3;
	else if (val>=26 && val<=50)
	  return 5;
	else if (val>=51 && val<=60)
	  return 6;
	else if (val>=61 && val<=70)
	  return 6;
	else if (val>=71 && val<=80)
	  return 7;
	else if (val>=81 && val<=90)
	  return 8;
	else if (val>=91 && val<=95)
	  return 8;
	else if (val>=96 && val<=100)
	  return 9;
	return 66;
}//get_statut_valeur_min

public int
get_argent( int val )
{
	// The first three bands, 1 to 25, all give 0. 81-90 gives 2 after 71-80 gave 3, and values
	// outside 1-100 give 0.
	if (val>=01 && val<=01)
	  return 0;
	else if (val>=02 && val<=15)
	  return 0;
	else if (val>=16 && val<=25)
	  return 0;
	else if (val>=26 && val<=50)
	  return 1;
	else if (val>=51 && val<=60)
	  return 1;
	else if (val>=61 && val<=70)
	  return 2;
	else if (val>=71 && val<=80)
	  return 3;
	else if (val>=81 && val<=90)
	  return 2;
	else if (val>=91 && val<=95)
	  return 4;
	else if (val>=96 && val<=100)
	  return 5;
	return 0;
}//get_argent

public String
get_statut_description( int val )
{
	if (val>=01 && val<=01)
	  return "Esclave (El-khrin)";
	else if (val>=02 && val<=15)
	  return "Citadin pauvre (El-khrin)";
	else if (val>=16 && val<=25)
	  return "Ouvrier journalier (El-khrin)";
	else if (val>=26 && val<=50)
	  return "Petit artisan, petit marchand (Khrin)";
	else if (val>=51 && val<=60)
	  return "Artisan (Khrin), Gardien";
	else if (val>=61 && val<=70)
	  return "Marchand moyen (Khrin)";
	else if (val>=71 && val<=80)
	  return "Bourgeois (Khrin)";
	else if (val>=81 && val<=90)
	  return "Notable, prêtre (Khrin)";
	else if (val>=91 && val<=95)
	  return "Maître artisan (Khrin)";
	else if (val>=96 && val<=100)
	  return "Riche marchand (Khrin)";
	return "";
}//get_statut_description

};//Lignage_urbain
