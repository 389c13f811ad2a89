/*
 * Backs the donor form as an xwork2 ActionSupport. prepare loads the lookup tables and the donor's
 * donations, and when the edit flag is set, reduce fills the form fields from the stored donor and
 * contact. save turns the form fields back into a Donant and a Contacte and inserts or updates
 * both. Form dates are dd/MM/yyyy strings and stored dates are yyyy-MM-dd: reduce converts them on
 * the way in, and mapDonant and mapContacte convert them on the way out. save chooses insert or
 * update from idDonant alone, while prepare reads the flag stored by setIsModificacio, which also
 * sets idDonant.
 */
package veldevia.actions;

import beans.Contacte;
import beans.Donant;
import beans.views.ViewDonacio;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import veldevia.controllers.DonacionsManager;
import veldevia.controllers.VeldeviaManager;

import java.util.HashMap;
import java.util.List;

import utils.TaulesMestresManager;
import utils.Utils;

public class DonantAction extends ActionSupport {

	private static final long serialVersionUID = -6068945157802894292L;
	// Atributs claus
	private Long idDonant;
	/**
	 * Each action instance creates its own managers; setCalvirenController lets the contact
	 * manager be replaced.
	 */
	private CalvirenManager calvirenController = new CalvirenManager();
	private TaulesMestresManager taulesController = new TaulesMestresManager();
	private VeldeviaManager veldeviaController = new VeldeviaManager();
	private DonacionsManager donacionsController = new DonacionsManager();
	private Contacte contacte;
	private Donant donant;
	// Atributs formulari
	private String dni;
	private String nom;
	private String cognoms;
	/**
	 * dataAlta and dataBaixa are filled only by reduce, for display; mapDonant takes both dates
	 * from the stored record, so edits to these two fields are never saved.
	 */
	private String dataAlta;
	private String dataBaixa;
	private String dir;
	private Long poblacio;
	private String codiPostal;
	private String email;
	private String telefon;
	private String mobil;
	private String dataNaixement;
	private Long nacionalitat;
	private Long idTipusDonacioPeriodica;
	private Long idPeriodicitatDonacioPeriodica;
	private Float importDonacioPeriodica;
	private String dataProperaDonacioPeriodica;
	// Atributs auxiliars
	private HashMap<Long, String> listPoblacions;
	private HashMap<Long, String> listNacionalitats;
	private HashMap<Long, String> listTipusDonacions;
	private HashMap<Long, String> listPeriodicitats;
	private List<ViewDonacio> listDonacions;
	// Atributs per validació
	private boolean isModificacio;

	/* Mètodes de validació */

	private boolean isModificacio() {
		if (Utils.isNullOrCero(getIdDonant())) {
			return false;
		} else {
			return true;
		}
	}

	/* Funcions principals */

	public String save() {
		donant = mapDonant();
		contacte = mapContacte();
		if (isModificacio()) {
			contacte = calvirenController.updateContacte(contacte);
			donant = veldeviaController.updateDonant(donant);
			addActionMessage("El donant " + contacte.getNom() + " "
					+ contacte.getCognoms() + " amd id "
					+ donant.getIdDonant() + " s'ha modificat correctament.");
		} else {
			contacte = calvirenController.addContacte(contacte);
			donant = veldeviaController.addDonant(donant);
			addActionMessage("El usuari " + contacte.getNom() + " "
					+ contacte.getCognoms() + " amd id "
					+ donant.getIdDonant() + " s'ha modificat correctament.");
		}
		return SUCCESS;
	}

	/**
	 * On edit, the id and the creation and removal dates come from the first stored row for
	 * idDonant. On insert, the creation date is today in yyyy-MM-dd and the removal date is not
	 * set.
	 */
	public Donant mapDonant() {
		Donant d = new Donant();

		if (this.isModificacio()) {
			Donant ori = veldeviaController.listDonant(this.idDonant).get(0);
			d.setDataAlta(ori.getDataAlta());
			d.setDataBaixa(ori.getDataBaixa());
			d.setIdDonant(this.idDonant);
		} else {
			d.setDataAlta(Utils.getDayActual("yyyy-MM-dd"));
		}

		d.setDni(dni);
		// An empty next-date field leaves the date unset; otherwise dd/MM/yyyy is rewritten as
		// yyyy-MM-dd.
		if (!Utils.isNullOrEmpty(this.dataProperaDonacioPeriodica)) {
			d.setDataProperaDonacioPeriodica(Utils.formatDate(
					this.dataProperaDonacioPeriodica, "dd/MM/yyyy",
					"yyyy-MM-dd"));
		}
		d.setIdPeriodicitatDonacioPeriodica(this.idPeriodicitatDonacioPeriodica);
		d.setIdTipusDonacioPeriodica(this.idTipusDonacioPeriodica);
		d.setImportDonacioPeriodica(this.importDonacioPeriodica);

		return d;
	}

