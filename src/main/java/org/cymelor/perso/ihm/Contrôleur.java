/*
 * Applies each action from the character-creation screen to the Personnage model, then calls
 * update() so the model recomputes its derived values and the IHM view redraws from them. Before
 * changing anything, each action checks the budget it draws on: PCar, points de caractéristiques
 * or PdC. Paid options follow one pattern: selecting charges the cost once and sets a flag on the
 * model, and deselecting refunds it and clears the flag. Most setters do nothing while
 * update_en_cours is set, so calls that arrive during a refresh leave the model unchanged. The
 * magic lists share allouer_liste_libre and spécialité_déjà_choisie across change_profession,
 * choix_type_magie and the list setters; set_model must run before any action, and set_view before
 * anything that touches the view.
 */
package org.cymelor.perso.ihm;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.cymelor.perso.personnage.Aptitudes;
import org.cymelor.perso.personnage.Caractéristiques;
import org.cymelor.perso.personnage.Compue9tences;
import org.cymelor.perso.personnage.Cultures;
import org.cymelor.perso.personnage.Impacté_par_autres_options;
import org.cymelor.perso.personnage.Objets_spue9ciaux;
import org.cymelor.perso.personnage.Personnage;
import org.cymelor.perso.personnage.Professions;
import org.cymelor.perso.personnage.Races;
import org.cymelor.perso.personnage.Spue9cialitue9s;
import org.cymelor.perso.personnage.Spue9cialitue9s_de_magie;
import org.cymelor.perso.personnage.Spue9cialitue9s_de_magie_divine;
import org.cymelor.perso.personnage.Statuts_social;
import org.cymelor.perso.personnage.Types_de_magie;
import org.cymelor.perso.util.Dialogue_opérateur;
import org.cymelor.perso.util.Icônes;

/**
 * c'est le controleur du patron Modèle-vue-controleur
 * Le model est représenté par la classe Personnage
 * Beaucoup de fonctions appellent la fonction update de la représentation à la fin de l'action.
 *
 */

public class Contrôleur implements Impacté_par_autres_options {
    
	protected final boolean debug = false;
	
    /**
     * les données du personnage.
     */
    private Personnage model;
    
    /**
     * la représentation IHM.
     */
    private IHM view;
    
    /**
     * Set only while update() runs. Setters test it and leave the model alone while it is set, and
     * a nested call to update() returns at once.
     */
    private boolean update_en_cours = false;

    
    /**
     * points de caractéristiques ajoutés par l'option "Plus 5 points de caractéristiques".
     */
    public static final int augmentation_points_caractéristiques = 5;
    
    /**
     * Lowest raw value of a characteristic, before the race adjustment. Both the typed entry and
     * the minus button refuse to go below it.
     */
    public static final int caractéristique_min = 7;
    
    /**
     * à la création d'un personnage une caractéristique ne peut pas
     * dépasser 16.
     */
    public static final int caractéristique_max = 16;
    
    /**
     * c'est le max quand on a sélectionné "Plus 5 points de caractéristiques".
     */
    public static final int caractéristique_max_amélioré = 20;
    
    /**
     * Bounds, inclusive, for the raw apparence value, used by set_apparence and
     * tirage_aléatoire_apparence.
     */
    public static final int apparence_min = 2;
    
    public static final int apparence_max = 20;
    
    public static final int âge_min = 18;
    
    /**
     * la moitié de la longévité de la race.
     */
    public int âge_max;

    
    /**
     * Inclusive bounds accepted by set_statut_val for statut_social_sur_100.
     */
    public static final int statut_min = 1;
    
    public static final int statut_max = 100;
    
    /**
     * maximum courant d'une caractéristique brute, selon l'option
     * "Plus 5 points de caractéristiques".
     */
    private int caract_max = caractéristique_max;
    
    /**
     * texte à afficher pour les aptitudes
     * éventuellement non sélectionnables par le joueur.
     */
    public String[] libellés_aptitudes_non_sélectionnables = new String[Aptitudes.nb];
    
    /**
     * These three indices select a column in coût_pcar_accès_amélioré and accès_niv; they are the
     * accès argument of liste_générale_bonus and spécialités_secondaires_bonus.
     */
    public static final int accès3 = 0;
    public static final int accès3à7 = 1;
    public static final int accès7 = 2;
    
    /**
     * coût en PCar de chaque accès amélioré.
     */
    public static int[] coût_pcar_accès_amélioré = new int[3]; 
    static {
		// Costs 1, 2 and 3 PCar. The bonus methods charge only the difference from what was
		// already paid for that list.
		coût_pcar_accès_amélioré[accès3] = 1;
        coût_pcar_accès_amélioré[accès3à7] = 2;
        coût_pcar_accès_amélioré[accès7] = 3;
    }
    
    /**
     * niveau d'accès obtenu pour chaque accès amélioré.
     */
    public static int[] accès_niv = new int[3];
    static {
    	// accès3à7 and accès7 both give level 7 but cost 2 and 3 PCar. Only the PCar paid tells
    	// them apart in the model.
    	accès_niv[accès3] = 3;
        accès_niv[accès3à7] = 7;
        accès_niv[accès7] = 7;
    }

       
    
    // les messages d'erreur
    private static String unPCar = "Il faut 1 PCar";
    /**
     * Messages shown through Dialogue_opérateur.erreur when a list clashes or PCar run short.
     */
    private static String liste_déjà_choisie = "Liste déjà choisie";
    private static String pas_assez_de_PCar = "Pas assez de PCar";
    
    
    /**
     * permet la sélection des fichiers
     */
    private JFileChooser fc = new JFileChooser();
    
  
    //-----------------------------------------------------------------
    //                        simples
    //-----------------------------------------------------------------   
    
    
    
    public void set_model(Personnage perso) {
        // The model is stored before anything reads it. caract_max is recomputed from the loaded
        // character's +5 option, so a saved character with the option keeps its limit of 20.
        this.model = perso;
        caract_max = perso.plus_cinq_points_caractéristiques ? caractéristique_max_amélioré : caractéristique_max;
        // Passing null as the previous culture applies the current culture's race modifications
        // once, as if no culture had been set before.
        perso.race.modifications_sur_changement_de_culture(null, perso.culture);
    }
    
    public void set_view(IHM ihm) {
        this.view = ihm;
    }
    
    
    
    
    /**
     * opère la mise à jour de la vue à partir du modèle.
     */
    public void update() {
        
        // The guard flag is raised for the whole refresh. Any setter called from inside
        // model.update() or view.update() sees it and changes nothing.
        if (!update_en_cours) {
            update_en_cours = true;
            
            if (model != null) {
                
                // The model is refreshed first so the view reads current derived values. âge_max
                // is half the race's longevity, for example 40 for a longevity of 80, with integer
                // division.
                model.update();
                this.âge_max = model.race.longévité() / 2;
            }
            
            if (view != null) {
                
                // After the view redraws, the magic tab is chosen from the type. Both null and
                // Magie select the ordinary magic tab, and Magie_divine selects the divine one.
                view.update();
                if (model.type_de_magie == null) view.select_magie();
                else {
                    if (model.type_de_magie.equals(Types_de_magie.Magie)) view.select_magie();
                    else if (model.type_de_magie.equals(Types_de_magie.Magie_divine))
                        view.select_magie_divine();
                }
                
                // A profession whose main specialty access is 0 has no magic, so the magic panel
                // is disabled.
                if (model.profession.accès_spécialité_principale() == 0)
                    view.valider_magie(false);
                else view.valider_magie(true);
                
                // The view receives the number of secondary specialty slots the current profession
                // allows.
                view.valider_spécialités_secondaires(model.profession.nb_spécialités_secondaires());

            }
            
            // Lowered again so that the next user action is processed.
            update_en_cours = false;
        }
    }
    
    
    /**
     * Changing race refunds the old race's PCar cost and charges the new one's. It then resets the
     * competences, recomputes the PdC and reapplies the race's free specials and free related
     * aptitudes. update() runs in every case, including a refused choice or one made during a
     * refresh.
     */
    public void change_race(Races choix) {
        
        if (!update_en_cours && choix != null && !choix.equals(model.race)) {
            
            // The check uses the net balance. For example, with PCar 2, an old race costing 3 and
            // a new one costing 4, 2 + 3 - 4 = 1 ≥ 0, so the change is accepted and leaves 1 PCar.
            if ((model.PCar + model.race.get_coût_PCar()) - choix.get_coût_PCar() >= 0) {
                
                model.PCar = model.PCar + model.race.get_coût_PCar();
                model.PCar = model.PCar - choix.get_coût_PCar();
                
                model.race = choix;
                // Passing null as the previous culture applies the current culture to the new race
                // from scratch, as set_model does.
                model.race.modifications_sur_changement_de_culture(null, model.culture);
                
                model.reset_compétences();
                model.set_PdC();
                
                // Called after reset_compétences, so the race's free special competences survive
                // the reset.
                compétences_spéciales_gratuites_de_la_race();
                
                // Removes the related aptitudes the previous race gave for free and grants those
                // of the new race.
                aptitudes_apparentées_gratuites();
                
            } else Dialogue_opérateur.erreur(pas_assez_de_PCar);

        }
        
        update();
    }
  
    
    
