package mares.actions;

import beans.Contacte;
import beans.Mare;
import beans.views.ViewMare;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import java.util.List;

import mares.controllers.MaresManager;

/**
 * Action es fa actioner de fer les operacions de cercar referents a les Mares
 * 
 */
public class CercarMaresAction extends ActionSupport {
	private static final long serialVersionUID = 1L;

	private MaresManager maresController;
	private CalvirenManager calvirenController;

	private Mare mare;

	private List<ViewMare> maresList;

	private Long id;
	private String dni;
	private String nom;
	private String cognoms;

	/**
	 * The managers are created per action instance; nothing is injected.
	 */
	public CercarMaresAction() {
		super();

		maresController = new MaresManager();
		calvirenController = new CalvirenManager();
	}

	/**
	 * Metode que prepara per la carrega de dades del formulari de introduccio.
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String execute() {
		// Only shows the search form; no data is loaded.
		return SUCCESS;
	}

	/**
	 * Metode que recupera les dades donades per cercar una Mare
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String maresCercar() {
		// The values go to the contact search exactly as received. Unlike the aid and attendance
		// searches, blank strings are not turned into null.
		List<Contacte> contactes = calvirenController.list(this.getDni(), this.getNom(), this.getCognoms());
		// The id and the contacts found are both passed to listViewMare.
		maresList = maresController.listViewMare(this.getId(), contactes);
		return SUCCESS;
	}

	/**
	 * Metode que recupera les dades de les Mares en la taula
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String maresCercarTots() {
		// Each listing replaces maresList completely.
		maresList = maresController.listTotes();

		return SUCCESS;
	}

	/**
	 * Metode que recupera les dades de les Mares en la taula
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String maresCercarActius() {
		maresList = maresController.listActives();

		return SUCCESS;
	}

	/**
	 * Metode que recupera les dades de les Mares en la taula
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String maresCercarNoActius() {
		maresList = maresController.listNoActives();

		return SUCCESS;
	}

	/**
	 * Metode que dona de baixa una Mare
	 * 
	 * @return String amb SUCCESS o ERROR
	 */
	public String donarDeBaixa() {
		// The result of donarDeBaixaMare is ignored, and SUCCESS is returned whatever the id.
		maresController.donarDeBaixaMare(this.getId());

		return SUCCESS;
	}

	public List<ViewMare> getMaresList() {
		return maresList;
	}

	public void setMaresList(List<ViewMare> maresList) {
		this.maresList = maresList;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDni() {
		return dni;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}

	public void setCognoms(String cognoms) {
		this.cognoms = cognoms;
	}

	public String getCognoms() {
		return cognoms;
	}

	public void setDni(String dni) {
		this.dni = dni;
	}

}
