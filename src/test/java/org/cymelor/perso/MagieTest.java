/*
 * Tests the Magie / Miracles tab through the background and magic panels of the PA set up by
 * AvecUnPA, whose model is p. Each test first chooses a profession with profession, which also
 * checks that the model follows. libre finds a spell list whose magic skill is not used by any
 * list already chosen, so that changing a list never runs into the "already chosen" refusal.
 * compétence maps a list to its skill, and réglette on that skill shows whether the skill is open
 * to PdC. The checks cover the magic type, list replacement with PdC refunds, improved accesses
 * paid in PCar, circles, and what survives a change of profession.
 */
package org.cymelor.perso;

import static org.cymelor.perso.CompétencesTest.*;
import static org.cymelor.perso.Outils.*;
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import org.cymelor.perso.personnage.Compue9tences;
import org.cymelor.perso.personnage.Cultures;
import org.cymelor.perso.personnage.Objets_spue9ciaux;
import org.cymelor.perso.personnage.Professions;
import org.cymelor.perso.personnage.Races;
import org.cymelor.perso.personnage.Spue9cialitue9s;
import org.cymelor.perso.personnage.Spue9cialitue9s_de_magie;
import org.cymelor.perso.personnage.Spue9cialitue9s_de_magie_divine;
import org.cymelor.perso.personnage.Types_de_magie;
import org.junit.Test;

/** Onglet Magie / Miracles. */
public class MagieTest extends AvecUnPA {

	/**
	 * Every profession change goes through the combo box, the same way a user makes it.
	 */
	private void profession(Professions profession) {
		choisir(pa, "ihm_background", "professionComboBox", profession);
		assertEquals(profession, p.profession);
	}

	/** Une liste de sorts dont la compétence n'est celle d'aucune liste choisie */
	private Spue9cialitue9s libre() {
		// Collects the skill ranks of the principal list and of the secondary lists in use. Only
		// the first nb_spécialités_secondaires slots count, because the later ones can be null.
		Set<Integer> prises = new HashSet<>();
		prises.add(p.liste_principale.compétence_de_magie_correspondante());
		for (int i = 0; i < p.profession.nb_spécialités_secondaires(); i++)
			prises.add(p.spécialités_secondaires[i].compétence_de_magie_correspondante());
		for (Object o : Spue9cialitue9s_de_magie.get_list())
			if (!prises.contains(((Spue9cialitue9s) o).compétence_de_magie_correspondante())) return (Spue9cialitue9s) o;
		return null;
	}

	private static Compue9tences compétence(Spue9cialitue9s liste) {
		// A list is tied to its skill by rank: compétence_de_magie_correspondante gives the rank,
		// and compétence_par_rang turns it back into the skill.
		return Compue9tences.compétence_par_rang(liste.compétence_de_magie_correspondante());
	}

	@Test
	public void le_type_de_magie_se_change_dans_les_deux_sens() {
		profession(Professions.Lettré_Lanceur_de_Sorts);
		// Switching to divine magic redraws the principal list among the miracles and opens
		// Mysticisme. Switching back redraws it among the spells and closes Mysticisme again.
		choisir(pa, "ihm_magie", "typemagieComboBox", Types_de_magie.Magie_divine);
		assertEquals(Types_de_magie.Magie_divine, p.type_de_magie);
		assertTrue(Spue9cialitue9s_de_magie_divine.get_list().contains(p.liste_principale));
		assertEquals("Magie divine générale", texte(pa, "ihm_magie", "listegénéralenomTextField"));
		assertTrue(réglette(pa, Compue9tences.Mysticisme).isEnabled());
		assertTrue(((JComboBox<?>) composant(pa, "ihm_magie", "listeprincipalemiraclesComboBox")).isVisible());
		choisir(pa, "ihm_magie", "typemagieComboBox", Types_de_magie.Magie);
		assertTrue(Spue9cialitue9s_de_magie.get_list().contains(p.liste_principale));
		assertEquals("Magie générale", texte(pa, "ihm_magie", "listegénéralenomTextField"));
		assertFalse(réglette(pa, Compue9tences.Mysticisme).isEnabled());
		assertTrue(((JComboBox<?>) composant(pa, "ihm_magie", "listeprincipalesortsComboBox")).isVisible());
	}

	/**
	 * Dans la liste déroulante donnée, une liste libre reçoit des PdC, puis une autre liste libre
	 * la remplace : les PdC reviennent et la compétence de l'ancienne se ferme. Rend la nouvelle.
	 */
	private Spue9cialitue9s changer(String combo) {
		// Combattant Lanceur de Sorts is used because it has secondary lists, which the
		// secondary-list case needs.
		profession(Professions.Combattant_Lanceur_de_Sorts);
		Spue9cialitue9s ancienne = libre();
		choisir(pa, "ihm_magie", combo, ancienne);
		régler(pa, compétence(ancienne), 2);
		// Two ranks in the skill of the old list bring PdC down to 17. Replacing that list gives
		// both back, so PdC reads 19, and the old skill is closed.
		assertEquals("17", texte(pa, null, "pdcTextField"));
		Spue9cialitue9s nouvelle = libre();
		choisir(pa, "ihm_magie", combo, nouvelle);
		assertEquals("19", texte(pa, null, "pdcTextField"));
		assertFalse(réglette(pa, compétence(ancienne)).isEnabled());
		assertTrue(réglette(pa, compétence(nouvelle)).isEnabled());
		return nouvelle;
	}