    /**
     * les compétences spéciales gratuites de la race. They are set after reset_compétences, on
     * top of whatever the reset leaves.
     */
    private void compétences_spéciales_gratuites_de_la_race() {
        // Only sets flags to true, never clears them. Index i of the race's array is the rank of a
        // competence in compétences_accessible_aux_PdC.
        boolean[] comp = model.race.compétences_spéciales_gratuites();
        for (int i = 0; i < comp.length; i++) {
            if (comp[i]) model.compétences_accessible_aux_PdC[i] = true;
        }
    }
    
    
    /**
     * Draws random lists of the current magic type until spécialité_déjà_choisie reports one that
     * is neither the main list nor an active secondary list. A null draw counts as already chosen,
     * so the loop goes on. It needs model.type_de_magie to be non-null, because equals is called
     * on it.
     */
    private Spue9cialitue9s allouer_liste_libre() {
        
        Spue9cialitue9s liste = null;
        
        boolean continuer = true;
        while (continuer) {
            if (model.type_de_magie.equals(Types_de_magie.Magie)) liste = Spue9cialitue9s_de_magie
                    .random_value();
            if (model.type_de_magie.equals(Types_de_magie.Magie_divine)) liste = Spue9cialitue9s_de_magie_divine
                    .random_value();
            continuer = spécialité_déjà_choisie(liste);
        }
        
        // The chosen list's competence becomes accessible to PdC without any PCar charge, unless
        // the list has no associated competence.
        int index_comp = liste.compétence_de_magie_correspondante();
        if (index_comp != Spue9cialitue9s.pas_de_compétence_associée)
        	model.compétences_accessible_aux_PdC[index_comp] = true;
        
        return liste;
    }
    
    
    /**
     * Redraws slot index when it is empty or when spécialité_déjà_choisie reports its list as
     * taken. That check also compares slot index with itself whenever index is below the
     * profession's secondary count, so a filled slot in that range is redrawn as well.
     */
    private void vérifier_unicité_liste_secondaire(int index) {
        if (spécialité_déjà_choisie(model.spécialités_secondaires[index])
                || model.spécialités_secondaires[index] == null) {
            
            model.spécialités_secondaires[index] = allouer_liste_libre();
        }
    }
    
    
    /**
     * change la profession du model et change les attributs en conséquence.
     * @param choix
     */
    public void change_profession(Professions choix) {
        
        // Like change_race, this swaps the PCar cost of the old profession for that of the new
        // one. It then rebuilds the related aptitudes, the competences, the refunded access
        // bonuses and every magic list to fit the new profession. The steps run in sequence, each
        // reading the state the previous one left.
        if (!update_en_cours && choix != null && !choix.equals(model.profession)) {
            
            // For example, with PCar 1, the old profession costing 2 and the new one costing 3, 1
            // + 2 - 3 = 0, so the change is accepted and leaves 0 PCar.
            if ((model.PCar + model.profession.get_coût_PCar()) - choix.get_coût_PCar() >= 0) {
                
                // This is read before the profession changes, so that only the secondary slots
                // added by the new profession are filled below (all of them after divine magic).
                int nb_spécialités_secondaires_avant_changement = model.profession
                        .nb_spécialités_secondaires();
                model.PCar = model.PCar + model.profession.get_coût_PCar();
                model.PCar = model.PCar - choix.get_coût_PCar();
                
                // The new profession must be stored before the aptitude and competence steps,
                // because each of them reads model.profession.
                model.profession = choix;
                
                // je dois forcer les aptitudes apparentées s'il y a lieu.
                model.set_aptitudes_apparentées_obligatoires();

                // on met en apparentées les aptitudes gratuites que ça soit
                // avant ou après le changement d'aptitudes apparentées.
                aptitudes_apparentées_gratuites();
                
                // les aptitudes interdites accessibles en apparentées.
                if (!choix_aptitudes_interdites_accessibles_en_apparentées()) {
                    // Outside the two hybrid professions, the option that makes forbidden
                    // aptitudes available is switched off, with its PCar refunded if it was on.
                    // That call also runs update() before the rest of this change.
                    aptitudes_interdites_accessibles_en_apparentées(false);
                }
                
                // Same order as in change_race: reset the competences, recompute the PdC, then
                // grant the race's free specials on top.
                model.reset_compétences();
                model.set_PdC();
                compétences_spéciales_gratuites_de_la_race();
                
                // les PCar des accès améliorés sont rendus, et les listes secondaires au-delà du
                // nombre de la nouvelle profession sont retirées.
                model.PCar = model.PCar + model.pcar_pour_bonus_liste_générale;
                // Every PCar paid for improved access is refunded. For example, a general list
                // bonus bought for 3 PCar and a first secondary bonus bought for 2 give back 5,
                // and all secondary accesses return to 0.
                model.pcar_pour_bonus_liste_générale = 0;
                for (int i = 0; i < model.spécialités_secondaires.length; i++) {
                    model.PCar = model.PCar + model.pcar_pour_bonus_spécialités_secondaires[i];
                    model.pcar_pour_bonus_spécialités_secondaires[i] = 0;
                    model.accès_spécialités_secondaires[i] = 0;
                    // Slots at or beyond the new profession's count are emptied. For example, a
                    // profession with 1 secondary list leaves slots 1 to 3 null.
                    if (i >= choix.nb_spécialités_secondaires()) model.spécialités_secondaires[i] = null;
                }

                // Any profession with magic is reset to plain Magie, even if divine magic had been
                // chosen before: the lists drawn among the miracles are then all drawn again.
                if (model.profession.accès_spécialité_principale() == 0) {
                    // With no magic, the type is cleared and all seven magic-related competences
                    // are deselected.
                    model.type_de_magie = null;
                    annuler_compétences_de_magie();
                } else {
                    // Divine lists are not valid for plain Magie. Clearing the main list makes it
                    // be drawn again below, and setting the counter to 0 makes the loop redraw
                    // every secondary slot.
                    if (Types_de_magie.Magie_divine.equals(model.type_de_magie)) {
                        model.liste_principale = null;
                        nb_spécialités_secondaires_avant_changement = 0;
                    }
                    model.type_de_magie = Types_de_magie.Magie;
                    // Needs a non-null view, because passer_en_magie selects the magic tab on it.
                    passer_en_magie();
                }
                
                // vérifier les spécialités secondaires ajoutées par la nouvelle profession
                for (int i = nb_spécialités_secondaires_avant_changement; i < model.profession
                        .nb_spécialités_secondaires(); i++) {
                    // Each new slot gets a list of the current type that differs from the main
                    // list and from the other slots.
                    vérifier_unicité_liste_secondaire(i);
                }

                // allouer une spécialité principale s'il n'y en a pas
                if (model.liste_principale == null
                        && model.profession.accès_spécialité_principale() > 0)
                    model.liste_principale = allouer_liste_libre();
                
                if (model.profession.accès_spécialité_principale() > 0) {
                    // The general list follows the magic type. Its access, and that of secondary
                    // slot 0, returns to the profession's secondary access, since any bought bonus
                    // was refunded above.
                    model.liste_générale = model.type_de_magie.liste_générale_correspondante();
                    model.accès_liste_générale = model.profession.accès_spécialité_secondaire();
                    model.accès_spécialités_secondaires[0] = model.profession.accès_spécialité_secondaire();
                    // les compétences des listes gardées, fermées par reset_compétences, sont
                    // rouvertes.
                    model.compétences_accessible_aux_PdC[model.liste_principale.compétence_de_magie_correspondante()] = true;
                    // reset_compétences closed these competences. This loop reopens them and
                    // relies on every slot below the profession's count being filled by then.
                    for (int i = 0; i < model.profession.nb_spécialités_secondaires(); i++)
                        model.compétences_accessible_aux_PdC[model.spécialités_secondaires[i].compétence_de_magie_correspondante()] = true;
                }
                
                // Four secondary slots, indices 0 to 3, are cleared explicitly together with the
                // main and general lists.
                if (model.profession.accès_spécialité_principale() == 0) {
                    model.liste_principale = null;
                    model.liste_générale = null;
                    model.accès_liste_générale = 0;
                    model.spécialités_secondaires[0] = null;
                    model.spécialités_secondaires[1] = null;
                    model.spécialités_secondaires[2] = null;
                    model.spécialités_secondaires[3] = null;
                    model.accès_spécialités_secondaires[0] = 0;
                    model.accès_spécialités_secondaires[1] = 0;
                    model.accès_spécialités_secondaires[2] = 0;
                    model.accès_spécialités_secondaires[3] = 0;
                }
                
                // Runs last, once every list and access has its final value.
                model.set_nb_cercles_sorts();
                
            } else Dialogue_opérateur.erreur(pas_assez_de_PCar);

        }
        
        update();
    }
    
    
    /**
     * Only stores the profession name as entered. It has no effect on PCar or on the Professions
     * choice.
     */
    public void set_profession(String choix) {
        if (!update_en_cours && choix != null) {
            
            this.model.profession_en_clair = choix;
            update();
        }
    }
    
    
    /**
     * Swaps the PCar cost of the old status for that of the new one, with the same net check as
     * change_race. The free +1 aptitude choice is dropped, because it belongs to the previous
     * status.
     */
    public void change_statut(Statuts_social choix) {
        
        if (!update_en_cours && choix != null && !choix.equals(model.statut_social)) {
            
            if ((model.PCar + model.statut_social.get_coût_PCar()) - choix.get_coût_PCar() >= 0) {
                
                model.PCar = model.PCar + model.statut_social.get_coût_PCar();
                model.PCar = model.PCar - choix.get_coût_PCar();
                
                Arrays.fill(model.aptitudes_plus_un_gratuit, 0);
                model.aptitude_plus_un_gratuit_choisi = false;
                
                // enlever les compétences à un PdC gratuit de l'ancien statut s'il y a lieu
                model.annuler_les_compétences_à_1PdC_gratuit(model.statut_social);
                
                // The stored status is the value returned by copie().
                // choix_compétences_premier_PdC_gratuit later changes model.statut_social in
                // place.
                model.statut_social = choix.copie();
                
                // attribuer les compétences à un PdC gratuit du nouveau statut s'il y a lieu
                model.appliquer_les_compétences_à_1PdC_gratuit();
                
            } else Dialogue_opérateur.erreur(pas_assez_de_PCar);

        }
        
        update();
    }
    
    
    /**
     * Returns Integer.MIN_VALUE on any parse failure, after showing an error. The callers that
     * check a range reject this value as below the minimum; the others keep their value.
     */
    private int parse(String val) {
        try {
            // parseInt accepts an optional sign, so "-3" parses, while "", " 12" or "12a" fail and
            // yield the error value.
            return Integer.parseInt(val);
        } catch (Exception e) {
            Dialogue_opérateur.erreur("Il faut saisir un entier");
            return Integer.MIN_VALUE;
        }
    }
    
    
    /**
     * la réalisation brute de la fonction set_statut.
     * @param val
     */
    public void set_statut_val(String val) {
        
        if (!update_en_cours) {
            
            // A non-numeric entry shows two errors: first parse's "Il faut saisir un entier", then
            // "Minimum à 1", because Integer.MIN_VALUE is below statut_min.
            int intval = parse(val);
            
            if (intval < statut_min) {
                
                Dialogue_opérateur.erreur("Minimum à " + statut_min);
                
            } else if (intval > statut_max) {
                
                Dialogue_opérateur.erreur("Maximum à " + statut_max);
                
            } else {
                
                model.statut_social_sur_100 = intval;
                // The status level is recomputed through random_statut_niveau from the status and
                // the new value between 1 and 100.
                model.statut_social_valeur = model.statut_social
                        .random_statut_niveau(model.statut_social_sur_100);
            }

        }
        
        update();
    }
    
    
    /**
     * Stores the height without a range check. Unlike most setters, it does not call update()
     * afterwards.
     */
    public void set_taille(String val) {
        
        if (!update_en_cours) {
            int intval = parse(val);
            if (intval != Integer.MIN_VALUE) model.taille = intval;
        }
    }

