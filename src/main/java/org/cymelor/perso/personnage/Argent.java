/*
 * Looks up money figures by wealth category, 0 to 9, in three parallel tables: equipment value,
 * income and initial wealth. Each getter checks the range and returns -1 outside it.
 */
package org.cymelor.perso.personnage;

public class Argent {
    
    public static final int catégorie_argent_min = 0;
    public static final int catégorie_argent_max = 9;
    
    //catégories d'argent
    protected static int[] valeur_équipement = {80,150,250,400,550,700,850,1000,1500,3000};
    /**
     * The four lowest categories, 0 to 3, earn no income.
     */
    protected static int[] revenus = {0,0,0,0,50,100,250,500,750,1500};
    protected static int[] richesse_initiale = {1,5,15,35,50,70,250,500,1000,2000};

    /**
     * For example, category 4 gives equipment 550, income 50 and initial wealth 50, while category
     * 10 or -1 gives -1 from all three getters.
     */
    public static int valeur_équipement(int catégorie_argent){
        if((catégorie_argent >= catégorie_argent_min) && (catégorie_argent <= catégorie_argent_max))
            return valeur_équipement[catégorie_argent];
        else
            return -1;
    }
    
    public static int revenus(int catégorie_argent){
        if((catégorie_argent >= catégorie_argent_min) && (catégorie_argent <= catégorie_argent_max))
            return revenus[catégorie_argent];
        else
            return -1;
    }
    
    public static int richesse_initiale(int catégorie_argent){
        if((catégorie_argent >= catégorie_argent_min) && (catégorie_argent <= catégorie_argent_max))
            return richesse_initiale[catégorie_argent];
        else
            return -1;
    }
  
    
}
