/*
 * Declares one no-argument update method that implementing classes must provide.
 */
package org.cymelor.perso.personnage;

public
interface Impacté_par_autres_options
{

public abstract void update();
};