    /**
     * Same as set_taille: no range check and no update() afterwards.
     */
    public void set_poids(String val) {
        
        if (!update_en_cours) {
            int intval = parse(val);
            if (intval != Integer.MIN_VALUE) model.poids = intval;
        }
    }

    
    
    /**
     * The range is shown with the race adjustment added. For example, an adjustment of -1 shows 6
     * to 15. The maximum shown follows caract_max, 16 or 20 with the +5 option.
     */
    public String caractéristique_min(int cara) {
        // The string is empty when no model or race is set yet. For example, an adjustment of +2
        // shows a minimum of 9.
        if (model != null && model.race != null)
            return Integer.toString((caractéristique_min + model.race
                    .ajustements_caractéristiques(cara)));
        else return "";
    }
    
    /**
     * Uses caract_max, so the displayed maximum rises by 4 as soon as the +5 option is bought.
     */
    public String caractéristique_max(int cara) {
        if (model != null && model.race != null)
            return Integer.toString((caract_max + model.race
                    .ajustements_caractéristiques(cara)));
        else return "";
    }
    
    
    /**
     * réalisation de la mise à jour de la caractéristique.
     * @param caractéristique
     * @param val
     * @return true en cas d'erreur de saisie ou s'il n'y a pas assez de points
     * disponibles.
     */
    public boolean set_caractéristique(int caractéristique, String val) {
        
        // Turns a typed, race-adjusted value into a raw value and charges the difference in points
        // de caractéristiques. For example, with a race adjustment of +1, typing 13 gives raw 12;
        // from a previous raw 10, that costs 2 points. The return value tells the caller whether
        // to keep the field in error.
        if (!update_en_cours) {
            
            // la valeur saisie inclut les ajustements de la race. A value that is not a number
            // stays at Integer.MIN_VALUE, below the minimum.
            int intval = parse(val);
            if (intval != Integer.MIN_VALUE)
                intval = intval - model.race.ajustements_caractéristiques()[caractéristique];
            
            // A negative difference, from lowering a value, gives points back. The PdC follow
            // below in the same direction.
            int perte_points = intval - model.caractéristiques_brutes[caractéristique];
            
            if (intval < caractéristique_min) {
                
                Dialogue_opérateur.erreur("Minimum à " + caractéristique_min);
                return true;
                
            } else if (intval > caract_max) {
                
                Dialogue_opérateur.erreur("Maximum à " + caract_max);
                return true;
                
            } else {
                
                // The points must not go negative. For example, with 1 point left, raising a raw
                // 10 to 12 is refused with "il en faudrait 2".
                if (model.points_caractéristiques - perte_points >= 0) {
                    
                    model.points_caractéristiques = model.points_caractéristiques - perte_points;
                    model.caractéristiques_brutes[caractéristique] = intval;
                    
                    // le gain de PdC doit être ajouté s'il le faut.
                    if (caractéristique == Caractéristiques.intelligence)
                        model.PdC = model.PdC + perte_points;
                    if (caractéristique == Caractéristiques.aura
                            && model.Aura_ajoutée_aux_PdC_sélectionné)
                        model.PdC = model.PdC + perte_points;
                    
                    // update() runs only after a successful change. The error paths return before
                    // it.
                    update();
                    
                    return false;
                    
                } else {
                    
                    Dialogue_opérateur
                            .erreur("Pas assez de Points pour caractéristiques (il en faudrait "
                                    + perte_points + ")");
                    return true;
                }

            }

        }
        
        // While a refresh is running, nothing changes and no error is reported.
        return false;
    }
    
    
    /**
     * Each step down gives back one point de caractéristiques. Intelligence, and aura with the
     * aura option, also give back one PdC, mirroring caractéristique_plus.
     */
    public void caractéristique_moins(int caractéristique) {
        
        if (!update_en_cours) {

            int val = model.caractéristiques_brutes[caractéristique];
            
            if (val > caractéristique_min) {
                model.points_caractéristiques = model.points_caractéristiques + 1;
                model.caractéristiques_brutes[caractéristique] = val - 1;
                // la perte de PdC doit être retirée s'il le faut.
                if (caractéristique == Caractéristiques.intelligence)
                    model.PdC = model.PdC - 1;
                if (caractéristique == Caractéristiques.aura
                        && model.Aura_ajoutée_aux_PdC_sélectionné)
                    model.PdC = model.PdC - 1;
            } else {
                Dialogue_opérateur.erreur("Minimum atteint");
            }

        }
        
        update();
    }
    
    
    /**
     * Two checks in order: the raw value must be below caract_max (16, or 20 with the +5 option),
     * then at least one point must remain.
     */
    public void caractéristique_plus(int caractéristique) {
        
        if (!update_en_cours) {

            int val = model.caractéristiques_brutes[caractéristique];
            
            if (val < caract_max) {
                
                if (model.points_caractéristiques > 0) {
                    
                    model.points_caractéristiques = model.points_caractéristiques - 1;
                    model.caractéristiques_brutes[caractéristique] = val + 1;
                    // le gain de PdC doit être ajouté s'il le faut.
                    if (caractéristique == Caractéristiques.intelligence)
                        model.PdC = model.PdC + 1;
                    if (caractéristique == Caractéristiques.aura
                            && model.Aura_ajoutée_aux_PdC_sélectionné)
                        model.PdC = model.PdC + 1;
                    
                } else {
                    Dialogue_opérateur.erreur("Il faut 1 Point pour caractéristiques");
                }
            } else {
                Dialogue_opérateur.erreur("Maximum atteint");
            }

            // Unlike the other setters, update() here runs only when no refresh is in progress.
            update();

        }
    }
    
    
    
    
    /**
     * Sets the raw apparence directly. It costs no points and ignores the race adjustment. A
     * non-numeric entry falls below apparence_min and is refused.
     */
    public void set_apparence(String val) {
        
        if (!update_en_cours) {
            
            int intval = parse(val);
            
            if (intval < apparence_min) {
                
                Dialogue_opérateur.erreur("Minimum à " + apparence_min);
                
            } else if (intval > apparence_max) {
                
                Dialogue_opérateur.erreur("Maximum à " + apparence_max);
                
            } else {
                
                model.caractéristiques_brutes[Caractéristiques.apparence] = intval;
            }

        }
        
        update();
    }
    
    
    /**
     * Stores text as entered without calling update().
     */
    public void set_institution(String val) {
        if (!update_en_cours) {
            model.institution = val;
        }
    }

    
    public void set_nom(String val) {
        if (!update_en_cours) {
            model.nom = val;
        }
    }
    
    
    
