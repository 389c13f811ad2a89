package mares.actions;

import beans.Contacte;
import beans.views.ViewAssistenciaMare;
import beans.views.ViewMare;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mares.controllers.AssistenciaMaresManager;
import mares.controllers.MaresManager;

import utils.TaulesMestresManager;
import utils.Utils;

/**
 * Action encarregada de gestionar les peticions de cerca de Assistencies de Mares
 * 
 */
public class CercarAssistenciaAction extends ActionSupport {
	private static final long serialVersionUID = -5644400005433999960L;

	private AssistenciaMaresManager assistenciaController;
	private MaresManager maresController;
	private CalvirenManager calvirenController;
	private TaulesMestresManager mestresController;

	/**
	 * Stays null until prepare fills it.
	 */
	private HashMap<Long, String> listAssistit = null;
	private List<ViewAssistenciaMare> listAssistencia;

	// Parametres recullits des de la pàgina .jsp
	private Long idMare;
	private Long idAssistencia;
	private String nom;
	private String cognoms;
	private Long isAssistit;
	private String dataIni;
	private String dataFi;

	/**
	 * Construim l'objecte d'aquesta classe.
	 */
	public CercarAssistenciaAction() {
		super();

		assistenciaController = new AssistenciaMaresManager();
		maresController = new MaresManager();
		mestresController = new TaulesMestresManager();
		calvirenController = new CalvirenManager();
	}

	/**
	 * Metode que prepara les dades per omplir el formulari d'introduccio de dades.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String prepare() {
		// The options are built only when the map is null or empty, so a non-empty map set through
		// setListAssistit is kept.
		if (null == this.listAssistit || 0 == this.listAssistit.size()) {
			this.listAssistit = new HashMap<>();
			// The keys 0, 1 and 2 are the codes that filtrarAssistencia reads back from
			// isAssistit.
			this.listAssistit.put(0L, "Qualsevol");
			this.listAssistit.put(1L, "Si");
			this.listAssistit.put(2L, "No");
		}
		return SUCCESS;
	}

	/**
	 * Metode que es crida per cercar Assistencies de Mares a partir d'un id d'Assistencia, un id de Mare, nom i/o cognoms.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String filtrarAssistencia() {
		
		// Filter precedence: idAssistencia overrides every other filter, then idMare, then name,
		// surname, dates and the assisted flag. null and 0 both count as no value.
		if (!Utils.isNullOrCero(idAssistencia)) {
			// Unlike the aid search, the result is assigned even when it is empty.
			setListAssistencia(this.assistenciaController.listViewAssistencia(idAssistencia));
			
			this.prepare();
			
			return SUCCESS;
			
		} else if (!Utils.isNullOrCero(idMare)) {
			setListAssistencia(this.assistenciaController.listAssistenciaXMare(idMare));
			
			this.prepare();
			
			return SUCCESS;
			
		} else {
			// Validm les dades de cerca
			if (this.val()) {
				String n = null;
				if (!Utils.isNullOrEmpty(nom)) {
					n = nom;
				}
				String c = null;
				if (!Utils.isNullOrEmpty(cognoms)) {
					c = cognoms;
				}

				List<Contacte> contactes = calvirenController.list(null, n, c);

				List<ViewMare> vm = maresController.listViewMare(null, contactes);

				// An empty or unparsable date is passed on as null rather than as an empty string.
				String dIni = Utils.formatDate(this.dataIni, "dd/MM/yyyy", "yyyy-MM-dd");
				if (null == dIni || Utils.isNullOrEmpty(dIni)) {
					dIni = null;
				}
				String dFi = Utils.formatDate(this.dataFi, "dd/MM/yyyy", "yyyy-MM-dd");
				if (null == dFi || Utils.isNullOrEmpty(dFi)) {
					dFi = null;
				}
				String t = null;
				// Maps the form codes to the stored flag: 1 (Si) becomes "1" and 2 (No) becomes
				// "0". 0 (Qualsevol), null or any other value leaves t as null.
				if (null != isAssistit && 1 == isAssistit) {
					t = "1";
				}
				if (null != isAssistit && 2 == isAssistit) {
					t = "0";
				}

				this.prepare();
				
				setListAssistencia(assistenciaController.listAssistencia(vm, dIni, dFi, t));

			} else {
				this.prepare();
				// A rejected search gives the page an empty list rather than null.
				setListAssistencia(new ArrayList<>());
			}

			return SUCCESS;
		}
	}

	/**
	 * Funcio privada que fa la validació de les dades des formulari.
	 * 
	 * @return boolean amb el resultat de la validació de les dades
	 */
	private boolean val() {

		// Always returns true, so filtrarAssistencia never takes its empty-list branch.
		return true;
	}

	public Long getIdAssistencia() {
		return idAssistencia;
	}

	public void setIdAssistencia(Long idAssistencia) {
		this.idAssistencia = idAssistencia;
	}

	public void setIdMare(Long idMare) {
		this.idMare = idMare;
	}

	public Long getIdMare() {
		return idMare;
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

	public String getDataIni() {
		return dataIni;
	}

	public void setDataIni(String dataIni) {
		this.dataIni = dataIni;
	}

	public String getDataFi() {
		return dataFi;
	}

	public void setDataFi(String dataFi) {
		this.dataFi = dataFi;
	}

	public Long getIsAssistit() {
		return isAssistit;
	}

	public void setIsAssistit(Long isAssistit) {
		this.isAssistit = isAssistit;
	}

	public List<ViewAssistenciaMare> getListAssistencia() {
		return listAssistencia;
	}

	public void setListAssistencia(List<ViewAssistenciaMare> listAssistencia) {
		this.listAssistencia = listAssistencia;
	}

	public HashMap<Long, String> getListAssistit() {
		return listAssistit;
	}

	public void setListAssistit(HashMap<Long, String> listAssistit) {
		this.listAssistit = listAssistit;
	}

}