	@Test
	public void changer_la_liste_principale_rend_les_PdC_de_l_ancienne_et_refuse_une_liste_déjà_choisie() {
		Spue9cialitue9s nouvelle = changer("listeprincipalesortsComboBox");
		assertEquals(nouvelle, p.liste_principale);
		// Secondary list 1 is already chosen, so taking it as the principal list is refused with
		// one message and the principal list stays as it was.
		assertEquals(List.of("Erreur... Liste déjà choisie"), choisir(pa, "ihm_magie", "listeprincipalesortsComboBox", p.spécialités_secondaires[1]));
		assertEquals(nouvelle, p.liste_principale);
	}

	@Test
	public void changer_une_liste_secondaire_rend_les_PdC_de_l_ancienne() {
		assertEquals(changer("spécialitésecondaire1sortsComboBox"), p.spécialités_secondaires[0]);
	}

	@Test
	public void une_case_secondaire_vide_ou_une_liste_sans_compétence_se_remplace_sans_erreur() {
		profession(Professions.Hybride_Lanceur_de_Sorts);
		Spue9cialitue9s libre = libre();
		// For a Hybride slot 3 is empty, as moins_de_listes_secondaires_retire_celles_de_trop
		// shows, so filling it must work without an error.
		répondre(() -> contrôleur(pa).set_spécialités_secondaires(3, libre), null);
		assertEquals(libre, p.spécialités_secondaires[3]);
		Spue9cialitue9s ancienne = p.liste_principale;
		// A round trip through Magie générale and back must reopen the skill of the original list.
		répondre(() -> contrôleur(pa).choix_liste_principale(Spue9cialitue9s_de_magie.Magie_générale), null);
		répondre(() -> contrôleur(pa).choix_liste_principale(ancienne), null);
		assertEquals(ancienne, p.liste_principale);
		assertTrue(réglette(pa, compétence(ancienne)).isEnabled());
	}

	@Test
	public void les_accès_améliorés_s_achètent_se_rendent_et_reviennent_au_changement_de_profession() {
		profession(Professions.Combattant_Lanceur_de_Sorts);
		// Worked example with 5 PCar: access 7 on the general list costs 3, leaving 2. Access 7 on
		// a secondary list is then refused for lack of 3 PCar, and clicking the same button again
		// refunds the 3.
		assertEquals("5", texte(pa, null, "pcarTextField"));
		clic(pa, "ihm_magie", "listegénéraleaccès7RadioButton");
		assertEquals("2", texte(pa, null, "pcarTextField"));
		assertEquals("7", texte(pa, "ihm_magie", "listegénéralenivTextField"));
		assertEquals(List.of("Erreur... Il faut 3 PCar"), clic(pa, "ihm_magie", "spécialitésecondaire1accès7RadioButton"));
		clic(pa, "ihm_magie", "listegénéraleaccès7RadioButton");
		assertEquals("5", texte(pa, null, "pcarTextField"));
		assertEquals("0", texte(pa, "ihm_magie", "listegénéralenivTextField"));
		clic(pa, "ihm_magie", "listegénéraleaccès3RadioButton");
		clic(pa, "ihm_magie", "spécialitésecondaire1accès3RadioButton");
		clic(pa, "ihm_magie", "spécialitésecondaire2accès7RadioButton");
		// Access 3 costs 1 PCar, so 1 + 1 + 3 uses up all 5.
		assertEquals("0", texte(pa, null, "pcarTextField"));
		assertEquals("3", texte(pa, "ihm_magie", "spécialitésecondaire1nivTextField"));
		profession(Professions.Hybride_Lanceur_de_Sorts);
		// Becoming a Hybride gives 6 PCar. The general list keeps access 3, while secondary list 2
		// loses its access 7.
		assertEquals("6", texte(pa, null, "pcarTextField"));
		assertEquals("3", texte(pa, "ihm_magie", "listegénéralenivTextField"));
		assertEquals("0", texte(pa, "ihm_magie", "spécialitésecondaire2nivTextField"));
		profession(Professions.Lettré_Lanceur_de_Sorts);
		profession(Professions.Combattant);
		// A profession without magic gets back to 8 PCar, with no general list and its level back
		// at 0.
		assertEquals("8", texte(pa, null, "pcarTextField"));
		assertEquals("0", texte(pa, "ihm_magie", "listegénéralenivTextField"));
		assertEquals("", texte(pa, "ihm_magie", "listegénéralenomTextField"));
	}