    public void set_âge(String val) {
        // Age is stored without any range check, and without checking update_en_cours. A value
        // that is not a number leaves the age as it was.
        int âge = parse(val);
        // pas de contrôle du minimum et du maximum ici, l'âge pouvant
        // devenir trop élevé suite à des changements, par exemple sur la race.
        if (âge != Integer.MIN_VALUE) model.âge = âge;
        update();
    }
    
    
    
    /**
     * libre choix du statut.
     * @param sélectionné
     */
    public void libre_choix_statut(boolean sélectionné) {
        // The model flag keeps the charge to one. Selecting twice costs 1 PCar once, and
        // deselecting refunds only if it had been paid.
        if (!update_en_cours) {
            
            if (sélectionné && !model.libre_choix_statut) {
                if (model.PCar >= 1) {
                    model.PCar = model.PCar - 1;
                    model.libre_choix_statut = true;
                } else {
                    Dialogue_opérateur.erreur(unPCar);
                }
                
            }
            
            if (!sélectionné && model.libre_choix_statut) {
                model.PCar = model.PCar + 1;
                model.libre_choix_statut = false;
            }

        }
        update();
    }
    
    
    /**
     * amélioré plus 5 points de caractéristiques.
     * @param sélectionné
     */
    public void plus_cinq_points_caractéristiques(boolean sélectionné) {
        
        // The +5 option costs 1 PCar, adds 5 points de caractéristiques and raises the raw limit
        // to 20. Undoing it needs those 5 points still unspent, and then pulls every raw value
        // above 16 back down.
        if (!update_en_cours) {
            
            if (sélectionné && !model.plus_cinq_points_caractéristiques) {

                if (model.PCar >= 1) {
                    
                    model.PCar = model.PCar - 1;
                    model.plus_cinq_points_caractéristiques = true;
                    model.points_caractéristiques = model.points_caractéristiques
                            + augmentation_points_caractéristiques;
                    caract_max = caractéristique_max_amélioré;

                } else {
                    
                    Dialogue_opérateur.erreur(unPCar);
                }

            }
            
            if (!sélectionné && model.plus_cinq_points_caractéristiques) {
                
                // For example, with only 3 points left the option cannot be removed, because
                // taking back 5 would leave -2.
                if (model.points_caractéristiques - augmentation_points_caractéristiques >= 0) {
                    
                    model.PCar = model.PCar + 1;
                    model.plus_cinq_points_caractéristiques = false;
                    model.points_caractéristiques = model.points_caractéristiques
                            - augmentation_points_caractéristiques;                    
                    caract_max = caractéristique_max;
                    // s'il y a lieu il faut ramener les caractéristiques
                    // au maximum normal.
                    for (int i = 0; i < 8; i++) {
                        
                        if (model.caractéristiques_brutes[i] > caractéristique_max) {
                            model.points_caractéristiques = model.points_caractéristiques
                                    + model.caractéristiques_brutes[i] - caractéristique_max;
                            // la perte de PdC doit être retirée s'il le faut.
                            if (i == Caractéristiques.intelligence || (i == Caractéristiques.aura && model.Aura_ajoutée_aux_PdC_sélectionné))
                                model.PdC = model.PdC - (model.caractéristiques_brutes[i] - caractéristique_max);
                            model.caractéristiques_brutes[i] = caractéristique_max;
                        }
                    }

                } else {

                    Dialogue_opérateur
                            .erreur("Il doit rester "
                                    + augmentation_points_caractéristiques
                                    + " Points pour caractéristiques");
                }
            }

        }
        
        update();
    }
    
    
    /**
     * libre choix de l'apparence.
     * @param sélectionné
     */
    public void apparence_choosed(boolean sélectionné) {
        
        if (!update_en_cours) {
            
            // Same one-time charge pattern as libre_choix_statut, with the apparence_choosed flag.
            if (sélectionné && !model.apparence_choosed) {
                
                if (model.PCar >= 1) {
                    
                    model.PCar = model.PCar - 1;
                    model.apparence_choosed = true;
                    
                } else {
                    Dialogue_opérateur.erreur(unPCar);
                }
            }
            
            if (!sélectionné && model.apparence_choosed) {
                model.PCar = model.PCar + 1;
                model.apparence_choosed = false;
            }

        }
        
        update();
    }
    
    
    /**
     * choix du type de magie.
     * @param choix
     */
    public void choix_type_magie(Types_de_magie choix) {
        
        // Changing the magic type drops every magic competence, then draws a new main list and a
        // new list for each secondary slot the profession allows.
        if (!update_en_cours && choix != null && !choix.equals(model.type_de_magie)) {
            
            // Stored first, because allouer_liste_libre draws from model.type_de_magie.
            model.type_de_magie = choix;
            
            // tout réinitialiser
            annuler_compétences_de_magie();
            model.liste_principale = allouer_liste_libre();
            model.liste_générale = choix.liste_générale_correspondante();
            // Runs up to nb_spécialités_secondaires() - 1. Each draw also opens the drawn list's
            // competence.
            for (int i = 0; i <= model.profession.nb_spécialités_secondaires() - 1; i++) {
                model.spécialités_secondaires[i] = allouer_liste_libre();
            }
            
            if (choix.equals(Types_de_magie.Magie)) {
                passer_en_magie();
    
            } else if (choix.equals(Types_de_magie.Magie_divine)) {
                // Divine magic also makes Mysticisme accessible and selects the divine tab in the
                // view.
                passer_en_magie_divine();
            }
        }
        
        update();
    }
    
    
    
    /**
     * Deselects Mysticisme and the six magic-school competences, which is seven calls in all,
     * through the model's deselection so that any PCar and PdC handling stays in Personnage.
     */
    private void annuler_compétences_de_magie() {
        this.model.désélectionner_compétence_spéciale(Compue9tences.Mysticisme.rang());
        this.model.désélectionner_compétence_spéciale(Compue9tences.Magie_Elémentalisme.rang());
        this.model.désélectionner_compétence_spéciale(Compue9tences.Magie_Loi_de_Garjioul.rang());
        this.model.désélectionner_compétence_spéciale(Compue9tences.Magie_Passion_d_Esméreld.rang());
        this.model.désélectionner_compétence_spéciale(Compue9tences.Magie_Sentier_d_Ol_Carnas
                .rang());
        this.model.désélectionner_compétence_spéciale(Compue9tences.Magie_Thaumaturgie.rang());
        this.model.désélectionner_compétence_spéciale(Compue9tences.Magie_Voix_de_Dragon.rang());
    }
    
    
    /**
     * Only changes the view's selected tab, so view must be set.
     */
    private void passer_en_magie() {
        view.select_magie();
    }
    
    
    private void passer_en_magie_divine() {
        this.model.compétences_accessible_aux_PdC[Compue9tences.Mysticisme.rang()] = true;
        view.select_magie_divine();
    }
    
    
    /**
     * Methode vérifiant si la spécialité choisie n'est pas déjà présente dans l'une des
     * autres listes de magies
     */
    private boolean spécialité_déjà_choisie(Spue9cialitue9s choix) {
        // null counts as already chosen, which makes allouer_liste_libre draw again and
        // vérifier_unicité_liste_secondaire fill an empty slot. Only secondary slots below the
        // profession's count are compared.
        if (choix != null) {
            boolean spécialité_déjà_choisie = choix.equals(this.model.liste_principale);
            if (!spécialité_déjà_choisie) {
                for (int i = 0; i <= this.model.profession.nb_spécialités_secondaires() - 1
                        && !spécialité_déjà_choisie; i++) {
                    if (choix.equals(this.model.spécialités_secondaires[i]))
                        spécialité_déjà_choisie = true;
                }
            }
            return spécialité_déjà_choisie;
        } else return true;
    }
    
