/*
 * Handles a mother's attendance records as a Struts action. prepare() uses idMare to load her
 * display name and her attendance list. addAssistencia() validates the date, converts it from
 * dd/MM/yyyy to yyyy-MM-dd, refuses a second record on the same day and then stores it.
 * marcarAssistencia() and deleteAssistencia() look a record up by idAssistencia and take idMare
 * from it. Every path except the read-only one ends by calling prepare(), so idMare must be set
 * before it runs.
 */
package mares.actions;

import beans.AssistenciaMare;
import beans.views.ViewAssistenciaMare;
import beans.views.ViewMare;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import java.util.List;

import mares.controllers.AssistenciaMaresManager;
import mares.controllers.MaresManager;

import utils.Utils;

/**
 * Action encarregada de gestioanar les peticions relatives a les Assistencies de Mares
 * 
 */
public class AssistenciaMaresAction extends ActionSupport {
	private static final long serialVersionUID = 1L;

	private AssistenciaMaresManager assistenciesController;
	private MaresManager maresController;
	private CalvirenManager calvirenController;

	private List<ViewAssistenciaMare> listAssistencies;
	
	/**
	 * Key for prepare(); comes from the request, or from the looked-up record in the mark and
	 * delete actions.
	 */
	private Long idMare;
	private String data;
	private String comentari;
	private Boolean isAssistit;
	private Long idAssistencia;

	/**
	 * Filled by prepare() as the name and surnames joined by a single space.
	 */
	private String displayMare;

	/**
	 * Construima l'objecte d'aquesta classe.
	 */
	public AssistenciaMaresAction() {
		assistenciesController = new AssistenciaMaresManager();
		maresController = new MaresManager();
		calvirenController = new CalvirenManager();
	}

