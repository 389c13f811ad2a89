/*
 * Exercises the donor module: registering donors and finding them by name, DNI and the fixed
 * lists, editing with unchanged or corrected values, a donation's full life cycle and its search,
 * generating a due periodic donation, and access. donant saves a donor through the action and then
 * finds its id by querying ficha_donant by DNI; donacio saves a donation and returns the id the
 * action holds; donants and cercar run a search and return its ids or views. Dates relative to
 * today come from day, so the periodic test holds on any run day. Edits are checked with describe
 * from the base class, which maps every readable property, so a save that alters any field fails.
 */
package veldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import beans.Donacio;
import beans.Donant;
import beans.Usuari;
import beans.views.ViewDonacio;
import beans.views.ViewDonant;

import calviren.controllers.CalvirenManager;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import utils.ActionTestCase;
import veldevia.actions.CercarDonacioAction;
import veldevia.actions.CercarVeldeviaAction;
import veldevia.actions.DonacioAction;
import veldevia.actions.DonacioReadAction;
import veldevia.actions.DonacionsPeriodiquesAction;
import veldevia.actions.DonantAction;
import veldevia.controllers.DonacionsManager;
import veldevia.controllers.VeldeviaManager;

public class VeldeviaActionsTest extends ActionTestCase {

	/**
	 * A fresh user with every module allowed, saved once per test instance.
	 */
	private final Usuari admin = admin();