    /**
     * Methode permettant de changer la liste principale de magie
     * Si elle n'est pas déjà choisie, on remplace l'ancienne spécialité choisie
     */
    public void choix_liste_principale(Spue9cialitue9s choix) {
        // Does nothing when there is no main list yet or when the same list is picked again.
        if (!update_en_cours && choix != null && this.model.liste_principale != null
                && !this.model.liste_principale.equals(choix)) {
            if (!spécialité_déjà_choisie(choix)) {
                
                // on désélectionne l'ancienne (une liste sans compétence correspondante n'en
                // ferme aucune)
                if (this.model.liste_principale.compétence_de_magie_correspondante() != Spue9cialitue9s.pas_de_compétence_associée)
                    this.model.désélectionner_compétence_spéciale(this.model.liste_principale
                        .compétence_de_magie_correspondante());
                
                // The old list's competence is closed before the new list is stored, and the new
                // one's is opened after. No PCar are charged for the opened competence.
                this.model.liste_principale = choix;
                
                // on sélectionne la nouvelle (une liste sans compétence correspondante n'en ouvre
                // aucune)
                if (choix.compétence_de_magie_correspondante() != Spue9cialitue9s.pas_de_compétence_associée)
                    this.model.compétences_accessible_aux_PdC[this.model.liste_principale
                        .compétence_de_magie_correspondante()] = true;
                
            } else Dialogue_opérateur.erreur(liste_déjà_choisie);
        }
        update();
    }
    
    
    /**
     * Methode permettant de savoir si le joueur a choisit un autre type de liste de magie
     * pour une spécialité secondaire Si il n'est pas déjà choisit, on remplace l'ancien
     * autre parti de liste par le nouveau Sinon on fait rien
     */
    public void set_spécialités_secondaires(int index, Spue9cialitue9s choix) {
        // Same swap as choix_liste_principale, for slot index, which must be a valid slot index of
        // the four-slot arrays.
        if (!update_en_cours && choix != null
                && !choix.equals(this.model.spécialités_secondaires[index])) {
            if (!spécialité_déjà_choisie(choix)) {
                
                // An empty slot, or a list without a matching competence, has nothing to give
                // back; a new list without one opens nothing.
                if (this.model.spécialités_secondaires[index] != null
                        && this.model.spécialités_secondaires[index].compétence_de_magie_correspondante() != Spue9cialitue9s.pas_de_compétence_associée)
                    this.model.désélectionner_compétence_spéciale(this.model.spécialités_secondaires[index]
                        .compétence_de_magie_correspondante());
                
                this.model.spécialités_secondaires[index] = choix;
                
                if (choix.compétence_de_magie_correspondante() != Spue9cialitue9s.pas_de_compétence_associée)
                    this.model.compétences_accessible_aux_PdC[this.model.spécialités_secondaires[index]
                        .compétence_de_magie_correspondante()] = true;
                
            } else Dialogue_opérateur.erreur(liste_déjà_choisie);
        }
        update();
    }
    
    //-----------------------------------------------------------------
    //                 Vérification de la cohérence de la vue
    //-----------------------------------------------------------------
    
