/*
 * Exercises a mother's follow-up end to end: each test first registers a fresh mother through
 * mare(), then posts add, mark, delete or search requests and checks the list held by the action
 * of the latest run. The field nom is set only by mare(), so the search tests must call mare()
 * before filtering by name. Because every request builds a new action, each cast must name the
 * action behind the URI just run, and each list read reflects only that run's state.
 */
package mares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import beans.Usuari;
import beans.views.ViewAjut;
import beans.views.ViewAssistenciaMare;


import java.util.List;

import mares.actions.AjutMaresAction;
import mares.actions.AssistenciaMaresAction;
import mares.actions.CercarAjutMaresAction;
import mares.actions.CercarAssistenciaAction;
import mares.actions.HistorialMaresAction;
import mares.actions.MareAction;

import org.junit.Test;

import utils.ActionTestCase;

/** A mother's aids, attendances and history, and the searches of aids and attendances. */
public class SeguimentMaresTest extends ActionTestCase {

	/**
	 * JUnit 4 builds a new instance per test method, so each test saves its own user with every
	 * module allowed.
	 */
	private final Usuari admin = admin();

	/**
	 * Null until mare() runs; unique() appends a nanosecond stamp, so a search by this name
	 * matches only this test's mother.
	 */
	private String nom;

	/**
	 * Returns the saved id as a string, ready to pass as idMare.
	 */
	private String mare() throws Exception {
		nom = unique("Nom");
		assertEquals("success", run("/mare_save.action", admin, "dni", unique("D"), "nom", nom, "cognoms", "Serra"));
		return ((MareAction) action).getMare().getId().toString();
	}

	@Test
	public void aidsAddMarkAndDelete() throws Exception {
		String idMare = mare();
		assertEquals("success", run("/ajutMares_addAjut.action", admin, "idMare", idMare, "data", "10/12/2026",
				"tipusAjut", "1", "isEntregat", "false"));
		assertEquals("success", run("/ajutMares_addAjut.action", admin, "idMare", idMare, "data", "11/12/2026",
				"tipusAjut", "2", "isEntregat", "false"));
		// Read from the second add's action, whose list holds both aids; index 0 is the 10/12 aid,
		// whose type 1 is shown as "Alimentació".
		List<ViewAjut> ajuts = ((AjutMaresAction) action).getListAjuts();
		assertEquals(2, ajuts.size());
		assertEquals("Alimentació", ajuts.get(0).getTipusAjut());
		assertEquals("10/12/2026", ajuts.get(0).getData());

		assertEquals("success", run("/ajutMares_marcarAjut.action", admin, "idAjut", ajuts.get(0).getIdAjut().toString()));
		// Marking is a separate run, so the delivered flag is read from its own fresh list, shown
		// as "Si".
		assertEquals("Si", ((AjutMaresAction) action).getListAjuts().get(0).getIsEntregat());

		assertEquals("success", run("/ajutMares_deleteAjut.action", admin, "idAjut", ajuts.get(1).getIdAjut().toString()));
		assertEquals(1, ((AjutMaresAction) action).getListAjuts().size());
	}

	@Test
	public void aidRefusesAnEmptyOrMalformedDateAndNoType() throws Exception {
		String idMare = mare();
		// An empty date and type "0" each add one error, so two; "0" counts as no type chosen.
		assertEquals("error", run("/ajutMares_addAjut.action", admin, "idMare", idMare, "data", "", "tipusAjut", "0"));
		assertEquals(2, errors().size());
		// The yyyy-MM-dd form is refused as badly formed, and since neither add was saved the list
		// stays empty.
		assertEquals("error", run("/ajutMares_addAjut.action", admin, "idMare", idMare, "data", "2026-12-10",
				"tipusAjut", "1"));
		assertTrue(errors().get(0).contains("mal format"));
		assertEquals(0, ((AjutMaresAction) action).getListAjuts().size());
	}

	@Test
	public void attendancesAddRefuseTheSameDayMarkAndDelete() throws Exception {
		String idMare = mare();
		assertEquals("success", run("/assistenciaMares_addAssistencia.action", admin, "idMare", idMare,
				"data", "10/12/2026", "comentari", "Primera", "isAssistit", "false"));
		assertEquals("success", run("/assistenciaMares_addAssistencia.action", admin, "idMare", idMare,
				"data", "12/12/2026", "comentari", "Segona", "isAssistit", "false"));
		// A second attendance on an already used date is refused; the error run still lists the
		// two saved ones.
		assertEquals("error", run("/assistenciaMares_addAssistencia.action", admin, "idMare", idMare,
				"data", "12/12/2026", "comentari", "Tercera", "isAssistit", "false"));
		assertTrue(errors().get(0).contains("mateix dia"));
		List<ViewAssistenciaMare> assistencies = ((AssistenciaMaresAction) action).getListAssistencies();
		assertEquals(2, assistencies.size());

		// The same index is read again after marking, so the list order must stay the same between
		// runs.
		String id = assistencies.get(1).getIdAssistencia().toString();
		assertEquals("success", run("/assistenciaMares_marcarAssistencia.action", admin, "idAssistencia", id));
		assertEquals("Si", ((AssistenciaMaresAction) action).getListAssistencies().get(1).getIsAssistit());

		assertEquals("success", run("/assistenciaMares_deleteAssistencia.action", admin, "idAssistencia", id));
		assertEquals(1, ((AssistenciaMaresAction) action).getListAssistencies().size());
	}