	/**
	 * Metode que prepara les dades per omplir el formulari
	 * d'introduccio de dades.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String prepare() {
		// A null or non-positive idMare returns ERROR and leaves displayMare and listAssistencies
		// untouched.
		if (null != this.getIdMare() && 0 < this.getIdMare()) {
			// Uses only the first row the mother query returns; an empty result throws here.
			ViewMare vm = this.maresController.listViewMare(this.getIdMare(), null).get(0);
			this.setDisplayMare(vm.getNom() + " " + vm.getCognoms());
			
			this.listAssistencies = this.assistenciesController.listAssistenciaXMare(this.getIdMare()); 
		} else {
			return ERROR;
		}

		return SUCCESS;
	}

	/**
	 * Metode que introdueix una AssistenciaMare a la BBDD.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String addAssistencia() {
		try {
			// On failed validation the page still needs the mother's name and list, so prepare()
			// is run before returning ERROR.
			if (!val()) {
				this.prepare();
				return ERROR;
			}

			AssistenciaMare assistencia = new AssistenciaMare();
			assistencia.setIdMare(this.getIdMare());
			// The stored date uses the yyyy-MM-dd pattern, and the same converted value is used
			// for the same-day check below.
			assistencia.setData(Utils.formatDate(this.getData(), "dd/MM/yyyy", "yyyy-MM-dd"));
			assistencia.setComentari(this.getComentari());
			assistencia.setIsAssistit(this.getIsAssistit());

			// Comprovem que no existeixi el mateix dia
			if (this.assistenciesController.isSameMareIDia(assistencia.getIdMare(), assistencia.getData())) {
				// At most one record per mother and day is allowed; a clash is reported as an
				// action error and nothing is saved.
				this.addActionError("No s'ha introduit la Assistencia... ja existeix una altre el mateix dia");
				this.prepare();
				return ERROR;
				
			} else {
				AssistenciaMare am = this.assistenciesController.add(assistencia); 
				// The id in the message comes from the object returned by add, not from the one
				// built here.
				this.addActionMessage("Assistencia amb id " + am.getIdAssistencia() + " gravada correctament.");
				
				this.prepare();

				return SUCCESS;
			}

		} catch (Exception e) {
			this.addActionError("S'ha produit un error: " + e.getMessage());
			this.prepare();
			return ERROR;
		}
	}
	
	/**
	 * Metode que marca un AssistenciaMare com Assistit
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String marcarAssistencia() {
		try {
			Long idAssistencia = this.getIdAssistencia();

			List<AssistenciaMare> l = assistenciesController.listAssistencia(idAssistencia);
			// idMare is copied from the first row before the size check, so prepare() can reload
			// that mother's list even in the multi-row case; an empty list throws and lands in the
			// catch.
			this.setIdMare(l.get(0).getIdMare());
			if (1 == l.size()) {
				if (!this.assistenciesController.marcarComAssistit(l.get(0))) {
					this.addActionError("No s'ha pogut marcar com assistit la Assistencia amb Id " + l.get(0).getIdAssistencia());
				} else {
					this.addActionMessage("Assistencia amb Id " + l.get(0).getIdAssistencia() + " marcada com assistit correctament.");
				}
			} else {
				// More than one row for one id still returns SUCCESS, with the problem shown only
				// as an action error.
				this.addActionError("Error de persistencia. S'ha trobat més de una Assistencia amb iguals Ids... possis en contacte amb el departament de informàtica!");
			}

			// Reloads the list so the page shows the updated state.
			this.prepare();

			return SUCCESS;

		} catch (Exception e) {
			// Unlike addAssistencia, this catch does not call prepare(), so the list and display
			// name stay empty.
			this.addActionError("S'ha produit un error: " + e.getMessage());
			return ERROR;
		}
	}
	
	/**
	 * Metode que esborra un AssistenciaMare
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String deleteAssistencia() {
		try {
			Long idAssistencia = this.getIdAssistencia();

			List<AssistenciaMare> l = assistenciesController.listAssistencia(idAssistencia);
			// Same lookup as marcarAssistencia: the mother id is needed to redisplay her list
			// after deletion.
			this.setIdMare(l.get(0).getIdMare());
			if (1 == l.size()) {
				if (!this.assistenciesController.delete(l.get(0))) {
					this.addActionError("No s'ha pogut eliminar la Assistencia amb Id " + l.get(0).getIdAssistencia());
				} else {
					this.addActionMessage("Assistencia amb Id " + l.get(0).getIdAssistencia() + " eliminada correctament.");
				}
			} else {
				this.addActionError("Error de persistencia. S'ha trobat més de una Assistencia amb iguals Ids... possis en contacte amb el departament de informàtica!");
			}

			this.prepare();

			return SUCCESS;

		} catch (Exception e) {
			this.addActionError("S'ha produit un error: " + e.getMessage());
			return ERROR;
		}
	}

	public List<ViewAssistenciaMare> getListAssistencies() {
		return listAssistencies;
	}

	public void setListAssistencies(List<ViewAssistenciaMare> listAssistencies) {
		this.listAssistencies = listAssistencies;
	}

	public void setIdMare(Long idMare) {
		this.idMare = idMare;
	}

	public Long getIdMare() {
		return idMare;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getComentari() {
		return comentari;
	}

	public void setComentari(String comentari) {
		this.comentari = comentari;
	}

	public Boolean getIsAssistit() {
		return isAssistit;
	}

	public void setIsAssistit(Boolean isAssistit) {
		this.isAssistit = isAssistit;
	}

	public Long getIdAssistencia() {
		return idAssistencia;
	}

	public void setIdAssistencia(Long idAssistencia) {
		this.idAssistencia = idAssistencia;
	}

	public String getDisplayMare() {
		return displayMare;
	}

	public void setDisplayMare(String displayMare) {
		this.displayMare = displayMare;
	}

	/**
	 * Funcio privada que fa la validació de les dades des formulari de dialeg
	 * 
	 * @return boolean amb el resultat de la validació de les dades
	 */
	private boolean val() {
		// Data es requisit
		if (Utils.isNullOrEmpty(this.data)) {
			// A missing date and a date that cannot be converted get different messages; only one
			// is added.
			this.addActionError("El camp 'Data' es buid");
		} else if ("".equals(Utils.formatDate(this.data, "dd/MM/yyyy", "yyyy-MM-dd"))) {
			this.addActionError("El camp 'Data' es buid o està mal format (dd/mm/aaaa)");
		}

		// hasActionErrors() also counts errors added before val() ran, so any earlier error makes
		// validation fail.
		if (this.hasActionErrors()) {
			return false;
		}

		return true;
	}

}
