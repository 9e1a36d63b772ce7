/*
 * Defines nine aptitude indices, 0 to 8, as int constants, turns a raw value into a score from 1
 * to 5, and gives each index its display label.
 */
package org.cymelor.perso.personnage;

public abstract class Aptitudes {
    
    public static final int artisanat   = 0; 
    public static final int artistique  = 1; 
    public static final int athlétique  = 2; 
    public static final int combat      = 3; 
    public static final int connaissance= 4; 
    public static final int magie       = 5; 
    public static final int nature      = 6; 
    public static final int social      = 7; 
    public static final int subterfuge  = 8;
    
    public static final int min = artisanat;
    public static final int max = subterfuge;
    
    /**
     * Count of aptitudes, 9, for sizing arrays indexed by these constants.
     */
    public static final int nb  = subterfuge+1;
 
    
    /**
     * Turns a raw value into a score using bands of six: 29 or less gives 1, 30 to 35 gives 2, 36
     * to 41 gives 3, 42 to 47 gives 4, and 48 or more gives 5. For example, 40 scores 3.
     */
    public static int score(int val){
        if(val <= 29)
            return 1;
        if((val >= 30) && (val <= 35))
            return 2;
        if((val >= 36) && (val <= 41))
            return 3;
        if((val >= 42) && (val <= 47))
            return 4;
        if(val >= 48)
            return 5;
        return 0;
    }
   
    /**
     * Returns the display name for an aptitude index; any value outside 0 to 8 gets "apt".
     */
    public static String libellé(int val){
        if(val== athlétique)
            return "Athlétique";
        if(val== artistique)
            return "Artistique";
        if(val== artisanat)
            return "Artisanat";
        if(val== combat)
            return "Combat";
        if(val== connaissance)
            return "Connaissance";
        if(val== magie)
            return "Magie";
        if(val== nature)
            return "Nature";
        if(val== social)
            return "Social";
        if(val== subterfuge)
            return "Subterfuge";
        return "apt";
    }
    
    
}