	/**
	 * Only the id and the two dates are kept from the stored contact; every other field is
	 * overwritten by the form values, including empty ones.
	 */
	public Contacte mapContacte() {
		Contacte c = new Contacte();

		if (this.isModificacio()) {
			// The stored contact is found by the DNI stored for this donor, not the one submitted,
			// so its id and dates are taken from the donor's own record.
			Contacte ori = calvirenController.getContacte(null, veldeviaController.listDonant(this.idDonant).get(0).getDni());
			c.setId(ori.getId());
			c.setDataalta(ori.getDataalta());
			c.setDatabaixa(ori.getDatabaixa());
		} else {
			c.setDataalta(Utils.getDayActual("yyyy-MM-dd"));
		}

		c.setAdreça(this.dir);
		c.setCognoms(this.cognoms);
		c.setCp(codiPostal);
		c.setDataNaixement(Utils.stringDateOrNull(dataNaixement,
				"dd/MM/yyyy", "yyyy-MM-dd"));
		c.setDni(this.dni);
		c.setMobil(this.mobil);
		c.setNacionalitat(this.nacionalitat);
		c.setNom(this.nom);
		c.setPoblacio(poblacio);
		c.setTelefon(telefon);
		c.setEmail(this.email);

		return c;
	}

	/**
	 * Fills the form only when the edit flag is true, then always reloads the four lookup tables
	 * and the donation list. For a new donor, idDonant is null, so the donation query matches no
	 * row and the list is empty.
	 */
	public String prepare() {
		if (this.getIsModificacio()) {
			reduce();
		}
		listPoblacions = taulesController.listPoblacions();
		listNacionalitats = taulesController.listNacionalitats();
		listPeriodicitats = taulesController.listPeriodicitats();
		listTipusDonacions = taulesController.listTipusDonacions();
		listDonacions = donacionsController
				.listDonacionsXDonant(this.getIdDonant());
		return SUCCESS;
	}

	/**
	 * Reads the first stored donor row for idDonant and its contact by DNI, then copies each field
	 * into the form, turning yyyy-MM-dd dates into dd/MM/yyyy. The donor must exist, because an
	 * empty result makes get(0) throw.
	 */
	private void reduce() {
		donant = veldeviaController.listDonant(this.getIdDonant()).get(0);
		contacte = calvirenController.getContacte(null, donant.getDni());
		this.setDni(contacte.getDni());
		this.setNom(contacte.getNom());
		this.setCognoms(contacte.getCognoms());
		this.setDataAlta(Utils.formatDate(donant.getDataAlta(), "yyyy-MM-dd",
				"dd/MM/yyyy"));
		this.setDataBaixa(Utils.formatDate(donant.getDataBaixa(),
				"yyyy-MM-dd", "dd/MM/yyyy"));
		this.setDir(contacte.getAdreça());
		this.setPoblacio(contacte.getPoblacio());
		this.setCodiPostal(contacte.getCp());
		this.setEmail(contacte.getEmail());
		this.setTelefon(contacte.getTelefon());
		this.setMobil(contacte.getMobil());
		this.setDataNaixement(Utils.formatDate(
				contacte.getDataNaixement(), "yyyy-MM-dd", "dd/MM/yyyy"));
		this.setNacionalitat(contacte.getNacionalitat());
		this.setIdPeriodicitatDonacioPeriodica(donant
				.getIdPeriodicitatDonacioPeriodica());
		this.setIdTipusDonacioPeriodica(donant.getIdTipusDonacioPeriodica());
		this.setImportDonacioPeriodica(donant.getImportDonacioPeriodica());
		this.setDataProperaDonacioPeriodica(Utils.formatDate(
				donant.getDataProperaDonacioPeriodica(), "yyyy-MM-dd",
				"dd/MM/yyyy"));
	}

	/* Getters i setters */

	public Long getIdDonant() {
		return idDonant;
	}

