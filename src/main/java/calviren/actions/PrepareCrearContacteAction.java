/*
 * Prepares the data for the contact creation form: execute fills lookup maps and lists from the
 * managers, and the view reads them back through the getters. All nine lookup maps come from
 * TaulesMestresManager and pair a Long id with a label. The ajut and assistència lists come from
 * AjutsManager and AssistenciaMaresManager. The XDefecte fields hold the preselected id of each
 * dropdown and start at 0L. Their setters, like the one for isModificacio, let Struts fill them
 * from request parameters before execute runs.
 */
package calviren.actions;

import beans.views.ViewAjut;
import beans.views.ViewAssistenciaMare;
import beans.views.ViewHistorial;

import com.opensymphony.xwork2.ActionSupport;

import java.util.HashMap;
import java.util.List;

import mares.controllers.AjutsManager;
import mares.controllers.AssistenciaMaresManager;
import mares.controllers.HistorialManager;

import utils.TaulesMestresManager;

public class PrepareCrearContacteAction extends ActionSupport {

	private static final long serialVersionUID = 1L;
	private TaulesMestresManager taulesController;
	private AjutsManager ajutsController;
	private AssistenciaMaresManager assistenciesController;
	private HistorialManager historialsController;
	
	/**
	 * Each map goes from a table id to its display label. execute replaces every one of them on
	 * each call.
	 */
	private HashMap<Long,String> listPoblacions;
	private HashMap<Long, String> listNacionalitats;
	private HashMap<Long, String> listZonas;
	private HashMap<Long, String> listRegimsVivenda;
	/**
	 * Filled from listEstatsCivils. Its preselected id is estatCivilXDefecte.
	 */
	private HashMap<Long, String> listEstatsCivilsVivenda;
	private HashMap<Long, String> listEstudis;
	/**
	 * Holds the derivadora entity types from listTipusEntitatsDerivadores. Its preselected id is
	 * tipusEntitatDerivadoraXDefecte.
	 */
	private HashMap<Long, String> listProcedencia;
	private HashMap<Long, String> listEntitats;
	private HashMap<Long, String> listSubvencions;
	
	/**
	 * View-bean lists for the form's tables. execute fills the first two and leaves listHistorials
	 * as it is.
	 */
	private List<ViewAjut> listAjuts;
	private List<ViewAssistenciaMare> listAssistencies;
	private List<ViewHistorial> listHistorials;
	
	/**
	 * Each default stays 0L unless a request parameter of the same property name overrides it.
	 */
	private Long poblacionXDefecte = 0L;
	private Long nacionalitatXDefecte = 0L;
	private Long regimsVivendaXDefecte = 0L;
	private Long zonaXDefecte = 0L;
	private Long estatCivilXDefecte = 0L;
	private Long estudisXDefecte = 0L;
	private Long tipusEntitatDerivadoraXDefecte = 0L;
	private Long entitatDerivadoraXDefecte = 0L;
	private Long subvencioXDefecte = 0L;
	
	/**
	 * Kept as a String, so the raw request value is stored and handed back to the view unchanged.
	 */
	private String isModificacio;
	
	/**
	 * Struts 2 creates a new action instance for each request, so these managers are built fresh
	 * every time.
	 */
	public PrepareCrearContacteAction() {
		taulesController = new TaulesMestresManager();
		ajutsController = new AjutsManager();
		assistenciesController = new AssistenciaMaresManager();
	}

	/**
	 * Reloads every lookup map on each call, so the form reflects the master tables as they are at
	 * that moment. The result is always "success" unless a manager throws.
	 */
	public String execute(){
		
		listPoblacions = taulesController.listPoblacions();
		listNacionalitats = taulesController.listNacionalitats();
		listZonas = taulesController.listZones();
		listRegimsVivenda = taulesController.listRegimsVivenda();		
		listEstatsCivilsVivenda = taulesController.listEstatsCivils();
		listEstudis = taulesController.listEstudis();
		listProcedencia = taulesController.listTipusEntitatsDerivadores();
		listEntitats = taulesController.listEntitatsDerivadores();
		listSubvencions = taulesController.listSubvencions();

		// Both lists are requested with null in place of a mother argument.
		listAjuts = ajutsController.listAjutsXMAre(null);
		listAssistencies = assistenciesController.listAssistenciaXMare(null);
		return "success";
	}

	public HashMap<Long,String> getListPoblacions() {
		return listPoblacions;
	}

	public void setListPoblacions(HashMap<Long,String> listPoblacions) {
		this.listPoblacions = listPoblacions;
	}

	public Long getPoblacionXDefecte() {
		return poblacionXDefecte;
	}

	public void setPoblacionXDefecte(Long poblacionXDefecte) {
		this.poblacionXDefecte = poblacionXDefecte;
	}
 
	public HashMap<Long, String> getListNacionalitats() {
		return listNacionalitats;
	}

