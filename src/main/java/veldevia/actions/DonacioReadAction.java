/*
 * Loads one donation and its donor for a read-only view, turning stored values into display
 * strings. A caller sets idDonacio first; openLectura then reads the donation, uses its donor id
 * to fetch the donor view, and copies fields into properties that the getters expose. Dates lose
 * their time part, the type id becomes its text label, and the two flags become "Si" or "No".
 */
package veldevia.actions;

import beans.Donacio;
import beans.views.ViewDonant;

import com.opensymphony.xwork2.ActionSupport;

import veldevia.controllers.DonacionsManager;
import veldevia.controllers.VeldeviaManager;

import utils.TaulesMestresManager;
import utils.Utils;

/**
 * Acció per consultar una donació i el seu donant
 * 
 */
public class DonacioReadAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	//idMare
	private Long idMare;
	
	//mapped controllers;
	private DonacionsManager donacionsController = new DonacionsManager();	
	private VeldeviaManager veldeviaController = new VeldeviaManager();	
	private TaulesMestresManager mestresController = new TaulesMestresManager();
	
	private Long idDonacio;
	private Long idDonant;
	private String nom;
	private String cognoms;
	private String data;
	private Float imp;
	private String tipus;
	private String rebut;
	private String periodic;
	private String observacions;
	
	/**
	 * Carrega la donació i el seu donant per a la lectura
	 * @return
	 */
	public String openLectura(){
		// Needs idDonacio set beforehand; get(0) takes the first match and throws
		// IndexOutOfBoundsException when the lookup returns an empty list.
		Donacio don = donacionsController.listDonacions(idDonacio).get(0);
		//obtenim el donant
		ViewDonant view = veldeviaController.listViewDonant(don.getIdDonant(), null).get(0);
		
		//el mapejem
		idDonacio = don.getIdDonacio();
		idDonant = view.getIdDonant();
		nom = view.getNom();
		cognoms = view.getCognoms();
		// Input in yyyy-MM-dd HH:mm:ss keeps only day, month and year, reordered as dd/MM/yyyy;
		// hours, minutes and seconds are lost.
		data = Utils.formatDate(don.getData(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
		imp = don.getImporte();
		observacions = don.getObservacions();
		// Uses the overload taking a type id, which returns that type's text instead of the whole
		// id-to-name map.
		tipus = mestresController.listTipusDonacions(don.getIdTipusDonacio());
		// A null flag is shown as "No", the same as false; only a true value yields "Si".
		rebut = "No";
		if(don.getIsRebut() != null && don.getIsRebut())
			rebut = "Si";
		periodic = "No";
		if(don.getIsPeriodica() != null && don.getIsPeriodica())
			periodic = "Si";
		
		return "success";
	}


	/*
	 * SETTERS I GETTERS
	 */
	
	public Long getIdMare() {
		return idMare;
	}

	public void setIdMare(Long idMare) {
		this.idMare = idMare;
	}
	public Long getIdDonacio() {
		return idDonacio;
	}

	public void setIdDonacio(Long idDonacio) {
		this.idDonacio = idDonacio;
	}

	public Long getIdDonant() {
		return idDonant;
	}

	public void setIdDonant(Long idDonant) {
		this.idDonant = idDonant;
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

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public Float getImp() {
		return imp;
	}

	public void setImp(Float imp) {
		this.imp = imp;
	}

	public String getTipus() {
		return tipus;
	}

	public void setTipus(String tipus) {
		this.tipus = tipus;
	}

	public String getRebut() {
		return rebut;
	}

	public void setRebut(String rebut) {
		this.rebut = rebut;
	}

	public String getPeriodic() {
		return periodic;
	}

	public void setPeriodic(String periodic) {
		this.periodic = periodic;
	}

	public String getObservacions() {
		return observacions;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}


}
