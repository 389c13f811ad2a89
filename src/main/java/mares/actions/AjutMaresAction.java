package mares.actions;

import beans.AjutsMare;
import beans.views.ViewAjut;
import beans.views.ViewMare;

import com.opensymphony.xwork2.ActionSupport;

import java.util.HashMap;
import java.util.List;

import mares.controllers.AjutsManager;
import mares.controllers.MaresManager;

import utils.TaulesMestresManager;
import utils.Utils;

/**
 * Action encarregada de gestioanar les peticions relatives als Ajuts de Mares
 * 
 */
public class AjutMaresAction extends ActionSupport {
	private static final long serialVersionUID = 4819443780762848163L;

	/**
	 * The three managers are created per action instance in the constructor; nothing is injected.
	 */
	private AjutsManager ajutsController;
	private MaresManager maresController;
	private TaulesMestresManager mestresController;

	private HashMap<Long, String> listTipusAjuts;
	private List<ViewAjut> listAjuts;
	
	private Long idMare;
	private String data;
	private Boolean isEntregat;
	private Long tipusAjut;
	private Long idAjut;
	/**
	 * Starts at 0 and is only read and written through its getter and setter in this class.
	 */
	private Long ajutXDefecte = 0L;

	private String displayMare;

	/**
	 * Construima l'objecte d'aquesta classe.
	 */
	public AjutMaresAction() {
		this.ajutsController = new AjutsManager();
		this.maresController = new MaresManager();
		this.mestresController = new TaulesMestresManager();
	}

	/**
	 * Metode que prepara les dades per omplir el formulari
	 * d'introduccio de dades.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String prepare() {
		// A missing or non-positive idMare returns ERROR before anything is loaded, so
		// displayMare, listAjuts and listTipusAjuts keep whatever values they had.
		if (null != this.getIdMare() && 0 < this.getIdMare()) {
			// Assumes the mare exists: an empty result makes get(0) throw, and prepare catches
			// nothing itself.
			ViewMare vm = this.maresController.listViewMare(this.getIdMare(), null).get(0);
			this.setDisplayMare(vm.getNom() + " " + vm.getCognoms());
			
			this.setListAjuts(this.ajutsController.listAjutsXMAre(this.getIdMare()));
		} else {
			return ERROR;
		}

		// Aid types are loaded only on the SUCCESS path, after the mare's own data.
		this.setListTipusAjuts(this.mestresController.listTipusAjuts());

		return SUCCESS;
	}

	/**
	 * Metode que introdueix una AjutsMare a la BBDD.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String addAjut() {
		try {
			// A failed validation still calls prepare, so the form is shown again with the mare's
			// name, her aids and the aid types next to the errors.
			if (!val()) {
				this.prepare();
				return ERROR;
			}

			AjutsMare ajut = new AjutsMare();
			ajut.setIdMare(this.getIdMare());
			// Stored in yyyy-MM-dd form, converted from the dd/MM/yyyy pattern that val already
			// checked.
			ajut.setData(Utils.formatDate(this.getData(), "dd/MM/yyyy", "yyyy-MM-dd"));
			ajut.setIdTipusAjut(this.getTipusAjut());
			ajut.setIsEntregat(this.getIsEntregat());
			
			AjutsMare am = this.ajutsController.add(ajut);
			this.addActionMessage("Ajut amb id " + am.getIdAjut() + " gravada correctament.");

			// Reloading after the insert makes the list shown include the new aid.
			this.prepare();

			return SUCCESS;
		} catch (Exception e) {
			this.addActionError("S'ha produit un error: " + e.getMessage());
			// prepare runs inside the catch block, so an exception it throws leaves this method.
			this.prepare();
			return ERROR;
		}
	}
	
	/**
	 * Metode que marca un AjutsMare com Entregat
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String marcarAjut() {
		try {
			Long idAjut = this.getIdAjut();

			// This request carries only idAjut; the mare id is taken from the record found so that
			// prepare can reload her list.
			List<AjutsMare> l = ajutsController.listAjuts(idAjut);
			// If no record has this idAjut, get(0) throws and the catch returns ERROR without
			// calling prepare.
			this.setIdMare(l.get(0).getIdMare());
			// More than one record with the same id is reported as a persistence error, and
			// nothing is marked.
			if (1 == l.size()) {
				if (!this.ajutsController.marcarComEntregat(l.get(0))) {
					this.addActionError("No s'ha pogut marcar com entregat el Ajut amb Id " + l.get(0).getIdAjut());
				} else {
					this.addActionMessage("Ajut amb Id " + l.get(0).getIdAjut() + " marcat com entregat correctament.");
				}
			} else {
				this.addActionError("Error de persistencia. S'ha trobat més d'un Ajut amb iguals Ids... possis en contacte amb el departament de informàtica!");
			}

			this.prepare();

			return SUCCESS;

		} catch (Exception e) {
			this.addActionError("S'ha produit un error: " + e.getMessage());
			// prepare is not called here, so on ERROR the page lists are not loaded.
			return ERROR;
		}
	}
	
	/**
	 * Metode que esborra un AjutsMare
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String deleteAjut() {
		try {
			Long idAjut = this.getIdAjut();

			// Same lookup rules as marcarAjut: the mare id comes from the record, an empty result
			// ends in the catch, and duplicates delete nothing.
			List<AjutsMare> l = ajutsController.listAjuts(idAjut);
			this.setIdMare(l.get(0).getIdMare());
			if (1 == l.size()) {
				if (!this.ajutsController.delete(l.get(0))) {
					this.addActionError("No s'ha pogut eliminar el Ajut amb Id " + l.get(0).getIdAjut());
				} else {
					this.addActionMessage("Ajut amb Id " + l.get(0).getIdAjut() + " eliminat correctament.");
				}
			} else {
				this.addActionError("Error de persistencia. S'ha trobat més d'un Ajut amb iguals Ids... possis en contacte amb el departament de informàtica!");
			}

			this.prepare();

			return SUCCESS;

		} catch (Exception e) {
			this.addActionError("S'ha produit un error: " + e.getMessage());
			return ERROR;
		}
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
			this.addActionError("El camp 'Data' es buid");
		} else if ("".equals(Utils.formatDate(this.data, "dd/MM/yyyy", "yyyy-MM-dd"))) {
			// formatDate returning an empty string is taken to mean the date could not be parsed
			// as dd/MM/yyyy.
			this.addActionError("El camp 'Data' es buid o està mal format (dd/mm/aaaa)");
		}
		
		// Tipus d'Ajut es requisit
		if (null == tipusAjut || 0 >= tipusAjut) {
			// No type id, or one of zero or less, counts as no type selected.
			this.addActionError("S'ha de seleccionar un Tipus d'Ajut");
		}

		// hasActionErrors also sees errors added earlier in the same request, not only the ones
		// added here.
		if (this.hasActionErrors()) {
			return false;
		}

		return true;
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

	public Boolean getIsEntregat() {
		return isEntregat;
	}

	public void setIsEntregat(Boolean isEntregat) {
		this.isEntregat = isEntregat;
	}

	public Long getTipusAjut() {
		return tipusAjut;
	}

	public void setTipusAjut(Long tipusAjut) {
		this.tipusAjut = tipusAjut;
	}

	public Long getAjutXDefecte() {
		return ajutXDefecte;
	}

	public void setAjutXDefecte(Long ajutXDefecte) {
		this.ajutXDefecte = ajutXDefecte;
	}

	public Long getIdAjut() {
		return idAjut;
	}

	public void setIdAjut(Long idAjut) {
		this.idAjut = idAjut;
	}

}