	public void setIdDonant(Long idDonant) {
		this.idDonant = idDonant;
	}

	public String getDni() {
		return dni;
	}

	public void setDni(String dni) {
		this.dni = dni;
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

	public String getDataAlta() {
		return dataAlta;
	}

	public void setDataAlta(String dataAlta) {
		this.dataAlta = dataAlta;
	}

	public String getDataBaixa() {
		return dataBaixa;
	}

	public void setDataBaixa(String dataBaixa) {
		this.dataBaixa = dataBaixa;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public Long getPoblacio() {
		return poblacio;
	}

	public void setPoblacio(Long poblacio) {
		this.poblacio = poblacio;
	}

	public String getCodiPostal() {
		return codiPostal;
	}

	public void setCodiPostal(String codiPostal) {
		this.codiPostal = codiPostal;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getMobil() {
		return mobil;
	}

	public void setMobil(String mobil) {
		this.mobil = mobil;
	}

	public String getDataNaixement() {
		return dataNaixement;
	}

	public void setDataNaixement(String dataNaixement) {
		this.dataNaixement = dataNaixement;
	}

	public Long getNacionalitat() {
		return nacionalitat;
	}

	public void setNacionalitat(Long nacionalitat) {
		this.nacionalitat = nacionalitat;
	}

	public HashMap<Long, String> getListPoblacions() {
		return listPoblacions;
	}

	public void setListPoblacions(HashMap<Long, String> listPoblacions) {
		this.listPoblacions = listPoblacions;
	}

	public HashMap<Long, String> getListNacionalitats() {
		return listNacionalitats;
	}

	public void setListNacionalitats(HashMap<Long, String> listNacionalitats) {
		this.listNacionalitats = listNacionalitats;
	}

	public HashMap<Long, String> getListTipusDonacions() {
		return listTipusDonacions;
	}

	public void setListTipusDonacions(HashMap<Long, String> listTipusDonacions) {
		this.listTipusDonacions = listTipusDonacions;
	}

	public HashMap<Long, String> getListPeriodicitats() {
		return listPeriodicitats;
	}

	public void setListPeriodicitats(HashMap<Long, String> listPeriodicitats) {
		this.listPeriodicitats = listPeriodicitats;
	}

	public List<ViewDonacio> getListDonacions() {
		return listDonacions;
	}

	public void setListDonacions(List<ViewDonacio> listDonacions) {
		this.listDonacions = listDonacions;
	}

	public Long getIdTipusDonacioPeriodica() {
		return idTipusDonacioPeriodica;
	}

	public void setIdTipusDonacioPeriodica(Long idTipusDonacioPeriodica) {
		this.idTipusDonacioPeriodica = idTipusDonacioPeriodica;
	}

	public Long getIdPeriodicitatDonacioPeriodica() {
		return idPeriodicitatDonacioPeriodica;
	}

	public void setIdPeriodicitatDonacioPeriodica(
			Long idPeriodicitatDonacioPeriodica) {
		this.idPeriodicitatDonacioPeriodica = idPeriodicitatDonacioPeriodica;
	}

	public Float getImportDonacioPeriodica() {
		return importDonacioPeriodica;
	}

	public void setImportDonacioPeriodica(Float importDonacioPeriodica) {
		this.importDonacioPeriodica = importDonacioPeriodica;
	}

	public String getDataProperaDonacioPeriodica() {
		return dataProperaDonacioPeriodica;
	}

	public void setDataProperaDonacioPeriodica(
			String dataProperaDonacioPeriodica) {
		this.dataProperaDonacioPeriodica = dataProperaDonacioPeriodica;
	}

	public Boolean getIsModificacio() {
		return isModificacio;
	}

	/**
	 * Any value containing "true" marks an edit and reads the donor id from index 14 onward. For
	 * example, a 14-character prefix followed by "42" gives idDonant 42. Any other value clears
	 * the flag and leaves idDonant as it was.
	 */
	public void setIsModificacio(String isModificacio) {
		if (isModificacio.contains("true")) {
			this.isModificacio = true;
			this.idDonant = Utils.toLong(isModificacio.substring(14));
		} else {
			this.isModificacio = false;
		}
	}

	public CalvirenManager getCalvirenController() {
		return calvirenController;
	}

	public void setCalvirenController(CalvirenManager calvirenController) {
		this.calvirenController = calvirenController;
	}
}