	public void setListNacionalitats(HashMap<Long, String> listNacionalitats) {
		this.listNacionalitats = listNacionalitats;
	}

	public Long getNacionalitatXDefecte() {
		return nacionalitatXDefecte;
	}

	public void setNacionalitatXDefecte(Long nacionalitatXDefecte) {
		this.nacionalitatXDefecte = nacionalitatXDefecte;
	}

	public HashMap<Long, String> getListZonas() {
		return listZonas;
	}

	public void setListZonas(HashMap<Long, String> listZonas) {
		this.listZonas = listZonas;
	}

	/**
	 * The bean property is named zonasXDefecte while the field is zonaXDefecte, so view
	 * expressions and request parameters must use the plural name.
	 */
	public Long getZonasXDefecte() {
		return zonaXDefecte;
	}

	public void setZonasXDefecte(Long zonasXDefecte) {
		this.zonaXDefecte = zonasXDefecte;
	}

	public HashMap<Long, String> getListRegimsVivenda() {
		return listRegimsVivenda;
	}

	public void setListRegimsVivenda(HashMap<Long, String> listRegimsVivenda) {
		this.listRegimsVivenda = listRegimsVivenda;
	}

	public Long getRegimsVivendaXDefecte() {
		return regimsVivendaXDefecte;
	}

	public void setRegimsVivendaXDefecte(Long regimsVivendaXDefecte) {
		this.regimsVivendaXDefecte = regimsVivendaXDefecte;
	}

	public HashMap<Long, String> getListEstatsCivilsVivenda() {
		return listEstatsCivilsVivenda;
	}

	public void setListEstatsCivilsVivenda(
			HashMap<Long, String> listEstatsCivilsVivenda) {
		this.listEstatsCivilsVivenda = listEstatsCivilsVivenda;
	}

	public Long getEstatCivilXDefecte() {
		return estatCivilXDefecte;
	}

	public void setEstatCivilXDefecte(Long estatCivilXDefecte) {
		this.estatCivilXDefecte = estatCivilXDefecte;
	}

	public HashMap<Long, String> getListEstudis() {
		return listEstudis;
	}

	public void setListEstudis(HashMap<Long, String> listEstudis) {
		this.listEstudis = listEstudis;
	}

	public Long getEstudisXDefecte() {
		return estudisXDefecte;
	}

	public void setEstudisXDefecte(Long estudisXDefecte) {
		this.estudisXDefecte = estudisXDefecte;
	}

	public HashMap<Long, String> getListProcedencia() {
		return listProcedencia;
	}

	public void setListProcedencia(HashMap<Long, String> listProcedencia) {
		this.listProcedencia = listProcedencia;
	}

	/**
	 * Default id for the listProcedencia dropdown, whose entries are derivadora entity types.
	 */
	public Long getTipusEntitatDerivadoraXDefecte() {
		return tipusEntitatDerivadoraXDefecte;
	}

	public void setTipusEntitatDerivadoraXDefecte(
			Long tipusEntitatDerivadoraXDefecte) {
		this.tipusEntitatDerivadoraXDefecte = tipusEntitatDerivadoraXDefecte;
	}

	public HashMap<Long, String> getListEntitats() {
		return listEntitats;
	}

	public void setListEntitats(HashMap<Long, String> listEntitats) {
		this.listEntitats = listEntitats;
	}

	public Long getEntitatDerivadoraXDefecte() {
		return entitatDerivadoraXDefecte;
	}

	public void setEntitatDerivadoraXDefecte(Long entitatDerivadoraXDefecte) {
		this.entitatDerivadoraXDefecte = entitatDerivadoraXDefecte;
	}

	public HashMap<Long, String> getListSubvencions() {
		return listSubvencions;
	}

	public void setListSubvencions(HashMap<Long, String> listSubvencions) {
		this.listSubvencions = listSubvencions;
	}

	public Long getSubvencioXDefecte() {
		return subvencioXDefecte;
	}

	public void setSubvencioXDefecte(Long subvencioXDefecte) {
		this.subvencioXDefecte = subvencioXDefecte;
	}

	public List<ViewAjut> getListAjuts() {
		return listAjuts;
	}

	public void setListAjuts(List<ViewAjut> listAjuts) {
		this.listAjuts = listAjuts;
	}

	public List<ViewAssistenciaMare> getListAssistencies() {
		return listAssistencies;
	}

	public void setListAssistencies(List<ViewAssistenciaMare> listAssistencies) {
		this.listAssistencies = listAssistencies;
	}

	public List<ViewHistorial> getListHistorials() {
		return listHistorials;
	}

	public void setListHistorials(List<ViewHistorial> listHistorials) {
		this.listHistorials = listHistorials;
	}

	public String getIsModificacio() {
		return isModificacio;
	}

	public void setIsModificacio(String isModificacio) {
		this.isModificacio = isModificacio;
	}
	
	
	
}