    /**
     * accès spéciaux3.
     * @return
     */
    public boolean liste_générale_accès3_validé() {
        // For the general list, accès3 and accès7 both return true exactly when the profession's
        // secondary access is 0, and accès3à7 exactly when it is 3.
        if (model.profession.accès_spécialité_secondaire() == 0) return true;
        else return false;
    }
    
    
    /**
     * accès spéciaux3à7.
     * @return
     */
    public boolean liste_générale_accès3à7_validé() {
        if (model.profession.accès_spécialité_secondaire() == 3) return true;
        else return false;
    }
    
    
    /**
     * accès spéciaux7.
     * @return
     */
    public boolean liste_générale_accès7_validé() {
        if (model.profession.accès_spécialité_secondaire() == 0) return true;
        else return false;
    }
    
    
    /**
     * Only slot 0 depends on the profession's access. For the other slots, accès3 and accès7
     * return true and accès3à7 returns false.
     */
    public boolean spécialité_secondaire_accès3_validé(int index) {
        if (index == 0) {
            if (model.profession.accès_spécialité_secondaire() == 0) return true;
            else return false;
        } else return true;
    }
    
    
    public boolean spécialité_secondaire_accès3à7_validé(int index) {
        if (index == 0) {
            if (model.profession.accès_spécialité_secondaire() == 3) return true;
            else return false;
        } else return false;
    }
    
    
    /**
     * Gives the same result as spécialité_secondaire_accès3_validé for every index.
     */
    public boolean spécialité_secondaire_accès7_validé(int index) {
        return spécialité_secondaire_accès3_validé(index);
    }
    
    
    
    
    /**
     * Only the difference from what was already paid is charged. For example, upgrading from
     * accès3 (1 PCar paid) to accès7 costs 3 - 1 = 2 more, and switching from accès7 to accès3
     * gives a cost of -2, which refunds 2.
     */
    public void liste_générale_bonus(int accès, boolean sélectionné) {
        
        if (!update_en_cours) {
            
            int coût = coût_pcar_accès_amélioré[accès] - model.pcar_pour_bonus_liste_générale;
            
            if (sélectionné && model.PCar >= coût) {
                
                model.PCar = model.PCar - coût;
                model.accès_liste_générale = accès_niv[accès];
                model.pcar_pour_bonus_liste_générale = coût_pcar_accès_amélioré[accès];
                
            } else if (sélectionné) Dialogue_opérateur.erreur("Il faut " + coût + " PCar");
            
            if (!sélectionné) {
                
                // Deselecting refunds everything paid for the bonus and restores the profession's
                // own access level.
                model.PCar = model.PCar + model.pcar_pour_bonus_liste_générale;
                model.pcar_pour_bonus_liste_générale = 0;
                model.accès_liste_générale = model.profession.accès_spécialité_secondaire();
                
            }

        }
        
        update();
    }
    
    
    /**
     * Same pricing as liste_générale_bonus, per slot. On deselection, slot 0 returns to the
     * profession's access and the other slots return to 0.
     */
    public void spécialités_secondaires_bonus(int accès, boolean sélectionné, int index) {
        
        if (!update_en_cours) {
            
            int coût = coût_pcar_accès_amélioré[accès]
                    - model.pcar_pour_bonus_spécialités_secondaires[index];
            
            if (sélectionné && model.PCar >= coût) {
                
                model.PCar = model.PCar - coût;
                model.accès_spécialités_secondaires[index] = accès_niv[accès];
                model.pcar_pour_bonus_spécialités_secondaires[index] = coût_pcar_accès_amélioré[accès];
                
            } else if (sélectionné) Dialogue_opérateur.erreur("Il faut " + coût + " PCar");
            
            if (!sélectionné) {
                
                model.PCar = model.PCar
                        + model.pcar_pour_bonus_spécialités_secondaires[index];
                model.pcar_pour_bonus_spécialités_secondaires[index] = 0;
                if (index == 0) {
                    model.accès_spécialités_secondaires[index] = model.profession
                            .accès_spécialité_secondaire();
                } else model.accès_spécialités_secondaires[index] = 0;
                
            }

        }
        
        update();
    }
    
    
    /**
     * Changes one related aptitude, within the remaining slots and the profession's forbidden and
     * mandatory aptitudes. Special competences already bought under that aptitude are repriced: to
     * 1 PCar when it becomes related, or back to full price when it stops being related.
     */
    public void select_aptitude_apparentée(int val, boolean sélectionné) {
        
        if (!update_en_cours) {
            
            // nb_aptitudes_apparentées counts the unused slots, so selecting needs one left.
            // Deselecting is always considered.
            if (sélectionné && model.nb_aptitudes_apparentées == 0) {
                Dialogue_opérateur.erreur("Il n'y a plus d'aptitudes apparentées à choisir");

            } else {
                
                // This is null when the option makes forbidden aptitudes available, and then every
                // aptitude is allowed.
                int[] interdites = liste_aptitudes_interdites();
                boolean choix_autorisé = true;
                if (interdites != null) {
                    for (int i = 0; i < interdites.length; i++) {
                        if (interdites[i] == val) choix_autorisé = false;
                    }
                }
                
                if (choix_autorisé) {
                    
                    // The change is applied first and checked after. The mandatory test needs to
                    // see the new state.
                    model.aptitudes_apparentées[val] = sélectionné;
                    
                    // la vérification des aptitudes apparentées obligatoires
                    int[] obligatoires = model.profession.aptitudes_apparentées_obligatoires();
                    boolean vérifié = true;
                    if (obligatoires != null) {
                        vérifié = false;
                        for (int i = 0; i < obligatoires.length; i++) {
                            // One related aptitude among the profession's mandatory ones is
                            // enough.
                            if (model.aptitudes_apparentées[obligatoires[i]]) vérifié = true;
                        }
                    }
                    
                    if (!vérifié) {
                        
                        // The message joins the mandatory aptitudes with "ou", for example
                        // "(choisir A ou B)", and val is then left related.
                        StringBuffer buff = new StringBuffer(
                                "Aptitude apparentée obligatoire de par la profession");
                        for (int i = 0; i < obligatoires.length; i++) {
                            if (i == 0) buff.append(" (choisir ");
                            else buff.append(" ou ");
                            buff.append(Aptitudes.libellé(obligatoires[i]));
                        }
                        buff.append(")");
                        
                        Dialogue_opérateur.erreur(buff.toString());
                        
                        model.aptitudes_apparentées[val] = true;
                        
                    } else {
                        
                        if (sélectionné) {
                            
                            // One slot is used. Each competence of this aptitude bought at full
                            // price is repriced to 1: bought at 3, it gives 2 PCar back and stores
                            // 1. Competences with 0 PCar stored, such as the free one for
                            // non-spellcasters, are skipped.
                            model.nb_aptitudes_apparentées = model.nb_aptitudes_apparentées - 1;
                            
                            for (int i = 0; i < model.compétences_accessible_aux_PdC.length; i++) {
                                if (model.compétences_accessible_aux_PdC[i]
                                        && model.PCar_dépensés_compétences[i] != 0
                                        && Compue9tences.compétence_par_rang(i).aptitude() == val) {
                                    model.PCar = model.PCar
                                            + model.PCar_dépensés_compétences[i] - 1;
                                    model.PCar_dépensés_compétences[i] = 1;
                                }
                            }

                        } else if (!sélectionné) {
                            
                            // compter les PCar nécessaires au rachat des compétences spéciales si l'on choisit une 
                            // aptitude non apparentée
                            int coût_PCar = 0;
                            Vector compétences_à_modifier = new Vector();
                            for (int i = 0; i < model.compétences_accessible_aux_PdC.length; i++) {
                                if (model.compétences_accessible_aux_PdC[i]
                                        && model.PCar_dépensés_compétences[i] != 0
                                        && Compue9tences.compétence_par_rang(i).aptitude() == val) {
                                    // coût_en_PCar_d_une_compétence is evaluated after
                                    // aptitudes_apparentées[val] became false, so it returns the
                                    // full price. For example, competences with full costs 3 and 2
                                    // need 2 + 1 = 3 PCar.
                                    coût_PCar = coût_PCar
                                            + coût_en_PCar_d_une_compétence(i) - 1;
                                    compétences_à_modifier.add(new Integer(i));
                                }
                            }
                            
                            //si on a suffisamment de PCar on rachète les compétences et on dépense les PCar correspondants
                            if (model.PCar - coût_PCar >= 0) {
                                // The slot is returned only when the repricing is affordable. Each
                                // listed competence then records its full price.
                                model.nb_aptitudes_apparentées = model.nb_aptitudes_apparentées + 1;
                                
                                for (Iterator i = compétences_à_modifier.iterator(); i.hasNext();) {
                                    Integer index = (Integer)i.next();
                                    model.PCar_dépensés_compétences[index
                                            .intValue()] = coût_en_PCar_d_une_compétence(index
                                            .intValue());
                                }
                                
                                model.PCar = model.PCar - coût_PCar;

                                // pas assez de PCar : on ne peut pas changer l'aptitude
                            } else {
                              
                                // With too few PCar, the aptitude is made related again, so slots
                                // and stored prices stay as they were.
                                model.aptitudes_apparentées[val] = true;
                                
                                Dialogue_opérateur
                                        .erreur("Pas assez de PCar pour acheter les compétences spéciales actuellement sélectionnées");
                            }

                        }
                    }

                } else {
                    
                    Dialogue_opérateur.erreur("Choix interdit par la profession");
                }

            }
            
            update();

        }
    }
    
    
    /**
     * met les aptitudes apparentées gratuites de la race en aptitudes apparentées.
     */
    private void aptitudes_apparentées_gratuites() {

        // d'abord enlever les anciennes des apparentées s'il y a lieu.
        for (int i = 0; i < model.aptitudes_apparentées_gratuites.length; i++) {
            // Only the aptitudes recorded as free from the previous race are removed from the
            // related set. The others stay.
            if (model.aptitudes_apparentées_gratuites[i]) model.aptitudes_apparentées[i] = false;
        }
        
        Arrays.fill(model.aptitudes_apparentées_gratuites, false);
        
        // puis mettre les nouvelles de la race à true
        boolean[] apt = model.race.aptitudes_apparentées_gratuites();
        // Free related aptitudes do not consume nb_aptitudes_apparentées.
        for (int i = 0; i < apt.length; i++) {
            if (apt[i]) {
                model.aptitudes_apparentées_gratuites[i] = true;
                model.aptitudes_apparentées[i] = true;
            }
        }

    }
    
    
    /**
     * Each +1 on an aptitude costs 1 PCar. Selecting needs PCar above 0, and deselecting refunds 1
     * and resets the entry to 0.
     */
    public void aptitude_plus_un(int aptitude, boolean sélectionné) {

        if (!update_en_cours) {
            
            if (sélectionné && model.PCar <= 0) {
                
                Dialogue_opérateur.erreur(unPCar);
                
            } else if (sélectionné) {
                model.PCar = model.PCar - 1;
                model.aptitudes_plus_un[aptitude] = 1;

            } else {
                model.PCar = model.PCar + 1;
                model.aptitudes_plus_un[aptitude] = 0;
            }
        }
        
        update();
    }
    
    
    public void une_aptitude_apparentée_supplémentaire(boolean sélectionné) {
        
        if (!update_en_cours) {
            
            // Buying the extra related aptitude adds one free slot to nb_aptitudes_apparentées.
            if (sélectionné && !model.une_aptitude_apparentée_supplémentaire) {
                if (model.PCar >= 1) {
                    model.PCar = model.PCar - 1;
                    model.une_aptitude_apparentée_supplémentaire = true;
                    model.nb_aptitudes_apparentées = model.nb_aptitudes_apparentées + 1;
                } else {
                    Dialogue_opérateur.erreur(unPCar);
                }
            }
            
            // It can be taken back only while that slot is unused, which keeps the slot count from
            // going below 0.
            if (!sélectionné && model.une_aptitude_apparentée_supplémentaire
                    && model.nb_aptitudes_apparentées > 0) {
                model.PCar = model.PCar + 1;
                model.une_aptitude_apparentée_supplémentaire = false;
                model.nb_aptitudes_apparentées = model.nb_aptitudes_apparentées - 1;
            }

        }
        
        update();
    }
    
    
    /**
     * l'association aptitude_apparentée peut être tentée dans le cas de hybride
     * ou de hybride_lanceur_de_sorts.
     */
    public boolean choix_aptitudes_interdites_accessibles_en_apparentées() {
        // Only Hybride and Hybride_Lanceur_de_Sorts may buy the option that makes forbidden
        // aptitudes available.
        if (!model.profession.equals(Professions.Hybride)
                && !model.profession.equals(Professions.Hybride_Lanceur_de_Sorts)) return false;
        else return true;
    }
    
    
    public void aptitudes_interdites_accessibles_en_apparentées(boolean sélectionné) {
        
        if (!update_en_cours) {
            
            // Same one-time charge pattern as the other options, for 1 PCar.
            if (sélectionné && !model.aptitudes_interdites_accessibles_en_apparentées) {

                if (model.PCar >= 1) {
                    model.PCar = model.PCar - 1;
                    model.aptitudes_interdites_accessibles_en_apparentées = true;
                } else {
                    Dialogue_opérateur.erreur(unPCar);
                }
            }
            
            if (!sélectionné && model.aptitudes_interdites_accessibles_en_apparentées) {
                model.PCar = model.PCar + 1;
                model.aptitudes_interdites_accessibles_en_apparentées = false;
                // Turning the option off reapplies the profession's mandatory related aptitudes,
                // then the race's free ones.
                model.set_aptitudes_apparentées_obligatoires();
                aptitudes_apparentées_gratuites();
            }

        }
        
        update();
    }
    
    
    /**
     * liste les aptitudes sélectionnables (true) ou non (false)
     * n'ajoute les libellés que pour les aptitudes non sélectionnables.
     * @return l'état sélectionnable de chaque aptitude.
     */
    public boolean[] liste_aptitudes_notées_interdites_ou_autorisées() {

        // The labels are rebuilt on each call. Selectable aptitudes keep an empty label.
        Arrays.fill(libellés_aptitudes_non_sélectionnables, "");
        
        boolean[] aptitudes_enabled = new boolean[Aptitudes.nb];
        Arrays.fill(aptitudes_enabled, true);
        
        // When the option is bought, the profession's forbidden aptitudes stay selectable.
        if (!model.aptitudes_interdites_accessibles_en_apparentées) {
            
            // les aptitudes interdites par la profession.
            int[] interdites = model.profession.aptitudes_apparentées_interdites();
            if (interdites != null) {
                for (int i = 0; i < interdites.length; i++) {
                    aptitudes_enabled[interdites[i]] = false;
                    libellés_aptitudes_non_sélectionnables[interdites[i]] = "Aptitude apparentée interdite par la profession";
                }
            }
        }
        
        // les aptitudes gratuites de la race.
        boolean[] gratuites = model.race.aptitudes_apparentées_gratuites();
        // Written after the forbidden ones, so an aptitude that is both forbidden and free gets
        // the race label.
        for (int i = 0; i < gratuites.length; i++) {
            if (gratuites[i]) {
                aptitudes_enabled[i] = false;
                libellés_aptitudes_non_sélectionnables[i] = "Aptitude apparentée gratuite par la race";
            }
        }
        
        return aptitudes_enabled;
    }
    
    
    /**
     * liste les aptitudes interdites par la profession
     * null si les aptitudes interdites ont été rendues accessibles en apparentées.
     */
    public int[] liste_aptitudes_interdites() {

        // Returning null tells select_aptitude_apparentée that no aptitude is forbidden.
        if (model.aptitudes_interdites_accessibles_en_apparentées) return null;
        
        return model.profession.aptitudes_apparentées_interdites();
    }
    
    
    /**
     * choix du sexe, si le personnage est féminin ou pas.
     * @param sexe_féminin true pour du féminin
     */
    public void choisir_sexe(boolean sexe_féminin) {
        
        if (!update_en_cours) {
            model.sexe_féminin = sexe_féminin;
        }
        
        update();
    }
    
    
    
