/*
 * Backs a connection-log screen with optional filters by user, result and a start and end
 * date-time. filtrar first runs val, which records an action error for each bad or incomplete date
 * or time field. On success it fills missing times, rewrites the dates as yyyy-MM-dd HH:mm:ss,
 * maps the user and result choices, calls prepare to rebuild the dropdown maps, and then replaces
 * listConnexions with PelveliaManager's filtered result. On failure the maps are still rebuilt but
 * the list is left empty.
 */
package pelvelia.actions;

import beans.Connexions;
import beans.Usuari;
import beans.views.ViewConnexio;

import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import login.controllers.PelveliaManager;
import login.controllers.UsuarisManager;

import utils.Utils;

public class ConnexionAction extends ActionSupport {
	
	private static final long serialVersionUID = 4819443780762848163L;
	
	private List<ViewConnexio> listConnexions;
	
	private HashMap<Long, String> listUsuari;
	private HashMap<Long, String> listResultat;
	
	private PelveliaManager pelveliaController = new PelveliaManager();
	private UsuarisManager usuarisController = new UsuarisManager();
	
	private Long usuari;
	private Long resultat;
	private String dataIni;
	private String horaIni;
	private String dataFi;
	private String horaFi;
	
	
	public String filtrar () {
		if (this.val()) {
			// A date given without a time covers the whole day: a start date alone begins at
			// 00:00:00 and an end date alone runs to 23:59:59, so the end day is included.
			if (!Utils.isNullOrEmpty(this.dataIni) && Utils.isNullOrEmpty(this.horaIni)) this.horaIni = "00:00:00";
			if (!Utils.isNullOrEmpty(this.dataFi) && Utils.isNullOrEmpty(this.horaFi))   this.horaFi   = "23:59:59";
			
			// Day-first input is rewritten year-first; if no date was given or formatting yields
			// nothing, that bound becomes null and the range stays open on that side.
			String dIni = Utils.formatDate(this.dataIni + " " + this.horaIni, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
			if (Utils.isNullOrEmpty(dIni)) dIni = null;
	
			String dFi = Utils.formatDate(this.dataFi + " " + this.horaFi, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
			if (Utils.isNullOrEmpty(dFi)) dFi = null;
	
			// Result choice 1 selects successful connections (true) and 2 failed ones (false); any
			// other value, or none, leaves r null, so the result is not filtered.
			Boolean r = null;
			if (this.resultat != null) {
				if (this.resultat == 1L) r = true;
				else if (this.resultat == 2L) r = false;
			}
			Long u = this.usuari;
			// User key 0 is treated as no user filter.
			if (this.usuari != null && this.usuari == 0) u = null;
	
			// prepare also loads every connection into listConnexions; the filtered list assigned
			// below overwrites it, so this call must stay before that assignment.
			this.prepare();
			
			List<Connexions> connexions = this.pelveliaController.listConnexions(u, r, dIni, dFi);
			
			this.listConnexions = this.transformToViewConnexio(connexions);
		} else {
			this.prepare();
			this.listConnexions = new ArrayList<ViewConnexio>();
		}
		return "success";
	}
	
	public String prepare () {
		
		this.listUsuari = new HashMap<Long, String>();
		List<Usuari> usuaris = this.usuarisController.getAllUsuaris();
		for (Usuari u: usuaris) {
			this.listUsuari.put(u.getIdUsuari(), u.getLogin());
		}
		
		this.listResultat = new HashMap<Long, String>();
		this.listResultat.put(1L, "OK");
		this.listResultat.put(2L, "Fallida");
		
		List<Connexions> connexions = this.pelveliaController.getAllConnexions();
		this.listConnexions = this.transformToViewConnexio(connexions);
		
		return "success";
	}
	
	private List<ViewConnexio> transformToViewConnexio(List<Connexions> connexions) {
		
		// The login map is fetched once per call. Failed connections show the username recorded at
		// failure, while successful ones are matched by user id; an id missing from the map leaves
		// the login null.
		HashMap<Long, String> map = this.usuarisController.getMapKeyLogin();
		
		ArrayList<ViewConnexio> lConnexions = new ArrayList<ViewConnexio>();
		for (Connexions c: connexions){
			ViewConnexio vc = new ViewConnexio();
			vc.setIdConnexio(c.getIdConnexio());
			vc.setData(c.getData());
			vc.setIP(c.getIp());
			if (c.getIsFallida()) {
				vc.setLogin(c.getUsernameFailed());
				vc.setResultat("Fallida");
			} else {
				String log = map.get(c.getIdUsuari());
				vc.setLogin(log);
				vc.setResultat("OK");
			}
			
			lConnexions.add(vc);	
		}
		return lConnexions;
	}
	
	/**
	 * Every check runs, so several messages can be reported together. The method returns false if
	 * any action error is present, including one added earlier in the same request.
	 */
	private boolean val () {
		
		if (Utils.isNullOrEmpty(this.dataIni) && !Utils.isNullOrEmpty(this.horaIni)) addActionError("El camp Hora Inici ha de anar informat amb la Data Inici.");
		if (Utils.isNullOrEmpty(this.dataFi)  && !Utils.isNullOrEmpty(this.horaFi))   addActionError("El camp Hora Fi ha de anar informat amb la Data Fi.");
		
		if (!Utils.isNullOrEmpty(this.dataIni) && !Utils.isCorrectformatDate(this.dataIni, "dd/MM/yyyy")) addActionError("El camp Data Inici no es correcte. Ha de tenir el format DD/MM/AAAA");
		if (!Utils.isNullOrEmpty(this.dataFi)  && !Utils.isCorrectformatDate(this.dataFi,  "dd/MM/yyyy")) addActionError("El camp Data Fi no es correcte. Ha de tenir el format DD/MM/AAAA");
		if (!Utils.isNullOrEmpty(this.horaIni) && !Utils.isCorrectformatDate(this.horaIni, "hh:mm:ss")) addActionError("El camp Hora Inici no es correcte. Ha de tenir el format hh:mm:ss");
		if (!Utils.isNullOrEmpty(this.horaFi)  && !Utils.isCorrectformatDate(this.horaFi,  "hh:mm:ss")) addActionError("El camp Hora Fi no es correcte. Ha de tenir el format hh:mm:ss");
		
		if (this.hasActionErrors()) return false;
		return true;
	}
	
	public HashMap<Long, String> getListUsuari () {
		return this.listUsuari;
	}
	public void setListUsuari (HashMap<Long, String> listUsuari) {
		this.listUsuari = listUsuari;
	}
	
	public HashMap<Long, String> getListResultat () {
		return this.listResultat;
	}
	public void setListResultat (HashMap<Long, String> listResultat) {
		this.listResultat = listResultat;
	}
	
	public List<ViewConnexio> getListConnexions () {
		return this.listConnexions;
	}
	public void setListConnexions (List<ViewConnexio> listConnexions) {
		this.listConnexions = listConnexions;
	}
	
	public Long getUsuari () {
		return this.usuari;
	}
	public void setUsuari (Long usuari) {
		this.usuari = usuari;
	}
	
	public Long getResultat () {
		return this.resultat;
	}
	public void setResultat (Long resultat) {
		this.resultat = resultat;
	}
	
	public String getDataIni () {
		return this.dataIni;
	}
	public void setDataIni (String dataIni) {
		this.dataIni = dataIni;
	}
	
	public String getHoraIni () {
		return this.horaIni;
	}
	public void setHoraIni (String horaIni) {
		this.horaIni = horaIni;
	}
	
	public String getDataFi () {
		return this.dataFi;
	}
	public void setDataFi (String dataFi) {
		this.dataFi = dataFi;
	}
	
	public String getHoraFi () {
		return this.horaFi;
	}
	public void setHoraFi (String horaFi) {
		this.horaFi = horaFi;
	}
}
