/*
 * Searches donations either by one donation id or by a mix of donor, type, amount range and date
 * range filters. prepare loads the donation types for the search form. cercar reads the filter
 * fields set from the request and resolves donors through VeldeviaManager, either directly by id
 * or via contacts that CalvirenManager finds by name and surnames. It then turns blank filters
 * into null and hands everything to DonacionsManager, exposing the result as listDonacions.
 */
package veldevia.actions;

import beans.Contacte;
import beans.views.ViewDonacio;
import beans.views.ViewDonant;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import veldevia.controllers.DonacionsManager;
import veldevia.controllers.VeldeviaManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.TaulesMestresManager;
import utils.Utils;

public class CercarDonacioAction extends ActionSupport {
	private static final long serialVersionUID = -8647484077807657175L;
	private CalvirenManager calvirenController = new CalvirenManager();
	private DonacionsManager donacionsController = new DonacionsManager();
	private VeldeviaManager veldeviaController = new VeldeviaManager();
	private TaulesMestresManager mestresController = new TaulesMestresManager();
	private Long idDonant;
	private Long idDonacio;
	private String nom;
	private String cognoms;
	private Long idTipus;
	private String dataIni;
	private String horaIni;
	private String dataFi;
	private String horaFi;
	private String importMin;
	private String importMax;
	private Long isRebut;
	private Long isPeriodica;

	private HashMap<Long, String> listTipus;
	private List<ViewDonacio> listDonacions;


	public String prepare() {
		listTipus = mestresController.listTipusDonacions();
		return "success";
	}

	/**
	 * A positive idDonacio bypasses every other filter.
	 */
	public String cercar() {
		List<Contacte> c = new ArrayList<Contacte>();
		List<ViewDonant> d = new ArrayList<ViewDonant>();

		if (idDonacio != null && idDonacio > 0) {
			listDonacions = donacionsController.transfornToViewDonacio(donacionsController
					.listDonacions(idDonacio));
		} else {
			if (idDonant != null && idDonant > 0) {
				d = veldeviaController.listViewDonant(idDonant, null);
			} else {
				// With both nom and cognoms empty, list returns null, and that null is what
				// listViewDonant receives as its contact list.
				c = calvirenController.list(null, getNom(), getCognoms());
				d = veldeviaController.listViewDonant(null, c);
			}

			// An empty donor list is passed on as null, so listDonacions never receives an empty
			// list for d.
			if (d != null && d.size() == 0) {
				d = null;
			}
			// A date without an hour covers the whole day: the start defaults to 00:00:00 and the
			// end to 23:59:59. A search from and to the same dd/MM/yyyy day thus includes the full
			// day.
			if (!Utils.isNullOrEmpty(dataIni) && Utils.isNullOrEmpty(horaIni)) {
				horaIni = "00:00:00";
			}
			if (!Utils.isNullOrEmpty(dataFi) && Utils.isNullOrEmpty(horaFi)) {
				horaFi = "23:59:59";
			}
			// Date and hour are joined with a space and converted from dd/MM/yyyy HH:mm:ss to
			// yyyy-MM-dd HH:mm:ss. When dataIni is null the joined text starts with "null", and an
			// empty formatDate result is turned into null below.
			String dIni = Utils.formatDate(dataIni + " " + horaIni,
					"dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
			if (Utils.isNullOrEmpty(dIni)) {
				dIni = null;
			}
			String dFi = Utils.formatDate(dataFi + " " + horaFi,
					"dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
			if (Utils.isNullOrEmpty(dFi)) {
				dFi = null;
			}
			// Amounts stay as the raw request strings; only blank values become null.
			String imin = importMin;
			if (Utils.isNullOrEmpty(importMin)) {
				imin = null;
			}
			String imax = importMax;
			if (Utils.isNullOrEmpty(importMax)) {
				imax = null;
			}
			String ti = null;
			// A type of null or 0 adds no type filter; a positive id is passed as its string form.
			if (idTipus != null && idTipus > 0) {
				ti = Utils.longToString(idTipus);
			}
			listDonacions = donacionsController
					.listDonacions(d, ti, imin, imax, dIni, dFi);
		}
		return "success";
	}

	public Long getIdDonant() {
		return idDonant;
	}

	public void setIdDonant(Long idDonant) {
		this.idDonant = idDonant;
	}

	public Long getIdDonacio() {
		return idDonacio;
	}

	public void setIdDonacio(Long idDonacio) {
		this.idDonacio = idDonacio;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getCognoms() {
		return cognoms;
	}

	public void setCognoms(String cognoms) {
		this.cognoms = cognoms;
	}

	public Long getIdTipus() {
		return idTipus;
	}

	public void setIdTipus(Long idTipus) {
		this.idTipus = idTipus;
	}

	public String getDataIni() {
		return dataIni;
	}

	public void setDataIni(String dataIni) {
		this.dataIni = dataIni;
	}

	public String getHoraIni() {
		return horaIni;
	}

	public void setHoraIni(String horaIni) {
		this.horaIni = horaIni;
	}

	public String getDataFi() {
		return dataFi;
	}

	public void setDataFi(String dataFi) {
		this.dataFi = dataFi;
	}

	public String getHoraFi() {
		return horaFi;
	}

	public void setHoraFi(String horaFi) {
		this.horaFi = horaFi;
	}

	public String getImportMin() {
		return importMin;
	}

	public void setImportMin(String importMin) {
		this.importMin = importMin;
	}

	public String getImportMax() {
		return importMax;
	}

	public void setImportMax(String importMax) {
		this.importMax = importMax;
	}

	public Long getIsRebut() {
		return isRebut;
	}

	public void setIsRebut(Long isRebut) {
		this.isRebut = isRebut;
	}

	public Long getIsPeriodica() {
		return isPeriodica;
	}

	public void setIsPeriodica(Long isPeriodica) {
		this.isPeriodica = isPeriodica;
	}

	public HashMap<Long, String> getListTipus() {
		return listTipus;
	}

	public void setListTipus(HashMap<Long, String> listTipus) {
		this.listTipus = listTipus;
	}

	public List<ViewDonacio> getListDonacions() {
		return listDonacions;
	}

	public void setListDonacions(List<ViewDonacio> listDonacions) {
		this.listDonacions = listDonacions;
	}
}
