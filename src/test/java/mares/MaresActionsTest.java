/*
 * Exercises the mothers module through its actions. The cases cover registering with the full
 * form, searching by name and dni, the three lists, saving an unchanged edit, refusing a duplicate
 * dni, database errors that must not spoil later saves, the labels of the read view, deactivation
 * and the access rule. Input goes in as request parameters through run. Results are read back from
 * the action object, the managers or the value stack. The dni values and names come from
 * unique(...), and the searches that expect List.of(id) depend on that, since they require this
 * case's row to be the only match.
 */
package mares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import beans.Usuari;
import beans.views.ViewMare;

import calviren.controllers.CalvirenManager;

import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mares.actions.CercarMaresAction;
import mares.actions.MareAction;
import mares.actions.MareReadAction;
import mares.controllers.MaresManager;

import org.hibernate.HibernateException;
import org.junit.Test;

import utils.ActionTestCase;

public class MaresActionsTest extends ActionTestCase {

	/**
	 * JUnit 4 creates a new instance for each test method, so each test builds its own admin here.
	 */
	private final Usuari admin = admin();

	/** The full form of a new mother, posted as the page posts it; returns her id. */
	private Long register(String dni, String nom) throws Exception {
		// Dates are posted as dd/MM/yyyy, the way the page sends them, not in the yyyy-MM-dd text
		// that the contact stores.
		assertEquals("success", run("/mare_save.action", admin, "dni", dni, "nom", nom, "cognoms", "Puig",
				"dataNaixement", "05/03/1990", "dir", "Carrer Major 1", "poblacio", "1", "codiPostal", "08001",
				"telefon", "931234567", "mobil", "600111222", "emailX", "n@x.cat", "nacionalitat", "2",
				"zona", "3", "regimVivenda", "2", "estatCivil", "1", "estudis", "3", "isAdolescent", "false",
				"dataNaixementNado", "01/02/2026", "isPartMultiple", "false", "fills01", "1", "fills13", "0",
				"fillsm3", "2", "altresFamiliars", "3", "isFamiliaNombrosa", "false",
				"isFamiliaMonoparental", "true", "isFamiliaCompleta", "false", "hasIngressosLaborals", "true",
				"ingressos", "800", "programaSubvencio", "2", "dataIniciAjut", "01/12/2026",
				"tipusEntitatDerivadora", "1", "entitatDerivadora", "2", "contacteEntitatDerivadora", "Anna",
				"dirEntitatDerivadora", "Plaça 2", "telefonEntitatDerivadora", "930000000",
				"emailEntitatDerivadora", "e@x.cat"));
		// The new id is read from the action that run just executed, so this must come before the
		// next run replaces it.
		return ((MareAction) action).getMare().getId();
	}

	/**
	 * Runs a search as admin and returns the listed mothers' ids in list order. A null list
	 * becomes an empty one, so a search that found nothing compares equal to List.of().
	 */
	private List<Long> ids(String uri, String... params) throws Exception {
		assertEquals("success", run(uri, admin, params));
		List<Long> ids = new ArrayList<Long>();
		List<ViewMare> list = ((CercarMaresAction) action).getMaresList();
		if (list != null) {
			for (ViewMare m : list) {
				ids.add(m.getId());
			}
		}
		return ids;
	}

	@Test
	public void registerRefusesASecondMotherWithTheSameDni() throws Exception {
		String dni = unique("D");
		Long id = register(dni, "Núria");
		assertNotNull(id);
		assertEquals("Núria", new CalvirenManager().getContacte(null, dni).getNom());

		// A second registration with the same dni is refused even with almost every field missing,
		// and the first error names the dni.
		assertEquals("error", run("/mare_save.action", admin, "dni", dni, "nom", "Altra"));
		assertTrue(errors().get(0).contains(dni));
	}

	@Test
	public void searchByNameByDniAndTheLists() throws Exception {
		String nom = unique("Nom");
		String dni = unique("D");
		Long id = register(dni, nom);

		assertEquals(List.of(id), ids("/cercarMares_maresCercar.action", "nom", nom));
		assertEquals(List.of(id), ids("/cercarMares_maresCercar.action", "dni", dni));
		assertTrue(ids("/cercarMares_maresCercarTots.action").contains(id));
		assertTrue(ids("/cercarMares_maresCercarActius.action").contains(id));
		// A fresh registration counts as active and is missing from the non-active list.
		assertFalse(ids("/cercarMares_maresCercarNoActius.action").contains(id));

		// a name whose only contact has no DNI
		String sense = unique("Nom");
		// An empty dni still registers, but the name search then returns an empty list instead of
		// her.
		register("", sense);
		assertEquals(List.of(), ids("/cercarMares_maresCercar.action", "nom", sense));
	}