	@Test
	public void historyAddRefuseWithoutCommentAndDelete() throws Exception {
		String idMare = mare();
		assertEquals("success", run("/historialMares_addHistorial.action", admin, "idMare", idMare,
				"data", "10/12/2026", "comentari", "Primera visita"));
		// An empty comment is refused, and the history list of that error run holds only the first
		// entry.
		assertEquals("error", run("/historialMares_addHistorial.action", admin, "idMare", idMare,
				"data", "11/12/2026", "comentari", ""));
		assertTrue(errors().get(0).contains("Comentari"));
		HistorialMaresAction historial = (HistorialMaresAction) action;
		assertEquals(1, historial.getListHistorial().size());

		assertEquals("success", run("/historialMares_deleteHistorial.action", admin, "idHistorial",
				historial.getListHistorial().get(0).getIdHistorials().toString()));
		assertEquals(0, ((HistorialMaresAction) action).getListHistorial().size());
	}

	@Test
	public void searchAidsByNameDatesAndType() throws Exception {
		String idMare = mare();
		run("/ajutMares_addAjut.action", admin, "idMare", idMare, "data", "10/11/2026", "tipusAjut", "1", "isEntregat", "false");
		run("/ajutMares_addAjut.action", admin, "idMare", idMare, "data", "10/12/2026", "tipusAjut", "2", "isEntregat", "false");

		// idTipusAjut "0" applies no type filter, so both aids match; "2" keeps only the one shown
		// as "Roba".
		assertEquals("success", run("/cercarAjuts_filtrarAjuts.action", admin, "nom", nom, "idTipusAjut", "0"));
		assertEquals(2, ((CercarAjutMaresAction) action).getListAjuts().size());
		run("/cercarAjuts_filtrarAjuts.action", admin, "nom", nom, "idTipusAjut", "2");
		assertEquals("Roba", ((CercarAjutMaresAction) action).getListAjuts().get(0).getTipusAjut());
		// A November range keeps the 10/11 aid and drops the 10/12 one.
		run("/cercarAjuts_filtrarAjuts.action", admin, "nom", nom, "idTipusAjut", "0", "dataIni", "01/11/2026",
				"dataFi", "30/11/2026");
		assertEquals("10/11/2026", ((CercarAjutMaresAction) action).getListAjuts().get(0).getData());
		assertEquals(1, ((CercarAjutMaresAction) action).getListAjuts().size());
	}

	@Test
	public void searchAttendancesByNameDatesAndAttended() throws Exception {
		String idMare = mare();
		run("/assistenciaMares_addAssistencia.action", admin, "idMare", idMare, "data", "10/11/2026",
				"comentari", "Primera", "isAssistit", "true");
		run("/assistenciaMares_addAssistencia.action", admin, "idMare", idMare, "data", "10/12/2026",
				"comentari", "Segona", "isAssistit", "false");

		// isAssistit "0" means any state; "2" keeps only the unattended one, here "Segona".
		assertEquals("success", run("/cercarAssistencies_filtrarAssistencia.action", admin, "nom", nom, "isAssistit", "0"));
		assertEquals(2, ((CercarAssistenciaAction) action).getListAssistencia().size());
		run("/cercarAssistencies_filtrarAssistencia.action", admin, "nom", nom, "isAssistit", "2");
		assertEquals("Segona", ((CercarAssistenciaAction) action).getListAssistencia().get(0).getComentari());
		assertEquals(1, ((CercarAssistenciaAction) action).getListAssistencia().size());
		run("/cercarAssistencies_filtrarAssistencia.action", admin, "nom", nom, "isAssistit", "0",
				"dataIni", "01/11/2026", "dataFi", "30/11/2026");
		assertEquals("Primera", ((CercarAssistenciaAction) action).getListAssistencia().get(0).getComentari());
		assertEquals(1, ((CercarAssistenciaAction) action).getListAssistencia().size());
	}
}
