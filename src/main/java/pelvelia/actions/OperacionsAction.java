/*
 * Backs an operations-log screen filtered by user, operation type, ficha text and a start and end
 * date-time range. filtrar runs val to collect action errors for bad or incomplete date and time
 * fields. When there are none, it fills missing times, rewrites the dates year-first, turns 0 and
 * blank choices into null, calls prepare to rebuild the user and type maps, and then replaces
 * listOperacions with PelveliaManager's filtered result. When validation fails, the maps are still
 * rebuilt and the list is set empty.
 */
package pelvelia.actions;

import beans.Connexions;
import beans.Operacio;
import beans.Usuari;
import beans.views.ViewConnexio;
import beans.views.ViewOperacio;

import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import login.controllers.PelveliaManager;
import login.controllers.UsuarisManager;

import utils.TaulesMestresManager;
import utils.Utils;

public class OperacionsAction extends ActionSupport{
	
	private static final long serialVersionUID = -3507009196144454480L;
	
	private List<ViewOperacio> listOperacions;
	
	private HashMap<Long, String> listUsuari;
	private HashMap<Long, String> listTipus;
	
	private PelveliaManager pelveliaController = new PelveliaManager();
	private UsuarisManager usuarisController = new UsuarisManager();
	private TaulesMestresManager mestresController = new TaulesMestresManager();
	
	private Long usuari;
	private Long tipus;
	private String ficha;
	private String dataIni;
	private String horaIni;
	private String dataFi;
	private String horaFi;
	
	
	public String filtrar () {
		if (this.val()) {
			// Missing times default to the day's bounds: a start date alone begins at 00:00:00 and
			// an end date alone ends at 23:59:59, which makes the end day inclusive.
			if (!Utils.isNullOrEmpty(this.dataIni) && Utils.isNullOrEmpty(this.horaIni)) this.horaIni = "00:00:00";
			if (!Utils.isNullOrEmpty(this.dataFi) && Utils.isNullOrEmpty(this.horaFi))   this.horaFi   = "23:59:59";
			
			// Day-first input is reformatted as yyyy-MM-dd HH:mm:ss; a null or empty result means
			// that side of the range is not filtered.
			String dIni = Utils.formatDate(this.dataIni + " " + this.horaIni, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
			if (Utils.isNullOrEmpty(dIni)) dIni = null;
	
			String dFi = Utils.formatDate(this.dataFi + " " + this.horaFi, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
			if (Utils.isNullOrEmpty(dFi)) dFi = null;
			
			Long u = this.usuari;
			// Key 0 in the user or type choice means no filter on that field, as does a blank
			// ficha.
			if (this.usuari != null && this.usuari == 0) u = null;
			Long t = this.tipus;
			if (this.tipus != null && this.tipus == 0) t = null;
			String f = this.ficha;
			if (Utils.isNullOrEmpty(this.ficha)) f = null;
	
			// prepare also fills listOperacions with every operation; the filtered list assigned
			// afterwards overwrites that, so this order must be kept.
			this.prepare();
			
			List<Operacio> operacions = pelveliaController.listOperacions(u, t, f, dIni, dFi);
			
			this.listOperacions = this.transformToViewOperacio(operacions);
		} else {
			this.prepare();
			this.listOperacions = new ArrayList<ViewOperacio>();
		}
		return "success";
	}
	
	public String prepare () {
		
		this.listUsuari = new HashMap<Long, String>();
		List<Usuari> usuaris = this.usuarisController.getAllUsuaris();
		for (Usuari u: usuaris) {
			this.listUsuari.put(u.getIdUsuari(), u.getLogin());
		}
		
		// Type labels keyed by type id, built from the same source that transformToViewOperacio
		// uses to label each row.
		this.listTipus = this.mestresController.listOperacions();
		
		List<Operacio> operacions = this.pelveliaController.getAllOperacions();
		this.listOperacions = this.transformToViewOperacio(operacions);
		
		return "success";
	}
	
	private List<ViewConnexio> transformToViewConnexio(List<Connexions> connexions) {
		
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
	 * Both lookup maps are fetched once per call rather than once per row. An id missing from a
	 * map gives a null login or type on that row, and an empty input gives an empty list.
	 */
	private List<ViewOperacio> transformToViewOperacio(List<Operacio> operacions) {
		
		HashMap<Long, String> mapUsuaris = this.usuarisController.getMapKeyLogin();
		HashMap<Long, String> mapTipus   = this.mestresController.listOperacions();
		
		ArrayList<ViewOperacio> lOperacions = new ArrayList<ViewOperacio>();
		for (Operacio o: operacions){
			ViewOperacio vo = new ViewOperacio();
			vo.setIdOperacio(o.getIdOperacio());
			vo.setData(o.getData());
			vo.setFicha(o.getFicha());
			vo.setLogin(mapUsuaris.get(o.getIdUsuari()));
			vo.setTipus(mapTipus.get(o.getIdTipusOperacio()));
			lOperacions.add(vo);	
		}
		return lOperacions;
	}
	
	/**
	 * Every check adds its own message and all of them run before the result is decided, so the
	 * user sees every problem at once. A time needs its date, dates must match dd/MM/yyyy and
	 * times must match hh:mm:ss. The result is false if any action error exists.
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

	public List<ViewOperacio> getListOperacions() {
		return listOperacions;
	}

	public void setListOperacions(List<ViewOperacio> listOperacions) {
		this.listOperacions = listOperacions;
	}

	public HashMap<Long, String> getListUsuari() {
		return listUsuari;
	}

	public void setListUsuari(HashMap<Long, String> listUsuari) {
		this.listUsuari = listUsuari;
	}

	public HashMap<Long, String> getListTipus() {
		return listTipus;
	}

	public void setListTipus(HashMap<Long, String> listTipus) {
		this.listTipus = listTipus;
	}

	public Long getUsuari() {
		return usuari;
	}

	public void setUsuari(Long usuari) {
		this.usuari = usuari;
	}

	public Long getTipus() {
		return tipus;
	}

	public void setTipus(Long tipus) {
		this.tipus = tipus;
	}

	public String getFicha() {
		return ficha;
	}

	public void setFicha(String ficha) {
		this.ficha = ficha;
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
	

}
