/*
 * Donor search actions, each of which fills donantList for the view. veldeviaCercar matches
 * contacts by dni, nom and cognoms through CalvirenManager and passes them, with the requested id,
 * to VeldeviaManager. The all, periodic and one-off searches each delegate to a fixed
 * VeldeviaManager listing, and execute only returns "success".
 */
package veldevia.actions;

import beans.Contacte;
import beans.Donant;
import beans.views.ViewDonant;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import veldevia.controllers.VeldeviaManager;

import java.util.List;

public class CercarVeldeviaAction extends ActionSupport {

	private static final long serialVersionUID = -5857828484951361820L;
	private VeldeviaManager veldeviaController = new VeldeviaManager();
	private CalvirenManager calvirenController = new CalvirenManager();
	
	private List<ViewDonant> donantList;
	private Donant donant;
	
	private Long id;
	private String dni;
	private String nom;
	private String cognoms;
	
	public String execute() {
		
		return "success";
	}

	public String veldeviaCercar() {
		
		// When dni, nom and cognoms are all empty, list returns null, so listViewDonant receives
		// null contacts alongside the id.
		List<Contacte> contactes = calvirenController.list(getDni(),getNom(),getCognoms());
		donantList = veldeviaController.listViewDonant(getId(),contactes);
		
		return "success";
	}
	
	public String veldeviaCercarTots() {
		
		donantList = veldeviaController.listTots();
		
		return "success";
	}
	public String veldeviaCercarPeriodics() {
			
		donantList = veldeviaController.listPeriodics();
		
		return "success";
	}
	public String veldeviaCercarPuntuals() {
		
		donantList = veldeviaController.listPuntuals();
		
		return "success";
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

	public List<ViewDonant> getDonantList() {
		return donantList;
	}

	public void setDonantList(List<ViewDonant> donantList) {
		this.donantList = donantList;
	}
}