    public void change_culture(Cultures choix) {
        
        if (!update_en_cours && choix != null && !choix.equals(model.culture)) {
            
            // The race receives both the current culture and the new one before model.culture is
            // replaced.
            model.race.modifications_sur_changement_de_culture(model.culture, choix);
            
            model.culture = choix;
            
        }

        update();
    }
    
    
    /**
     * The PdR values are stored without a range check and without update(). A non-numeric entry
     * leaves the value unchanged.
     */
    public void set_PdR_actuels(String val) {
        if (!update_en_cours) {
            int intval = parse(val);
            if (intval != Integer.MIN_VALUE) model.PdR_actuels = intval;
        }
    }
    
    public void set_PdR_max(String val) {
        if (!update_en_cours) {
            int intval = parse(val);
            if (intval != Integer.MIN_VALUE) model.PdR_max = intval;
        }
    }    
    
    public void set_PdR_libres(String val) {
        if (!update_en_cours) {
            int intval = parse(val);
            if (intval != Integer.MIN_VALUE) model.PdR_libres = intval;
        }
    }    
    
    
    /**
     * PdC is the requested total for the competence, so only the difference is charged. For
     * example, going from 1 to 2 costs 1 PdC, and going from 2 to 0 gives back 2. Refunds always
     * pass the check.
     */
    public void bonus_compétences(String aptitude_plus_nom_compétence, int PdC) {
        
        if (!update_en_cours) {
            
            int rang_comp = Compue9tences.compétence_par_nom(aptitude_plus_nom_compétence)
                    .rang();

            int dépense_en_PdC = PdC - model.PdC_dépensés_compétences[rang_comp];
            
            if (dépense_en_PdC != 0) {

                // assez de PdC ?
                if (model.PdC - dépense_en_PdC >= 0) {
                    
                    boolean passage_à_0_PdC_interdit = false;
                    // Totals 1 and 2 set the matching bonus constants. Any other total sets the
                    // bonus to 0, except for a competence whose first PdC is free from the status.
                    if (PdC == 1) model.bonus_compétences[rang_comp] = Personnage.bonus_à_la_compétence_pour_1_PdC;
                    else if (PdC == 2) model.bonus_compétences[rang_comp] = Personnage.bonus_à_la_compétence_pour_2_PdC;
                    else {
                        if (fait_partie_des_compétences_à_1PdC_gratuit(rang_comp)) {
                            // For such a competence, lowering to 0 is ignored without any message,
                            // and nothing is charged or recorded.
                            passage_à_0_PdC_interdit = true;
                        } else model.bonus_compétences[rang_comp] = 0;
                        
                    }
                    
                    if (!passage_à_0_PdC_interdit) {
                        model.PdC = model.PdC - dépense_en_PdC;
                        model.PdC_dépensés_compétences[rang_comp] = PdC;
                    }

                }
                
                update();

            }

        }
    }
    
    
    /** 
     * les compétences d'un statut social peuvent avoir leur premier PdC gratuit.
     * @return true s'il en fait partie.
     */
    private boolean fait_partie_des_compétences_à_1PdC_gratuit(int rang_comp) {
        
    	// Compares by rank against the competences the current status gives with a free first PdC.
    	Compue9tences[] comp = model.statut_social.compétences_premier_PdC_gratuit();
        for (int i = 0; i < comp.length; i++) {
        	if (comp[i].rang() == rang_comp) return true;
        }
        
        return false;
    }
    
    
    /**
     * fournir les PCar dont on a besoin pour l'achat d'une compétence spéciale,
     * 1 si son aptitude est apparentée.
     * @param compétence
     * @return
     */
    public int coût_en_PCar_d_une_compétence(Compue9tences compétence) {
        
        // A competence costs 1 PCar when its aptitude is related, and its full PCar_int() price
        // otherwise. The price therefore depends on the related aptitudes at the moment of the
        // call.
        if (!model.aptitudes_apparentées[compétence.aptitude()]) return compétence.PCar_int();
        else return 1;
    }
    
    
    public int coût_en_PCar_d_une_compétence(String aptitude_plus_compétence) {
        return coût_en_PCar_d_une_compétence(Compue9tences
                .compétence_par_nom(aptitude_plus_compétence));
    }
    
    
    public int coût_en_PCar_d_une_compétence(int compétence) {
        return coût_en_PCar_d_une_compétence(Compue9tences.compétence_par_rang(compétence));
    }
    
    
    /**
     * indique si l'aptitude de la compétence est apparentée.
     * 
     */
    protected boolean est_une_compétence_d_une_aptitude_apparentée(int rang_comp) {
        // Looks up the related flag for the aptitude of the competence with this rank.
        return model.aptitudes_apparentées[Compue9tences.compétence_par_rang(rang_comp).aptitude()];
    }
    
    
    /**
     * Has three branches: deselect an accessible competence; give a non-spellcaster one free
     * competence of a related aptitude, once; or buy the competence at its current PCar price.
     */
    public void choix_compétence_spéciale(String aptitude_plus_nom_compétence, boolean sélectionné) {
        
        if (!update_en_cours) {
            
            int rang_comp = Compue9tences.compétence_par_nom(aptitude_plus_nom_compétence).rang();
            
            if (!sélectionné && model.compétences_accessible_aux_PdC[rang_comp]) {
                
                model.désélectionner_compétence_spéciale(rang_comp);
                
            } else if (est_un_non_lanceur_de_sorts()
                    && !model.comp_spéciale_gratuite_des_non_lanceurs_de_sorts_choisie
                    && est_une_compétence_d_une_aptitude_apparentée(rang_comp)) {
                
                model.compétences_accessible_aux_PdC[rang_comp] = true;
                // Recording 0 PCar marks it as free, so select_aptitude_apparentée never reprices
                // it.
                model.PCar_dépensés_compétences[rang_comp] = 0;
                
                // il ne peut y avoir qu'un achat gratuit de compétence spéciale.
                model.comp_spéciale_gratuite_des_non_lanceurs_de_sorts_choisie = true;
                model.comp_spéciale_gratuite_des_non_lanceurs_de_sorts[rang_comp] = true;
                
            } else {
                
                // The price is taken at this moment: 1 when the aptitude is related, full price
                // otherwise.
                int coût_PCar = coût_en_PCar_d_une_compétence(aptitude_plus_nom_compétence);
                
                if (model.PCar - coût_PCar >= 0) {
                    model.compétences_accessible_aux_PdC[rang_comp] = true;
                    model.PCar = model.PCar - coût_PCar;
                    model.PCar_dépensés_compétences[rang_comp] = coût_PCar;
                } else {
                    // pas assez de PCar
                    Dialogue_opérateur.erreur(pas_assez_de_PCar);
                }
            }
            
            update();

        }
    }
    
    
    /**
     * Combattant, Hybride and Lettré count as non-spellcasters. With no model set, it prints a
     * stack trace and returns false.
     */
    public boolean est_un_non_lanceur_de_sorts() {
        
        if (model != null) {
            if (model.profession.equals(Professions.Combattant)
                    || model.profession.equals(Professions.Hybride)
                    || model.profession.equals(Professions.Lettré)) return true;
        } else new Throwable().printStackTrace();
        
        return false;
    }
    
    
    public void aptitude_plus_un_gratuit(int aptitude, boolean sélectionné) {
        
        if (!update_en_cours) {
            
            // Only one aptitude can get the free +1. A second selection is refused until the first
            // one is cleared.
            if (sélectionné) {
                if (!model.aptitude_plus_un_gratuit_choisi) {
                    model.aptitudes_plus_un_gratuit[aptitude] = 1;
                    model.aptitude_plus_un_gratuit_choisi = true;
                } else Dialogue_opérateur.erreur("Une seule aptitude peut être choisie");
            } else {
                model.aptitudes_plus_un_gratuit[aptitude] = 0;
                model.aptitude_plus_un_gratuit_choisi = false;
            }

        }
        
        update();
    }
    
    
    public void choix_compétences_premier_PdC_gratuit(int index) {
        
        // An index of -1 means no choice and is ignored.
        if (!update_en_cours && index != -1) {
            
            // à enlever éventuellement si on avait changé le choix.
            model.annuler_les_compétences_à_1PdC_gratuit(model.statut_social);
            
            model.statut_social.choix_compétences_premier_PdC_gratuit(index);
            
            // à appliquer si le choix du joueur a déjà été fait. (et que c'est valide)
            model.appliquer_les_compétences_à_1PdC_gratuit();

        }
        
        update();
    }
    
    
    public void ajouter_Aura_aux_PdC(boolean sélectionné) {
        
        if (!update_en_cours) {
            
            if (sélectionné && !model.Aura_ajoutée_aux_PdC_sélectionné) {
                
                // Costs 1 PCar. ajustement_PdC then recomputes the PdC with aura included.
                if (model.PCar >= 1) {
                    
                    model.PCar = model.PCar - 1;
                    model.Aura_ajoutée_aux_PdC_sélectionné = true;
                    
                    model.ajustement_PdC();
                    
                } else Dialogue_opérateur.erreur(unPCar);

            }
            
            if (!sélectionné && model.Aura_ajoutée_aux_PdC_sélectionné) {
                
                // Removing the option takes away the current adjusted aura from PdC. For example,
                // with aura 12 and only 10 PdC left, it is refused.
                if (model.PdC >= model.caractéristiques[Caractéristiques.aura]) {
                    
                    model.PCar = model.PCar + 1;
                    model.Aura_ajoutée_aux_PdC_sélectionné = false;
                    model.PdC = model.PdC - model.caractéristiques[Caractéristiques.aura];
                    
                } else Dialogue_opérateur.erreur("Pas assez de PdC");
            }

        }
        
        update();
    }

    
    public void augmenter_points_de_relation(boolean sélectionné) {
        
        if (!update_en_cours) {
            
            // Same one-time charge pattern, for 1 PCar.
            if (sélectionné && !model.points_de_relation_augmentés) {
                
                if (model.PCar >= 1) {
                    
                    model.PCar = model.PCar - 1;
                    model.points_de_relation_augmentés = true;
                    
                } else Dialogue_opérateur.erreur(unPCar);

            }
            
            if (!sélectionné && model.points_de_relation_augmentés) {
                model.PCar = model.PCar + 1;
                model.points_de_relation_augmentés = false;
            }

        }
        
        update();
    }

    
    
