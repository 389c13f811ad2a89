/*
 * Exercises the administration module: searching users by login and blocked state, filtering the
 * login log and the operation log, and refusing access without the right flag. The helpers logins,
 * results and types reduce the list of the last run to strings, and results and types keep only
 * rows for one user or record, so rows left by other tests in the shared database do not disturb
 * the checks. results and types read the inherited action field, so they must follow a run of the
 * matching action.
 */
package pelvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import beans.Usuari;
import beans.views.ViewConnexio;
import beans.views.ViewOperacio;
import beans.views.ViewUsuari;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mares.actions.MareAction;

import org.junit.Test;

import pelvelia.actions.CercarUsuarisAction;
import pelvelia.actions.ConnexionAction;
import pelvelia.actions.OperacionsAction;
import utils.ActionTestCase;

public class PelveliaActionsTest extends ActionTestCase {

	/**
	 * A fresh user with every module allowed, saved once per test instance.
	 */
	private final Usuari admin = admin();

	/**
	 * Runs a user search with the given pairs, asserts success and returns the listed logins in
	 * order.
	 */
	private List<String> logins(String... params) throws Exception {
		assertEquals("success", run("/cercarUsuaris_cercar.action", admin, params));
		List<String> logins = new ArrayList<String>();
		for (ViewUsuari u : ((CercarUsuarisAction) action).getListUsuaris()) {
			logins.add(u.getLogin());
		}
		return logins;
	}

	@Test
	public void searchUsersByLoginAndBlockedState() throws Exception {
		// A user with no module allowed, enough to be a target of logins.
		Usuari blocked = usuari("secret", false, false, false);
		// Three wrong passwords with nobody logged in; the checks below expect this user among the
		// blocked ones afterwards.
		for (int i = 0; i < 3; i++) {
			run("/login.action", null, "username", blocked.getLogin(), "password", "bad");
		}

		assertEquals("success", run("/cercarUsuaris_prepare.action", admin));
		// isBloquejat "0", like leaving it out, applies no state filter, so the login alone yields
		// only the admin.
		assertEquals(List.of(admin.getLogin()), logins("login", admin.getLogin(), "isBloquejat", "0"));
		assertEquals(List.of(admin.getLogin()), logins("login", admin.getLogin()));
		// "1" keeps blocked users and "2" unblocked ones.
		assertTrue(logins("isBloquejat", "1").contains(blocked.getLogin()));
		assertFalse(logins("isBloquejat", "1").contains(admin.getLogin()));
		assertTrue(logins("isBloquejat", "2").contains(admin.getLogin()));
		assertFalse(logins("isBloquejat", "2").contains(blocked.getLogin()));
	}

	@Test
	public void loginLogListsAFailedAttemptAndFiltersIt() throws Exception {
		Usuari u = usuari("secret", false, false, false);
		// One failed and one successful attempt, giving the log one "Fallida" and one "OK" row for
		// this user.
		run("/login.action", null, "username", u.getLogin(), "password", "bad");
		run("/login.action", null, "username", u.getLogin(), "password", "secret");
		String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

		assertEquals("success", run("/connexions_prepare.action", admin));
		assertTrue(results(u).contains("Fallida"));
		// resultat "1" keeps only successes for the chosen user.
		run("/connexions_filtrar.action", admin, "usuari", u.getIdUsuari().toString(), "resultat", "1");
		assertEquals(List.of("OK"), results(u));
		// usuari "0" means any user; resultat "2" with today as both bounds keeps today's failure.
		run("/connexions_filtrar.action", admin, "usuari", "0", "resultat", "2", "dataIni", today, "dataFi", today);
		assertEquals(List.of("Fallida"), results(u));
		// An end date in 2000 drops every row of this test.
		run("/connexions_filtrar.action", admin, "usuari", "0", "resultat", "0", "dataFi", "01/01/2000");
		assertEquals(List.of(), results(u));
	}

	/**
	 * The results of the last login-log run for u's login, in listed order.
	 */
	private List<String> results(Usuari u) {
		List<String> results = new ArrayList<String>();
		for (ViewConnexio c : ((ConnexionAction) action).getListConnexions()) {
			if (u.getLogin().equals(c.getLogin())) {
				results.add(c.getResultat());
			}
		}
		return results;
	}

	@Test
	public void loginLogFilterRefusesATimeWithoutDateAndMalformedValues() throws Exception {
		// A start time without a start date still returns success, but with this one error and an
		// empty list.
		assertEquals("success", run("/connexions_filtrar.action", admin, "usuari", "0", "resultat", "0", "horaIni", "10:00:00"));
		assertEquals(List.of("El camp Hora Inici ha de anar informat amb la Data Inici."), errors());
		assertEquals(0, ((ConnexionAction) action).getListConnexions().size());

		// A badly formed start date and an hour of 25 together yield two errors.
		run("/connexions_filtrar.action", admin, "usuari", "0", "resultat", "0", "dataIni", "2026-12-01",
				"dataFi", "01/12/2026", "horaFi", "25:00:00");
		assertEquals(2, errors().size());
	}

	@Test
	public void operationLogListsARegistrationAndFiltersByTypeAndFicha() throws Exception {
		// Saving a mother logs an operation whose ficha is her id.
		run("/mare_save.action", admin, "dni", unique("D"), "nom", "Laia", "cognoms", "Font");
		String ficha = ((MareAction) action).getMare().getId().toString();

		assertEquals("success", run("/operacions_prepare.action", admin));
		assertTrue(types(ficha).contains("Alta Mare"));
		// tipus "1" matches this registration; tipus "2" matches nothing for this ficha.
		run("/operacions_filtrar.action", admin, "usuari", "0", "tipus", "1", "ficha", ficha);
		assertEquals(1, ((OperacionsAction) action).getListOperacions().size());
		assertEquals(List.of("Alta Mare"), types(ficha));
		run("/operacions_filtrar.action", admin, "usuari", "0", "tipus", "2", "ficha", ficha);
		assertEquals(0, ((OperacionsAction) action).getListOperacions().size());
	}

	private List<String> types(String ficha) {
		List<String> types = new ArrayList<String>();
		for (ViewOperacio o : ((OperacionsAction) action).getListOperacions()) {
			if (ficha.equals(o.getFicha())) {
				types.add(o.getTipus());
			}
		}
		return types;
	}

	@Test
	public void operationLogFilterRefusesATimeWithoutDateAndMalformedValues() throws Exception {
		// An end time without an end date gives this single error, with success as the result.
		assertEquals("success", run("/operacions_filtrar.action", admin, "usuari", "0", "tipus", "0", "horaFi", "10:00:00"));
		assertEquals(List.of("El camp Hora Fi ha de anar informat amb la Data Fi."), errors());
		// The one-digit-day date and the dashed time together yield two errors and no rows.
		run("/operacions_filtrar.action", admin, "usuari", "0", "tipus", "0", "dataIni", "1/12/2026",
				"horaIni", "10-00-00");
		assertEquals(2, errors().size());
		assertEquals(0, ((OperacionsAction) action).getListOperacions().size());
	}

	@Test
	public void administrationNeedsALoginWithAllowPelvelia() throws Exception {
		// Nobody logged in gives "login"; a user lacking the pelvelia flag gives "none".
		assertEquals("login", run("/connexions_prepare.action", null));
		assertEquals("none", run("/connexions_prepare.action", usuari("secret", true, true, false)));
	}
}
