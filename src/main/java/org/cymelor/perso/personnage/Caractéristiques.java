/*
 * Gives each of the nine characteristics a fixed int index from 0 to 8 and turns an index back
 * into its label, full or short. Because the indices are plain constants, arrays of scores can be
 * indexed by them directly, as the character's characteristics array is for apparence at 8. Both
 * label methods test the index against every constant in the same order.
 */
package org.cymelor.perso.personnage;

/**
 * Characteristic indices run 0 to 8. min, max and nb (9) bound loops and arrays indexed by them.
 */
public abstract class Caractéristiques {
    
    public static final int force        = 0;
    public static final int agilité      = 1;
    public static final int constitution = 2;
    public static final int rapidité     = 3;
    public static final int intelligence = 4;
    public static final int volonté      = 5;
    public static final int aura         = 6;
    public static final int perception   = 7;
    public static final int apparence	 = 8;
    
    public static final int min          = force;
    public static final int max          = apparence;
    
    public static final int max_caractéristiques_à_acheter = 7;
    
    public static final int nb           = apparence+1;
    
    /**
     * Returns "cara" for an index outside 0–8.
     */
    public static String libellé(int val){
        // The constants are distinct, so at most one branch can return; any other value, negative
        // or above 8, reaches the fallback.
        if(val== force)
            return "Force";
        if(val== agilité)
            return "Agilité";
        if(val== constitution)
            return "Constitution";
        if(val== rapidité)
            return "Rapidité";
        if(val== intelligence)
            return "Intelligence";
        if(val== volonté)
            return "Volonté";
        if(val== aura)
            return "Aura";
        if(val== perception)
            return "Perception";
        if(val== apparence)
            return "Apparence";
        return "cara";
    }
     
    /**
     * Returns "cara_courte" for an index outside 0–8. Apparence has no abbreviated form and
     * returns the same text as libellé.
     */
    public static String libellé_court(int val){
        // Constitution is cut to two letters where the other short forms have three.
        if(val== force)
            return "For";
        if(val== agilité)
            return "Agi";
        if(val== constitution)
            return "Co";
        if(val== rapidité)
            return "Rap";
        if(val== intelligence)
            return "Int";
        if(val== volonté)
            return "Vol";
        if(val== aura)
            return "Aur";
        if(val== perception)
            return "Per";
        if(val== apparence)
            return "Apparence";
        return "cara_courte";
    }
   
}