    public void augmenter_argent(boolean sélectionné) {
        
        if (!update_en_cours) {
            
            // Same one-time charge pattern, for 1 PCar.
            if (sélectionné && !model.augmenter_argent_sélectionné) {
                if (model.PCar >= 1) {
                    model.PCar = model.PCar - 1;
                    model.augmenter_argent_sélectionné = true;
                } else Dialogue_opérateur.erreur(unPCar);
            }
            
            if (!sélectionné && model.augmenter_argent_sélectionné) {
                model.PCar = model.PCar + 1;
                model.augmenter_argent_sélectionné = false;
            }

        }
        
        update();
    }
    
    
    public void tirage_aléatoire_apparence(Random rand) {
        
        if (!update_en_cours) {
            
            // nextInt(19) gives 0 to 18, so the result runs from 2 to 20 inclusive, matching the
            // manual range.
            model.caractéristiques_brutes[Caractéristiques.apparence] = rand.nextInt(apparence_max
                    - apparence_min + 1)
                    + apparence_min;

        }
        
        update();
    }
    
    
    /**
     * Replaces the object stored under clé and charges the price difference. For example,
     * replacing an object costing 2 with one costing 3 charges 1, and picking the same object
     * changes nothing.
     */
    public void choix_objet_spécial(Object clé, Objets_spue9ciaux objet) {
        
        if (!update_en_cours) {
            
            // l'objet présent reste en place tant que le nouveau n'est pas payé.
            Objets_spue9ciaux objet_présent = (Objets_spue9ciaux)model.objets_spéciaux
                    .get(clé);
            
            if (objet != null) {

                int coût_PCar = objet.coût_PCar();
                boolean même_objet = false;
                // The present object's cost is credited against the new one.
                if (objet_présent != null) {
                    if (objet_présent.equals(objet)) même_objet = true;
                    else coût_PCar -= objet_présent.coût_PCar();
                }

                if (!même_objet) {
                    if (model.PCar >= coût_PCar) {
                        model.PCar = model.PCar - coût_PCar;
                        // aucun is never stored in the map: it removes the present object, whose
                        // cost is refunded.
                        if (!objet.equals(Objets_spue9ciaux.aucun)) model.objets_spéciaux.put(clé,
                                objet);
                        else model.objets_spéciaux.remove(clé);
                    } else Dialogue_opérateur.erreur(pas_assez_de_PCar);
                }
            }

        }
        
        update();
    }
    
    
    /**
     * aperçu de l'image sélectionnée dans le sélecteur de fichiers.
     */
    public static class ImagePreview extends JLabel implements PropertyChangeListener {

        /**
         * Kept from the constructor argument.
         */
        private final Contrôleur controleur;
        
        
        public ImagePreview(Contrôleur controleur) {
            super();
            this.controleur = controleur;
            // A square preview with each side equal to Icônes.taille_max_côté_image.
            setPreferredSize(new Dimension(Icônes.taille_max_côté_image, Icônes.taille_max_côté_image));
        }

        
        public void propertyChange(PropertyChangeEvent e) {
            String prop = e.getPropertyName();
            // Only selection changes redraw the preview, built from the newly selected file.
            if (prop.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {
                File preview_fichier = (File)e.getNewValue();
                setIcon(Icônes.faire_icône(preview_fichier));
            } 
        }
    }    
    
    
    public void sélectionner_image() {
        
        // Each call attaches a new preview as both accessory and listener to the shared chooser;
        // the listener is removed once the dialog is closed.
        ImagePreview preview_personnagePA = new ImagePreview(this);
        // setAccessory replaces any preview attached by an earlier call, and the listener is
        // removed after the dialog.
        fc.setAccessory(preview_personnagePA);
        fc.addPropertyChangeListener(preview_personnagePA);

        // showOpenDialog blocks until the dialog closes and needs view to be set for its parent
        // frame.
        int retour = fc.showOpenDialog(view.main_frame);
        fc.removePropertyChangeListener(preview_personnagePA);
        if (retour == JFileChooser.APPROVE_OPTION) {
            
            sélectionner_image(fc.getSelectedFile());
        }
    }
    
    
    /**
     * A null file clears both the image and its stored path. Otherwise the icon is built from the
     * file and its path is kept alongside it.
     */
    public void sélectionner_image(File fichier) {
        
        if (fichier != null) {
            model.image = Icônes.faire_icône(fichier);
            model.fichier_image = fichier.getPath();
        } else {
            model.image = null;
            model.fichier_image = null;
        }
        
        update();
    }
}