	/**
	 * Today moved by offset days and formatted; offset -1 with "dd/MM/yyyy" gives yesterday's
	 * date.
	 */
	private static String day(int offset, String format) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat(format).format(c.getTime());
	}

	/** A donor with every field filled; monthly periodic, due yesterday, when periodic. */
	private Long donant(String dni, String nom, boolean periodic) throws Exception {
		// A one-off donor posts the periodic fields empty; a periodic one posts type 3,
		// periodicity 1, amount 25.5 and yesterday as the next date, which makes it due at once.
		assertEquals("success", run("/donant_save.action", admin, "dni", dni, "nom", nom, "cognoms", "Vila",
				"dataNaixement", "01/01/1970", "dir", "Rambla 3", "poblacio", "2", "codiPostal", "17001",
				"telefon", "972000000", "mobil", "611222333", "email", "j@x.cat", "nacionalitat", "1",
				"idTipusDonacioPeriodica", periodic ? "3" : "", "idPeriodicitatDonacioPeriodica", periodic ? "1" : "",
				"importDonacioPeriodica", periodic ? "25.5" : "",
				"dataProperaDonacioPeriodica", periodic ? day(-1, "dd/MM/yyyy") : ""));
		// Takes the first row found for the DNI as the donor's id.
		return new VeldeviaManager().executeQueryList("select * from ficha_donant where dni='" + dni + "'").get(0).getIdDonant();
	}

	/**
	 * The URI must map to a CercarVeldeviaAction, since the cast reads its donor list.
	 */
	private List<Long> donants(String uri, String... params) throws Exception {
		assertEquals("success", run(uri, admin, params));
		return idsDonants(((CercarVeldeviaAction) action).getDonantList());
	}

	private static List<Long> idsDonants(List<ViewDonant> list) {
		List<Long> ids = new ArrayList<Long>();
		for (ViewDonant d : list) {
			ids.add(d.getIdDonant());
		}
		return ids;
	}

	/**
	 * Saves a donation not yet received and not periodic, and returns its id from the action.
	 */
	private Long donacio(Long idDonant, String data, String tipus, String imp) throws Exception {
		assertEquals("success", run("/donacio_save.action", admin, "idDonant", idDonant.toString(), "data", data,
				"idTipus", tipus, "imp", imp, "isRebut", "false", "isPeriodic", "false", "observacions", "Prova"));
		return ((DonacioAction) action).getIdDonacio();
	}

	private List<ViewDonacio> cercar(String... params) throws Exception {
		assertEquals("success", run("/cercarDonacions_cercar.action", admin, params));
		return ((CercarDonacioAction) action).getListDonacions();
	}

	@Test
	public void registerDonorsAndFindThemByNameDniAndTheLists() throws Exception {
		String nom = unique("Nom");
		String dni = unique("D");
		Long puntual = donant(dni, nom, false);
		Long periodic = donant(unique("D"), unique("Nom"), true);

		// Name and DNI each find just the one-off donor.
		assertEquals(List.of(puntual), donants("/cercarVeldevia_veldeviaCercar.action", "nom", nom));
		assertEquals(List.of(puntual), donants("/cercarVeldevia_veldeviaCercar.action", "dni", dni));
		// The full list holds both donors; the periodic and one-off lists each hold only their own
		// kind.
		assertTrue(donants("/cercarVeldevia_veldeviaCercarTots.action").containsAll(List.of(puntual, periodic)));
		List<Long> periodics = donants("/cercarVeldevia_veldeviaCercarPeriodics.action");
		assertTrue(periodics.contains(periodic));
		assertFalse(periodics.contains(puntual));
		List<Long> puntuals = donants("/cercarVeldevia_veldeviaCercarPuntuals.action");
		assertTrue(puntuals.contains(puntual));
		assertFalse(puntuals.contains(periodic));

		// one DNI typed for two donors leaves the others listed
		String twice = unique("D");
		// The same DNI saved for two donors must not keep the full list from showing the others.
		donant(twice, "Pere", false);
		donant(twice, "Pere", false);
		assertTrue(donants("/cercarVeldevia_veldeviaCercarTots.action").containsAll(List.of(puntual, periodic)));

		// a name whose only contact has no DNI
		String sense = unique("Nom");
		// A donor saved with an empty DNI is not found by her name.
		donant("", sense, false);
		assertEquals(List.of(), donants("/cercarVeldevia_veldeviaCercar.action", "nom", sense));
	}

	@Test
	public void editingADonorAndSavingUnchangedKeepsEveryValue() throws Exception {
		String dni = unique("D");
		Long id = donant(dni, "Clàudia", true);
		// Snapshots of the donor and of the contact found by DNI, taken as property maps before
		// the edit.
		Donant before = new VeldeviaManager().getDonant(id);
		Map<String, Object> contacte = describe(new CalvirenManager().getContacte(null, dni));

		// Loads the edit form for donor id.
		assertEquals("success", run("/donant_prepare.action", admin, "isModificacio", "true?idDonant=" + id));
		DonantAction f = (DonantAction) action;
		// The form posts back every value the edit action loaded, so saving it changes nothing;
		// form[3] holds the DNI value.
		String[] form = { "idDonant", id.toString(), "dni", f.getDni(),
				"nom", f.getNom(), "cognoms", f.getCognoms(), "dataNaixement", f.getDataNaixement(), "dir", f.getDir(),
				"poblacio", f.getPoblacio().toString(), "codiPostal", f.getCodiPostal(), "telefon", f.getTelefon(),
				"mobil", f.getMobil(), "email", f.getEmail(), "nacionalitat", f.getNacionalitat().toString(),
				"idTipusDonacioPeriodica", f.getIdTipusDonacioPeriodica().toString(),
				"idPeriodicitatDonacioPeriodica", f.getIdPeriodicitatDonacioPeriodica().toString(),
				"importDonacioPeriodica", f.getImportDonacioPeriodica().toString(),
				"dataProperaDonacioPeriodica", f.getDataProperaDonacioPeriodica() };
		assertEquals("success", run("/donant_save.action", admin, form));

		// The contact and the donor must both match their snapshots property by property.
		assertEquals(contacte, describe(new CalvirenManager().getContacte(null, dni)));
		assertEquals(describe(before), describe(new VeldeviaManager().getDonant(id)));

		// a corrected DNI updates the donor's own contact
		form[3] = unique("D");
		assertEquals("success", run("/donant_save.action", admin, form));
		assertEquals(contacte.get("id"), new CalvirenManager().getContacte(null, form[3]).getId());
		assertEquals(form[3], new VeldeviaManager().getDonant(id).getDni());
	}

	@Test
	public void donationsAddEditMarkViewAndDelete() throws Exception {
		Long idDonant = donant(unique("D"), "Jordi", false);
		Long first = donacio(idDonant, "01/12/2026", "1", "50");
		Long second = donacio(idDonant, "05/12/2026 10:30:00", "2", "20");

		assertEquals("success", run("/donacio_prepare.action", admin, "isModificacio", "true?idDonacio=" + first));
		DonacioAction f = (DonacioAction) action;
		// A date typed without a time is shown on edit at midnight, as "dd/MM/yyyy HH:mm:ss".
		assertEquals("01/12/2026 00:00:00", f.getData());
		assertEquals("success", run("/donacio_save.action", admin, "idDonacio", first.toString(), "idDonant",
				idDonant.toString(), "data", f.getData(), "idTipus", "1", "imp", "55", "isRebut", "false",
				"isPeriodic", "false", "observacions", "Editada"));
		// The edited amount 55 is stored.
		assertEquals(Float.valueOf(55), new DonacionsManager().listDonacions(first).get(0).getImporte());

		assertEquals("success", run("/donacio_marcarRebutDonacio.action", admin, "idDonacio", first.toString()));
		// The read view shows the received mark as "Si", type 1 as "Transferència" and the date
		// without a time.
		assertEquals("success", run("/donacioLectura.action", admin, "idDonacio", first.toString()));
		DonacioReadAction view = (DonacioReadAction) action;
		assertEquals("Si", view.getRebut());
		assertEquals("Transferència", view.getTipus());
		assertEquals("01/12/2026", view.getData());
		assertEquals("Editada", view.getObservacions());

		// After deleting the second donation, the donor's edit form lists only the first.
		assertEquals("success", run("/donacio_deleteDonacio.action", admin, "idDonacio", second.toString()));
		assertEquals("success", run("/donant_prepare.action", admin, "isModificacio", "true?idDonant=" + idDonant));
		List<ViewDonacio> list = ((DonantAction) action).getListDonacions();
		assertEquals(1, list.size());
		assertEquals(first, list.get(0).getIdDonacio());
	}

	@Test
	public void donationRefusesAnEmptyOrMalformedDateNoTypeAndZeroAmount() throws Exception {
		Long idDonant = donant(unique("D"), "Jordi", false);
		// An empty date gives this message first.
		assertEquals("error", run("/donacio_save.action", admin, "idDonant", idDonant.toString(), "data", "",
				"idTipus", "1", "imp", "10"));
		assertEquals("El camp 'Data' es buid", errors().get(0));

		// A yyyy-MM-dd date, type "0" and amount "0" each add one error, three in all; the type
		// list is still filled, and nothing is saved.
		assertEquals("error", run("/donacio_save.action", admin, "idDonant", idDonant.toString(),
				"data", "2026-12-01", "idTipus", "0", "imp", "0"));
		assertEquals(3, errors().size());
		assertNotNull(((DonacioAction) action).getListTipus());
		assertEquals(0, new DonacionsManager().listDonacionsXDonant(idDonant).size());
	}

	@Test
	public void searchDonationsByNameTypeAmountAndDates() throws Exception {
		String nom = unique("Nom");
		Long idDonant = donant(unique("D"), nom, false);
		Long a = donacio(idDonant, "01/11/2026", "1", "50");
		Long b = donacio(idDonant, "10/12/2026 12:00:00", "2", "10");

		// idTipus "0" means any type, so both donations match.
		assertEquals(2, cercar("nom", nom, "idTipus", "0").size());
		assertEquals(b, cercar("nom", nom, "idTipus", "2").get(0).getIdDonacio());
		// A minimum of 20 keeps the 50 donation and drops the 10 one.
		List<ViewDonacio> big = cercar("nom", nom, "idTipus", "0", "importMin", "20");
		assertEquals(1, big.size());
		assertEquals(a, big.get(0).getIdDonacio());
		// The December range keeps b, whose 12:00 time still falls inside it.
		List<ViewDonacio> december = cercar("nom", nom, "idTipus", "0", "dataIni", "01/12/2026", "dataFi", "31/12/2026");
		assertEquals(1, december.size());
		assertEquals(b, december.get(0).getIdDonacio());

		// a donation whose donor has no contact to show, its DNI typed again for another donor,
		// leaves the others listed
		String twice = unique("D");
		// A donation for a donor whose DNI is then saved for another donor must not keep a from
		// being listed.
		donacio(donant(twice, unique("Nom"), false), "01/11/2026", "1", "30");
		donant(twice, unique("Nom"), false);
		assertTrue(cercar("idTipus", "0", "dataIni", "01/11/2026", "dataFi", "01/11/2026").stream()
				.anyMatch(v -> a.equals(v.getIdDonacio())));
	}

	@Test
	public void generatingAMonthlyDonationCreatesItAndMovesTheNextDateOneMonthOn() throws Exception {
		Long idDonant = donant(unique("D"), "Clàudia", true);
		// The donor is pending because its next date is yesterday.
		assertEquals("success", run("/periodiques_periodiquesPendens.action", admin));
		assertTrue(idsDonants(((DonacionsPeriodiquesAction) action).getDonacionsList()).contains(idDonant));

		assertEquals("success", run("/periodiques_periodiquesGenerar.action", admin, "idDonant", idDonant.toString()));
		List<Donacio> created = new DonacionsManager().executeQueryList("select * from ficha_donacio where fk_donant=" + idDonant);
		assertEquals(1, created.size());
		// The generated donation is dated yesterday at midnight, read back as "yyyy-MM-dd
		// HH:mm:ss".
		assertEquals(day(-1, "yyyy-MM-dd") + " 00:00:00", created.get(0).getData());
		List<Long> found = new ArrayList<Long>();
		for (ViewDonacio v : cercar("idTipus", "3", "dataIni", day(-1, "dd/MM/yyyy"), "dataFi", day(-1, "dd/MM/yyyy"))) {
			found.add(v.getIdDonacio());
		}
		assertTrue(found.contains(created.get(0).getIdDonacio()));
		// Amount and type are copied from the donor's periodic settings, 25.5 and 3.
		assertEquals(Float.valueOf(25.5f), created.get(0).getImporte());
		assertEquals(Long.valueOf(3), created.get(0).getIdTipusDonacio());

		// The expected next date is yesterday plus one month; Calendar clamps the day, so a due
		// date of 31 January moves to the last day of February.
		Calendar next = Calendar.getInstance();
		next.add(Calendar.DAY_OF_MONTH, -1);
		next.add(Calendar.MONTH, 1);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(next.getTime()),
				new VeldeviaManager().getDonant(idDonant).getDataProperaDonacioPeriodica());
		// Once moved on, the donor is listed as upcoming and no longer as pending.
		run("/periodiques_periodiquesProperes.action", admin);
		assertTrue(idsDonants(((DonacionsPeriodiquesAction) action).getDonacionsList()).contains(idDonant));
		run("/periodiques_periodiquesPendens.action", admin);
		assertFalse(idsDonants(((DonacionsPeriodiquesAction) action).getDonacionsList()).contains(idDonant));
	}

	@Test
	public void donorsNeedALoginWithAllowVeldevia() throws Exception {
		// Nobody logged in gives "login"; a user lacking the veldevia flag gives "none".
		assertEquals("login", run("/cercarVeldevia_execute.action", null));
		assertEquals("none", run("/cercarVeldevia_execute.action", usuari("secret", true, false, true)));
	}
}