	@Test
	public void les_cercles_suivent_la_profession() {
		// The number of circles depends only on the profession: 0 with no magic, then 15, 10 and 5
		// for the Lettré, Hybride and Combattant spell casters.
		assertEquals("0", texte(pa, "ihm_magie", "nbcerclesTextField"));
		profession(Professions.Lettré_Lanceur_de_Sorts);
		assertEquals("15", texte(pa, "ihm_magie", "nbcerclesTextField"));
		profession(Professions.Hybride_Lanceur_de_Sorts);
		assertEquals("10", texte(pa, "ihm_magie", "nbcerclesTextField"));
		profession(Professions.Combattant_Lanceur_de_Sorts);
		assertEquals("5", texte(pa, "ihm_magie", "nbcerclesTextField"));
	}

	@Test
	public void une_autre_profession_de_magie_garde_les_listes_et_leurs_compétences() {
		profession(Professions.Lettré_Lanceur_de_Sorts);
		Spue9cialitue9s principale = p.liste_principale;
		// A copy is kept, since the array in the model can change when the profession changes.
		Spue9cialitue9s[] secondaires = p.spécialités_secondaires.clone();
		profession(Professions.Hybride_Lanceur_de_Sorts);
		assertEquals(principale, p.liste_principale);
		assertTrue(réglette(pa, compétence(principale)).isEnabled());
		// Only the first three slots are compared, because a Hybride has only three secondary
		// lists.
		for (int i = 0; i < 3; i++) {
			assertEquals(secondaires[i], p.spécialités_secondaires[i]);
			assertTrue(réglette(pa, compétence(secondaires[i])).isEnabled());
		}
	}

	@Test
	public void moins_de_listes_secondaires_retire_celles_de_trop() {
		profession(Professions.Lettré_Lanceur_de_Sorts);
		// A Lettré fills slot 3; a Hybride has one list fewer, so that slot goes back to null.
		assertNotNull(p.spécialités_secondaires[3]);
		profession(Professions.Hybride_Lanceur_de_Sorts);
		assertNull(p.spécialités_secondaires[3]);
	}

	@Test
	public void quitter_la_magie_divine_tire_de_nouveau_les_listes_parmi_les_sorts() {
		profession(Professions.Lettré_Lanceur_de_Sorts);
		choisir(pa, "ihm_magie", "typemagieComboBox", Types_de_magie.Magie_divine);
		profession(Professions.Hybride_Lanceur_de_Sorts);
		// A profession change resets the type to Magie, and every list must then be a spell list
		// that is also selected in its combo box.
		assertEquals(Types_de_magie.Magie, p.type_de_magie);
		assertTrue(Spue9cialitue9s_de_magie.get_list().contains(p.liste_principale));
		assertEquals(p.liste_principale, ((JComboBox<?>) composant(pa, "ihm_magie", "listeprincipalesortsComboBox")).getSelectedItem());
		for (int i = 0; i < 3; i++) {
			assertTrue(Spue9cialitue9s_de_magie.get_list().contains(p.spécialités_secondaires[i]));
			assertEquals(p.spécialités_secondaires[i], ((JComboBox<?>) composant(pa, "ihm_magie", "spécialitésecondaire" + (i + 1) + "sortsComboBox")).getSelectedItem());
		}
		Set<Integer> ouvertes = new HashSet<>();
		for (Compue9tences c : List.of(Compue9tences.Mysticisme, Compue9tences.Magie_Elémentalisme, Compue9tences.Magie_Loi_de_Garjioul, Compue9tences.Magie_Passion_d_Esméreld, Compue9tences.Magie_Sentier_d_Ol_Carnas, Compue9tences.Magie_Thaumaturgie, Compue9tences.Magie_Voix_de_Dragon))
			if (p.compétences_accessible_aux_PdC[c.rang()]) ouvertes.add(c.rang());
		Set<Integer> listes = new HashSet<>();
		listes.add(p.liste_principale.compétence_de_magie_correspondante());
		for (int i = 0; i < 3; i++) listes.add(p.spécialités_secondaires[i].compétence_de_magie_correspondante());
		// Among Mysticisme and the six spell skills, exactly those of the four current lists stay
		// open, so Mysticisme and the skills of the old miracle lists must be closed.
		assertEquals(listes, ouvertes);
	}

	@Test
	public void les_tirages_au_hasard_atteignent_toute_la_liste() {
		Set<Object> sorts = new HashSet<>(), miracles = new HashSet<>();
		// 2000 draws are expected to reach every entry of both lists; the test fails if any entry
		// never comes up.
		for (int i = 0; i < 2000; i++) {
			sorts.add(Spue9cialitue9s_de_magie.random_value());
			miracles.add(Spue9cialitue9s_de_magie_divine.random_value());
		}
		assertEquals(new HashSet<Object>(Spue9cialitue9s_de_magie.get_list()), sorts);
		assertEquals(new HashSet<Object>(Spue9cialitue9s_de_magie_divine.get_list()), miracles);
		// The random_value methods that take an argument must return something for each value from
		// 0 to 9.
		for (int v = 0; v < 10; v++) {
			assertNotNull(Races.random_value(v));
			assertNotNull(Cultures.random_value(v));
			assertNotNull(Objets_spue9ciaux.random_value(v));
			assertNotNull(Compue9tences.random_value(v));
		}
		// The value 9 always gives the last race in the list.
		assertEquals(Races.get_list().lastElement(), Races.random_value(9));
	}
}
