/*
 * Loads one mother's record for a read-only view. openLectura fetches the Mare by idMare, then the
 * Contacte found through that mother's DNI, then the aid, attendance and history lists for the
 * same id. It copies the data into flat String fields that the getters expose. Dates are
 * reformatted to dd/MM/yyyy, coded columns become labels through TaulesMestresManager, and numbers
 * and booleans become text through Utils. idMare must be set before openLectura runs; until then
 * every display field and list is null.
 */
package mares.actions;

import beans.Contacte;
import beans.Mare;
import beans.views.ViewAjut;
import beans.views.ViewAssistenciaMare;
import beans.views.ViewHistorial;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import java.util.List;

import mares.controllers.AjutsManager;
import mares.controllers.AssistenciaMaresManager;
import mares.controllers.HistorialManager;
import mares.controllers.MaresManager;

import utils.TaulesMestresManager;
import utils.Utils;

/**
 * openLectura is the only method that does work; every other member is a plain getter or setter
 * over the fields it fills.
 */
public class MareReadAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	//Beans
	private Long idMare;
	/**
	 * Each action instance builds its own managers. Only the mares and calviren managers have
	 * setters, so only those two can be replaced from outside.
	 */
	private MaresManager maresController = new MaresManager();
	/**
	 * Looks up the Contacte by the mother's DNI rather than by idMare.
	 */
	private CalvirenManager calvirenController = new CalvirenManager();
	/**
	 * Used only to turn codes stored on the Mare or Contacte into display labels.
	 */
	private TaulesMestresManager taulesController = new TaulesMestresManager();
	/**
	 * This manager and the next two are each queried once per openLectura call with the same
	 * idMare.
	 */
	private AjutsManager ajutsController = new AjutsManager();
	private AssistenciaMaresManager assistenciesController = new AssistenciaMaresManager();
	private HistorialManager historialController = new HistorialManager();
	/**
	 * Holds the first row returned for idMare; openLectura reads it, so it must be set before the
	 * contact lookup.
	 */
	private Mare mare;
	/**
	 * Source of the personal data (name, address, phone, dates), while mare supplies the
	 * aid-related data.
	 */
	private Contacte contacte;
	
	//Llistes
	private List<ViewAjut> listAjuts;
	/**
	 * The three lists are stored exactly as the managers return them, with no filtering or sorting
	 * here.
	 */
	private List<ViewAssistenciaMare> listAssistencies;
	private List<ViewHistorial> listHistorials;
	
	//Fields

		//DADES MARE
		private String dni;
		/**
		 * The fields from here down hold display text, not raw values; each is derived from mare
		 * or contacte in openLectura.
		 */
		private String nom;
		private String cognoms;
		/**
		 * Formatted from a date-time value, so only the day, month and year survive.
		 */
		private String dataAlta;
		private String dataIniciAjut;
		private String dataFinalitzacioAjut;
		private String dataNaixementNado;
		private String adreça;
		private String poblacio;
		/**
		 * A label looked up from the mother's zone code, not the code itself.
		 */
		private String zona;
		private String codiPostal;
		private String regimVivenda;
		private String email;
		private String telefon;
		private String mobil;
		private String dataNaixement;
		private String nacionalitat;
		private String estatCivil;
		private String estudis;
		private String fills01;
		private String fills13;
		private String fillsm3;
		/**
		 * This flag and the next five hold Utils.formatBoolean output for the matching Mare flags.
		 */
		private String isAdolencent;
		private String isFamiliaNombrosa;
		private String isFamiliaMonoparental;
		private String isFamiliaCompleta;
		private String isPartMultiple;
		private String hasIngressosLaborals;
		private String promigIngressosMensuals;
		private String subvencioAjut;
	
		//DADES ENTITAT DERIVADORA
		private String procedencia;
		/**
		 * A label looked up from the mother's referring-entity code; the contact, address, phone
		 * and email fields below are copied unchanged.
		 */
		private String entitatDerivadora;
		private String contacteEntitatDerivadora;
		private String adreçaEntitatDerivadora;
		private String telefonEntitatDerivadora;
		private String emailEntitatDerivadora;
		
		//Mètodes
		public String openLectura() {
			
			//Recuperem les dades de la BD
			this.setMare(maresController.listMare(this.getIdMare()).get(0));
			// Must run after setMare because it reads this.mare's DNI. The first argument is
			// passed as null, so the lookup goes by DNI alone.
			this.setContacte(calvirenController.getContacte(null,this.mare.getDni()));
			// The three list loads depend only on idMare, not on mare or contacte, so they could
			// run in any order after idMare is set.
			this.setListAjuts(ajutsController.listAjutsXMAre(this.getIdMare()));
			this.setListAssistencies(assistenciesController.listAssistenciaXMare(this.getIdMare()));
			this.setListHistorials(historialController.listHistorialXMAre(this.getIdMare()));
			
			//DADES MARE
			this.dni = mare.getDni();
			this.nom = contacte.getNom();
			this.cognoms = contacte.getCognoms();
			// The input pattern includes a time part (yyyy-MM-dd HH:mm:ss), unlike the other
			// dates, which use yyyy-MM-dd; the output keeps only dd/MM/yyyy.
			this.dataAlta = Utils.formatDate(contacte.getDataalta(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
			this.dataIniciAjut = Utils.formatDate(mare.getDataIniciAjut(), "yyyy-MM-dd", "dd/MM/yyyy");
			this.dataFinalitzacioAjut = Utils.formatDate(mare.getDataFinalitzacioAjut(), "yyyy-MM-dd", "dd/MM/yyyy");
			this.dataNaixementNado = Utils.formatDate(mare.getDataNaixamentNado(), "yyyy-MM-dd", "dd/MM/yyyy");
			this.adreça = contacte.getAdreça();
			// The town label comes from the contact's code, while zone, housing, marital status
			// and studies below use codes stored on the Mare.
			this.poblacio = this.taulesController.listPoblacio(contacte.getPoblacio());
			// The zone is passed through Utils.toLong before the lookup, because listZone is
			// called with a Long.
			this.zona = this.taulesController.listZone(Utils.toLong(mare.getZona()));
			this.codiPostal = contacte.getCp();
			this.regimVivenda = this.taulesController.listRegimVivenda(mare.getRegimVivenda());
			this.email = contacte.getEmail();
			this.telefon = contacte.getTelefon();
			this.mobil = contacte.getMobil();
			this.dataNaixement = Utils.formatDate(contacte.getDataNaixement(), "yyyy-MM-dd","dd/MM/yyyy" );
			this.nacionalitat = this.taulesController.listNacionalitat(contacte.getNacionalitat());
			this.estatCivil = this.taulesController.listEstatCivil(mare.getEstatCivil());
			this.estudis = this.taulesController.listEstudi(mare.getEstudis());
			// Counts of children in each age band, rendered as text by Utils.longToString.
			this.fills01 = Utils.longToString(mare.getFills01());
			this.fills13 = Utils.longToString(mare.getFills13());
			this.fillsm3 = Utils.longToString(mare.getFillsm3());
			this.isAdolencent = Utils.formatBoolean(mare.getIsAdolencent());
			this.isFamiliaNombrosa = Utils.formatBoolean(mare.getIsFamiliaNombrosa());
			this.isFamiliaMonoparental = Utils.formatBoolean(mare.getIsFamiliaMonoparental());
			this.isFamiliaCompleta = Utils.formatBoolean(mare.getIsFamiliaCompleta());
			this.isPartMultiple = Utils.formatBoolean(mare.getIsPartMultiple());
			this.hasIngressosLaborals = Utils.formatBoolean(mare.getHasIngresosLaborals());
			// Monthly income is stored as a long and rendered as text the same way as the child
			// counts.
			this.promigIngressosMensuals = Utils.longToString(mare.getIngressos());
			this.subvencioAjut = this.taulesController.listSubvencions(mare.getProgramaSubvencio());
			
			//DADES ENTITAT DERIVADORA
			this.procedencia = this.taulesController.listTipuEntitatDerivadora(mare.getTipusEntitatDerivadora());
			this.entitatDerivadora = this.taulesController.listEntitatDerivadora(mare.getEntitatDerivadora());
			this.contacteEntitatDerivadora = mare.getContacteEntitatDerivadora();
			this.adreçaEntitatDerivadora = mare.getAdreçaEntitatDerivadora();
			this.telefonEntitatDerivadora = mare.getTelefonEntitatDerivadora();
			this.emailEntitatDerivadora = mare.getEmailEntitatDerivadora();
			
			// Returns SUCCESS whenever no exception was thrown; no data-based outcome is
			// signalled.
			return SUCCESS;
		}
		
		//Getters i Setters
		
		public Long getIdMare() {
			return idMare;
		}

		/**
		 * The only input openLectura needs; all three lists and the Mare lookup are keyed by it.
		 */
		public void setIdMare(Long idMare) {
			this.idMare = idMare;
		}
		
		public Mare getMare() {
			return mare;
		}
		/**
		 * openLectura calls this itself, so a value set from outside is replaced on the next call.
		 */
		public void setMare(Mare mare) {
			this.mare = mare;
		}
		public Contacte getContacte() {
			return contacte;
		}
		public void setContacte(Contacte contacte) {
			this.contacte = contacte;
		}
		public MaresManager getMaresController() {
			return maresController;
		}
		/**
		 * Replaces the manager that openLectura uses to load the Mare, e.g. to point the action at
		 * another data source.
		 */
		public void setMaresController(MaresManager maresController) {
			this.maresController = maresController;
		}
		public CalvirenManager getCalvirenController() {
			return calvirenController;
		}
		/**
		 * Replaces the contact lookup used in openLectura; the other managers have no setter.
		 */
		public void setCalvirenController(CalvirenManager calvirenController) {
			this.calvirenController = calvirenController;
		}

		public String getDni() {
			return dni;
		}

		/**
		 * This setter and the other display-field setters below write fields that openLectura
		 * overwrites, so values set beforehand do not survive a call to it.
		 */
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

		public String getDataIniciAjut() {
			return dataIniciAjut;
		}

		public void setDataIniciAjut(String dataIniciAjut) {
			this.dataIniciAjut = dataIniciAjut;
		}

		public String getDataFinalitzacioAjut() {
			return dataFinalitzacioAjut;
		}

		public void setDataFinalitzacioAjut(String dataFinalitzacioAjut) {
			this.dataFinalitzacioAjut = dataFinalitzacioAjut;
		}

		public String getDataNaixementNado() {
			return dataNaixementNado;
		}

		public void setDataNaixementNado(String dataNaixementNado) {
			this.dataNaixementNado = dataNaixementNado;
		}

		public String getAdreça() {
			return adreça;
		}

		public void setAdreça(String adreça) {
			this.adreça = adreça;
		}

		public String getPoblacio() {
			return poblacio;
		}

		public void setPoblacio(String poblacio) {
			this.poblacio = poblacio;
		}

		public String getZona() {
			return zona;
		}

		public void setZona(String zona) {
			this.zona = zona;
		}

		public String getCodiPostal() {
			return codiPostal;
		}

		public void setCodiPostal(String codiPostal) {
			this.codiPostal = codiPostal;
		}

		public String getRegimVivenda() {
			return regimVivenda;
		}

		public void setRegimVivenda(String regimVivenda) {
			this.regimVivenda = regimVivenda;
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

		public String getNacionalitat() {
			return nacionalitat;
		}

		public void setNacionalitat(String nacionalitat) {
			this.nacionalitat = nacionalitat;
		}

		public String getEstatCivil() {
			return estatCivil;
		}

		public void setEstatCivil(String estatCivil) {
			this.estatCivil = estatCivil;
		}

		public String getEstudis() {
			return estudis;
		}

		public void setEstudis(String estudis) {
			this.estudis = estudis;
		}

		public String getFills01() {
			return fills01;
		}

		public void setFills01(String fills01) {
			this.fills01 = fills01;
		}

		public String getFills13() {
			return fills13;
		}

		public void setFills13(String fills13) {
			this.fills13 = fills13;
		}

		public String getFillsm3() {
			return fillsm3;
		}

		public void setFillsm3(String fillsm3) {
			this.fillsm3 = fillsm3;
		}

		public String getIsAdolencent() {
			return isAdolencent;
		}

		public void setIsAdolencent(String isAdolencent) {
			this.isAdolencent = isAdolencent;
		}

		public String getIsFamiliaNombrosa() {
			return isFamiliaNombrosa;
		}

		public void setIsFamiliaNombrosa(String isFamiliaNombrosa) {
			this.isFamiliaNombrosa = isFamiliaNombrosa;
		}

		public String getIsFamiliaMonoparental() {
			return isFamiliaMonoparental;
		}

		public void setIsFamiliaMonoparental(String isFamiliaMonoparental) {
			this.isFamiliaMonoparental = isFamiliaMonoparental;
		}

		public String getIsFamiliaCompleta() {
			return isFamiliaCompleta;
		}

		public void setIsFamiliaCompleta(String isFamiliaCompleta) {
			this.isFamiliaCompleta = isFamiliaCompleta;
		}

		public String getIsPartMultiple() {
			return isPartMultiple;
		}

		public void setIsPartMultiple(String isPartMultiple) {
			this.isPartMultiple = isPartMultiple;
		}

		public String getHasIngressosLaborals() {
			return hasIngressosLaborals;
		}

		public void setHasIngressosLaborals(String hasIngressosLaborals) {
			this.hasIngressosLaborals = hasIngressosLaborals;
		}

		public String getPromigIngressosMensuals() {
			return promigIngressosMensuals;
		}

		public void setPromigIngressosMensuals(String promigIngressosMensuals) {
			this.promigIngressosMensuals = promigIngressosMensuals;
		}

		public String getSubvencioAjut() {
			return subvencioAjut;
		}

		public void setSubvencioAjut(String subvencioAjut) {
			this.subvencioAjut = subvencioAjut;
		}

		public String getProcedencia() {
			return procedencia;
		}

		public void setProcedencia(String procedencia) {
			this.procedencia = procedencia;
		}

		public String getEntitatDerivadora() {
			return entitatDerivadora;
		}

		public void setEntitatDerivadora(String entitatDerivadora) {
			this.entitatDerivadora = entitatDerivadora;
		}

		public String getContacteEntitatDerivadora() {
			return contacteEntitatDerivadora;
		}

		public void setContacteEntitatDerivadora(String contacteEntitatDerivadora) {
			this.contacteEntitatDerivadora = contacteEntitatDerivadora;
		}

		public String getAdreçaEntitatDerivadora() {
			return adreçaEntitatDerivadora;
		}

		public void setAdreçaEntitatDerivadora(String adreçaEntitatDerivadora) {
			this.adreçaEntitatDerivadora = adreçaEntitatDerivadora;
		}

		public String getTelefonEntitatDerivadora() {
			return telefonEntitatDerivadora;
		}

		public void setTelefonEntitatDerivadora(String telefonEntitatDerivadora) {
			this.telefonEntitatDerivadora = telefonEntitatDerivadora;
		}

		public String getEmailEntitatDerivadora() {
			return emailEntitatDerivadora;
		}

		public void setEmailEntitatDerivadora(String emailEntitatDerivadora) {
			this.emailEntitatDerivadora = emailEntitatDerivadora;
		}

		public List<ViewAjut> getListAjuts() {
			return listAjuts;
		}

		/**
		 * Same as for mare: openLectura sets this list itself, so an earlier value is replaced.
		 */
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
		

}
