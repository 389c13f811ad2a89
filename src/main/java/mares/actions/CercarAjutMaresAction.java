package mares.actions;

import beans.AjutsMare;
import beans.Contacte;
import beans.views.ViewAjut;
import beans.views.ViewMare;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mares.controllers.AjutsManager;
import mares.controllers.MaresManager;

import utils.TaulesMestresManager;
import utils.Utils;

/**
 * Action encarregada de gestioanar les peticions de cerca de Ajuts de Mares
 * 
 */
public class CercarAjutMaresAction extends ActionSupport {
	private static final long serialVersionUID = 4819443780762848163L;

	/**
	 * These managers are created at field initialisation, except calvirenController, which the
	 * constructor sets.
	 */
	private AjutsManager ajutsController = new AjutsManager();
	private MaresManager maresController = new MaresManager();
	private CalvirenManager calvirenController;
	private TaulesMestresManager mestresController = new TaulesMestresManager();

	private HashMap<Long, String> listTipusAjuts;
	private List<ViewAjut> listAjuts;

	// Parametres recullits des de la pàgina .jsp
	private Long idMare;
	private Long idAjut;
	private String nom;
	private String cognoms;
	private Long idTipusAjut;
	private String dataIni;
	private String dataFi;
	
	/**
	 * Construim l'objecte d'aquesta classe.
	 */
	public CercarAjutMaresAction() {
		super();

		calvirenController = new CalvirenManager();
	}

	/**
	 * Metode que prepara les dades per omplir el formulari d'introduccio de dades.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String prepare() {
		// Loads only the aid types, so calling it before or after a search gives the same result.
		this.listTipusAjuts = mestresController.listTipusAjuts();
		return SUCCESS;
	}

	/**
	 * Metode que es crida per cercar Ajuts de Mares a partir d'un id d'Ajut, un id de Mare, nom i/o cognoms.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String filtrarAjuts() {
		
		// Filter precedence: idAjut overrides every other filter, then idMare, then name, surname,
		// dates and type. isNullOrCero treats both null and 0 as no value.
		if (!Utils.isNullOrCero(idAjut)) {
			List<AjutsMare> la = this.ajutsController.listAjuts(idAjut);
			// When no aid matches, listAjuts is left unassigned, which is null on a fresh action.
			if (null != la && 0 < la.size()) {
				listAjuts = this.ajutsController.transfornToViewAjut(la);
			}
			
			this.prepare();
			
			return SUCCESS;
			
		} else if (!Utils.isNullOrCero(idMare)) {
			listAjuts = this.ajutsController.listAjutsXMAre(idMare);
			
			this.prepare();
			
			return SUCCESS;
			
		} else {
			// Validm les dades de cerca
			if (this.val()) {
				// A blank name or surname is passed as null rather than as an empty string.
				String n = null;
				if (!Utils.isNullOrEmpty(nom)) {
					n = nom;
				}
				String c = null;
				if (!Utils.isNullOrEmpty(cognoms)) {
					c = cognoms;
				}

				List<Contacte> contactes = calvirenController.list(null, n, c);

				// Mothers are narrowed through the contacts found, and that list then restricts
				// the aid search.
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
				Long t = null;
				// A type id of zero or less, or none at all, is passed as null.
				if (null != idTipusAjut && 0 < idTipusAjut) {
					t = this.idTipusAjut;
				}

				this.prepare();
				
				listAjuts = ajutsController.listAjuts(vm, dIni, dFi, t);

			} else {
				this.prepare();
				// A rejected search gives the page an empty list rather than null.
				listAjuts = new ArrayList<ViewAjut>();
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

		// Always returns true, so filtrarAjuts never takes its empty-list branch.
		return true;
	}


	public void setIdMare(Long idMare) {
		this.idMare = idMare;
	}

	public Long getIdMare() {
		return idMare;
	}

	public HashMap<Long, String> getListTipusAjuts() {
		return listTipusAjuts;
	}

	public void setListTipusAjuts(HashMap<Long, String> listTipusAjuts) {
		this.listTipusAjuts = listTipusAjuts;
	}

	public List<ViewAjut> getListAjuts() {
		return listAjuts;
	}

	public void setListAjuts(List<ViewAjut> listAjuts) {
		this.listAjuts = listAjuts;
	}

	public Long getIdAjut() {
		return idAjut;
	}

	public void setIdAjut(Long idAjut) {
		this.idAjut = idAjut;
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

	public Long getIdTipusAjut() {
		return idTipusAjut;
	}

	public void setIdTipusAjut(Long idTipusAjut) {
		this.idTipusAjut = idTipusAjut;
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

}