	@Test
	public void editingAndSavingUnchangedKeepsEveryValue() throws Exception {
		String dni = unique("D");
		Long id = register(dni, "Núria");
		MaresManager mares = new MaresManager();
		CalvirenManager calviren = new CalvirenManager();
		// Takes snapshots of every property of the mother and of her contact, to compare after the
		// unchanged save.
		Map<String, Object> mare = describe(mares.listMare(id).get(0));
		Map<String, Object> contacte = describe(calviren.getContacte(null, dni));

		assertEquals("success", run("/mare_prepare.action", admin, "isModificacio", "true?idMare=" + id));
		MareAction form = (MareAction) action;
		List<String> params = new ArrayList<String>();
		// Each form field is read back from the prepared action and posted unchanged. A null
		// becomes an empty string, the way an empty input posts.
		for (String field : new String[] { "idMare", "dni", "nom", "cognoms", "dataNaixement", "dir", "poblacio",
				"codiPostal", "telefon", "mobil", "emailX", "nacionalitat", "zona", "regimVivenda", "estatCivil",
				"estudis", "isAdolescent", "dataNaixementNado", "isPartMultiple", "fills01", "fills13", "fillsm3",
				"altresFamiliars", "isFamiliaNombrosa", "isFamiliaMonoparental", "isFamiliaCompleta",
				"hasIngressosLaborals", "ingressos", "programaSubvencio", "dataIniciAjut",
				"tipusEntitatDerivadora", "entitatDerivadora", "contacteEntitatDerivadora",
				"dirEntitatDerivadora", "telefonEntitatDerivadora", "emailEntitatDerivadora" }) {
			Object value = describe(form).get(field);
			params.add(field);
			params.add(value == null ? "" : value.toString());
		}
		assertEquals("success", run("/mare_save.action", admin, params.toArray(new String[0])));

		// Equal property maps show that the edit and save cycle neither dropped nor reformatted
		// any value.
		assertEquals(mare, describe(mares.listMare(id).get(0)));
		assertEquals(contacte, describe(calviren.getContacte(null, dni)));

		// a corrected DNI updates her own contact
		String nou = unique("D");
		// Only the value that follows dni in the alternating name and value list is replaced.
		params.set(params.indexOf("dni") + 1, nou);
		assertEquals("success", run("/mare_save.action", admin, params.toArray(new String[0])));
		// The contact keeps its id, so the corrected dni updates the existing row instead of
		// creating a new contact.
		assertEquals(contacte.get("id"), calviren.getContacte(null, nou).getId());
		assertEquals(nou, mares.listMare(id).get(0).getDni());
	}

	@Test
	public void aContactTheDatabaseRefusesLeavesTheNextSavesWorking() throws Exception {
		String dni = unique("D");
		Long id = register(dni, "Núria");
		try {
			// A codiPostal the database refuses must come out of run as a HibernateException.
			run("/mare_save.action", admin, "dni", unique("D"), "nom", "Laia", "codiPostal", "08001 Barcelona");
			fail();
		} catch (HibernateException expected) {
		}
		// A normal registration right after the failure shows that the refused save left nothing
		// behind to break the next one.
		register(unique("D"), "Laia");
		try {
			// The same refusal on the edit path, for an existing idMare and her own dni.
			run("/mare_save.action", admin, "idMare", id.toString(), "dni", dni, "nom", "Laia", "codiPostal", "08001 Barcelona");
			fail();
		} catch (HibernateException expected) {
		}
		register(unique("D"), "Laia");
		try {
			// The third refused value, a long free-text phone for the referring entity.
			run("/mare_save.action", admin, "dni", unique("D"), "nom", "Laia", "telefonEntitatDerivadora", "930 000 000 (matins) o 931 111 111");
			fail();
		} catch (HibernateException expected) {
		}
		register(unique("D"), "Laia");
	}

	@Test
	public void viewShowsTheLabelsOfHerChoices() throws Exception {
		Long id = register(unique("D"), "Núria");

		assertEquals("success", run("/mareLectura.action", admin, "idMare", id.toString()));
		MareReadAction view = (MareReadAction) action;
		// The posted ids read back as labels: poblacio 1 as Barcelona, zona 3 as Sud,
		// entitatDerivadora 2 as Càritas and programaSubvencio 2 as Programa d'acollida. The
		// posted true and false read back as Si and No.
		assertEquals("Barcelona", view.getPoblacio());
		assertEquals("Sud", view.getZona());
		assertEquals("Càritas", view.getEntitatDerivadora());
		assertEquals("Si", view.getHasIngressosLaborals());
		assertEquals("No", view.getIsAdolencent());
		assertEquals("Programa d'acollida", view.getSubvencioAjut());
	}

	@Test
	public void deactivateOnceThenRefuse() throws Exception {
		Long id = register(unique("D"), "Núria");

		// The first baixa succeeds with a message and moves her from the active list to the
		// non-active list.
		assertEquals("success", run("/mare_baixa.action", admin, "idMare", id.toString()));
		assertTrue(((ActionSupport) action).hasActionMessages());
		assertTrue(ids("/cercarMares_maresCercarNoActius.action").contains(id));
		assertFalse(ids("/cercarMares_maresCercarActius.action").contains(id));

		// A second baixa still returns success. The refusal shows only as an error message.
		assertEquals("success", run("/mare_baixa.action", admin, "idMare", id.toString()));
		assertTrue(errors().get(0).contains("ja estava"));
	}

	@Test
	public void newMotherFormsLoadTheirLists() throws Exception {
		assertEquals("success", run("/prepareCrearMare.action", admin));
		assertFalse(((mares.actions.PrepareCrearMareAction) action).getListNacionalitats().isEmpty());

		assertEquals("success", run("/crearContacte.action", admin));
		// This action exposes its list only through the value stack, so the test looks it up there
		// by name.
		assertNotNull(proxy.getInvocation().getStack().findValue("listEstatsCivilsVivenda"));
	}

	@Test
	public void mothersNeedALoginWithAllowMares() throws Exception {
		// Without a user, the result is login. A user made without allowMares gets none, on the
		// search as well as on the contact form.
		assertEquals("login", run("/cercarMares_execute.action", null));
		assertEquals("none", run("/cercarMares_execute.action", usuari("secret", false, true, true)));
		assertEquals("none", run("/crearContacte.action", usuari("secret", false, true, true)));
	}
}
