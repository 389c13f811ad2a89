/*
 * Struts 2 action that adds, updates and deregisters a mare, kept as two beans: a Contacte with
 * personal data and a Mare with family, income and referral data, linked through the DNI. Request
 * parameters fill the flat fields through the setters. prepare fills the dropdown maps and, in
 * edit mode, copies the stored beans back into those fields through reduceMare. save rebuilds both
 * beans from the fields with mapMare and mapContacte and passes them to the managers. Dates are
 * dd/MM/yyyy strings in the form and yyyy-MM-dd strings in the beans.
 */
package mares.actions;

import beans.Contacte;
import beans.Mare;
import beans.views.ViewAjut;
import beans.views.ViewAssistenciaMare;
import beans.views.ViewHistorial;
import beans.views.ViewMare;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import java.util.HashMap;
import java.util.List;

import mares.controllers.AjutsManager;
import mares.controllers.AssistenciaMaresManager;
import mares.controllers.HistorialManager;
import mares.controllers.MaresManager;

import utils.TaulesMestresManager;
import utils.Utils;

public class MareAction extends ActionSupport {
	private static final long serialVersionUID = -7985551355478362154L;
	/**
	 * Id of the mare being edited. A null value makes save, mapMare and mapContacte take the
	 * insert path. setIsModificacio can also set it.
	 */
	private Long idMare;

	/**
	 * The managers are created with each action instance, and all data access in this class goes
	 * through them.
	 */
	private MaresManager maresController = new MaresManager();
	private CalvirenManager calvirenController = new CalvirenManager();
	private TaulesMestresManager taulesController = new TaulesMestresManager();
	private AjutsManager ajutsController = new AjutsManager();
	private AssistenciaMaresManager assistenciesController = new AssistenciaMaresManager();
	private HistorialManager historialsController = new HistorialManager();
	
	/**
	 * Beans built by save or loaded by reduceMare. After save they hold the objects the managers
	 * returned, so the messages show stored values.
	 */
	private Mare mare;
	private Contacte contacte;
	
	private String dni;
	private String nom;
	private String cognoms;
	/**
	 * reduceMare fills dataAlta for display, but mapMare never reads it: an update keeps the
	 * stored date and an insert uses the current time.
	 */
	private String dataAlta;
	private String dataIniciAjut;
	private String dataFinalitzacioAjut;
	private String dataNaixementNado;
	private String dir;
	private Long poblacio;
	private String zona;
	private String codiPostal;
	private Long regimVivenda;
	/**
	 * Bound through setEmailX and setTelefon, so the request property names are emailX and
	 * telefon, while the view reads getEmailX and getTelefon.
	 */
	private String emailX;
	private String telefonX;
	private String mobil;
	private String dataNaixement;
	private Long nacionalitat;
	private Long estatCivil;
	private Long estudis;
	private Long fills01;
	private Long fills13;
	private Long fillsm3;
	private Boolean isAdolescent;
	private Boolean isFamiliaNombrosa;
	private Boolean isFamiliaMonoparental;
	private Boolean isFamiliaCompleta;
	private Boolean isPartMultiple;
	private Boolean hasIngressosLaborals;
	private Long promigIngressosMensuals;
	private Long subvencioAjut;
	private Long procedencia;
	private Long entitatDerivadora;
	private String contacteEntitatDerivadora;
	private String dirEntitatDerivadora;
	private String telefonEntitatDerivadora;
	private String emailEntitatDerivadora;
	
	private Long altresFamiliars;
	private Long ingressos;
	private Long programaSubvencio;
	private Long tipusEntitatDerivadora;
	

	/**
	 * Id-to-label maps. Every prepare call fills them; they stay null in requests that never call
	 * prepare.
	 */
	private HashMap <Long, String> listPoblacions;
	private HashMap <Long, String> listNacionalitats;
	private HashMap <Long, String> listZonas;
	private HashMap <Long, String> listRegimsVivenda;
	private HashMap <Long, String> listEstatsCivils;
	private HashMap <Long, String> listEstudis;
	private HashMap <Long, String> listProcedencia;
	private HashMap <Long, String> listEntitats;
	private HashMap <Long, String> listSubvencions;
	
	/**
	 * Records linked to the mare. They are loaded only when prepare runs in edit mode and stay
	 * null otherwise.
	 */
	private List<ViewAjut> listAjuts;
	private List<ViewAssistenciaMare> listAssistencies;
	private List<ViewHistorial> listHistorials;
	
	/**
	 * Edit-mode flag. prepare accepts only the exact string "true".
	 */
	private String isModificacio;
	

	/**
	 * Returns ERROR only when an insert hits an existing DNI. Both update and insert return
	 * SUCCESS after adding a message. mapMare runs before mapContacte, and in update mode both
	 * read the stored mare by idMare.
	 */
	public String save() {
		mare = mapMare();
		contacte = mapContacte();

		// The branch depends only on idMare being non-null, because a Long never equals the empty
		// string.
		if (getIdMare() != null && !"".equals(getIdMare())) {
			// The contact is written before the mare in both branches. Each bean is replaced by
			// the manager's return value, so the message takes the id from the returned mare.
			contacte = calvirenController.updateContacte(contacte);
            mare = maresController.updateMare(mare);
            addActionMessage("El usuari " + contacte.getNom() + " " + contacte.getCognoms() + " amd id " + mare.getId() + " s'ha modificat correctament.");
		} else {
			// Looks up the form's DNI before any insert, so a second record with the same DNI is
			// refused and nothing is written.
			Contacte c =  calvirenController.getContacte(null, dni);
			if (c != null){
				addActionError("Ja existeix un usuari amb el DNI " + dni);
				return ERROR;
			}
			contacte = calvirenController.addContacte(contacte);
			// On insert the mare's id comes from whatever addMare returns, since mapMare copied a
			// null idMare into the bean.
			mare = maresController.addMare(mare);
			addActionMessage("El usuari " + contacte.getNom() + " " + contacte.getCognoms() + " amd id " + mare.getId() + " s'ha modificat correctament.");
		}

		return SUCCESS;
	}
		
	/**
	 * Builds a new Mare from the form fields. In update mode it copies only the registration date
	 * and the aid end date from the stored record, so the form cannot change those two values.
	 */
	public Mare mapMare (){
		Mare m = new Mare();
		
		if (getIdMare() != null && !"".equals(getIdMare())) {
			// Each line calls listMare again and takes element 0. If no mare has this id,
			// List.get(0) throws before anything is saved.
			m.setDataAlta(maresController.listMare(idMare).get(0).getDataAlta());
			m.setDataFinalitzacioAjut(maresController.listMare(idMare).get(0).getDataFinalitzacioAjut());
		}else{
			// On insert the registration date carries a time of day, while mapContacte stores the
			// contact's date without one.
			m.setDataAlta(Utils.getDayActual("yyyy-MM-dd HH:mm:ss"));
		}
		
		m.setAdreçaEntitatDerivadora(dirEntitatDerivadora);
		m.setAltresFamiliars(altresFamiliars);
		m.setContacteEntitatDerivadora(contacteEntitatDerivadora);
		// Form dates arrive as dd/MM/yyyy and are stored as yyyy-MM-dd. stringDateOrNull is the
		// path for empty input.
		m.setDataIniciAjut(Utils.stringDateOrNull(dataIniciAjut, "dd/MM/yyyy", "yyyy-MM-dd"));
		m.setDataNaixamentNado(Utils.stringDateOrNull(dataNaixementNado, "dd/MM/yyyy", "yyyy-MM-dd"));
		m.setDni(dni);
		m.setEmailEntitatDerivadora(emailEntitatDerivadora);
		m.setEntitatDerivadora(entitatDerivadora);
		m.setEstatCivil(estatCivil);
		m.setEstudis(estudis);
		m.setFills01(fills01);
		m.setFills13(fills13);
		m.setFillsm3(fillsm3);
		m.setHasIngresosLaborals(hasIngressosLaborals);
		// On update this id, together with the id mapContacte copies, tells the managers which
		// records to change.
		m.setId(idMare);
		m.setIngressos(ingressos);
		m.setIsAdolencent(isAdolescent);
		m.setIsFamiliaCompleta(isFamiliaCompleta);
		m.setIsFamiliaMonoparental(isFamiliaMonoparental);
		m.setIsFamiliaNombrosa(isFamiliaNombrosa);
		m.setIsPartMultiple(isPartMultiple);
		m.setProgramaSubvencio(programaSubvencio);
		m.setRegimVivenda(regimVivenda);
		m.setTelefonEntitatDerivadora(telefonEntitatDerivadora);
		m.setTipusEntitatDerivadora(tipusEntitatDerivadora);
		m.setZona(zona);
		
		return m;
	}
	
	/**
	 * Builds the Contacte from the personal fields. Only a new contact gets today's date as its
	 * registration date; the deregistration date is set only from the stored contact.
	 */
	public Contacte mapContacte(){
		Contacte c = new Contacte();
		
		// The contact is found by the DNI stored for this mare, not the one in the form, and its id
		// and both dates are kept so the update targets the same row.
		if (getIdMare() != null && !"".equals(getIdMare())) {
			// If no contact matches the stored DNI, ori is null and the next line throws a
			// NullPointerException, so the update never starts.
			Contacte ori = calvirenController.getContacte(null, maresController.listMare(idMare).get(0).getDni());
			c.setId(ori.getId());
			c.setDataalta(ori.getDataalta());
			c.setDatabaixa(ori.getDatabaixa());
		}else{
			c.setDataalta(Utils.getDayActual("yyyy-MM-dd"));
		}
		
		c.setAdreça(dir);
		c.setCognoms(cognoms);
		c.setCp(codiPostal);
		c.setDataNaixement(Utils.stringDateOrNull(dataNaixement, "dd/MM/yyyy", "yyyy-MM-dd"));
		c.setDni(dni);
		c.setMobil(mobil);
		c.setNacionalitat(nacionalitat);
		c.setNom(nom);
		c.setPoblacio(poblacio);
		c.setTelefon(telefonX);
		c.setEmail(emailX);
		
		return c;
	}
	
	/**
	 * Always loads every lookup map for the form's dropdowns. Edit data is loaded only when both
	 * an id and the edit flag are present, so a plain call shows an empty form.
	 */
	public String prepare (){
		listPoblacions = taulesController.listPoblacions();
		listNacionalitats = taulesController.listNacionalitats();
		listZonas = taulesController.listZones();
		listRegimsVivenda = taulesController.listRegimsVivenda();
		listEstatsCivils = taulesController.listEstatsCivils();
		listEstudis = taulesController.listEstudis();
		// listProcedencia holds the result of listTipusEntitatsDerivadores, and listEntitats holds
		// the entities themselves.
		listProcedencia = taulesController.listTipusEntitatsDerivadores();
		listEntitats = taulesController.listEntitatsDerivadores();
		listSubvencions = taulesController.listSubvencions();
		
		// A null or non-positive id, or any flag other than "true", skips the load. The record
		// lists then stay null.
		if (getIdMare() != null && getIdMare() > 0 && getIsModificacio() != null && "true".equals(getIsModificacio())){
			reduceMare();
			listAjuts = ajutsController.listAjutsXMAre(getIdMare());
			listAssistencies = assistenciesController.listAssistenciaXMare(getIdMare());
			listHistorials = historialsController.listHistorialXMAre(getIdMare());
		}
		
		return SUCCESS;
	}
	
	/**
	 * Does the reverse of mapMare and mapContacte. It reads the stored mare by id and its contact
	 * by DNI, then fills the form fields and turns the stored date formats back into dd/MM/yyyy.
	 */
	private void reduceMare() {
		// Throws if no mare has this id, because List.get(0) is taken on the result without a
		// check.
		mare = maresController.listMare(getIdMare()).get(0);
		contacte = calvirenController.getContacte(null, mare.getDni());
		
		setDni(contacte.getDni());
		setNom(contacte.getNom());
		setCognoms(contacte.getCognoms());
		// The registration date is parsed with a time pattern, since mapMare stores it with hours,
		// minutes and seconds. The other dates use the date-only pattern.
		setDataAlta(Utils.formatDate(mare.getDataAlta(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
		setDataIniciAjut(Utils.formatDate(mare.getDataIniciAjut(), "yyyy-MM-dd", "dd/MM/yyyy"));
		setDataFinalitzacioAjut(Utils.formatDate(mare.getDataFinalitzacioAjut(), "yyyy-MM-dd", "dd/MM/yyyy"));
		setDataNaixementNado(Utils.formatDate(mare.getDataNaixamentNado(), "yyyy-MM-dd", "dd/MM/yyyy"));
		setDir(contacte.getAdreça());
		setPoblacio(contacte.getPoblacio());
		setZona(mare.getZona());
		setCodiPostal(contacte.getCp());
		setRegimVivenda(mare.getRegimVivenda());
		setEmailX(contacte.getEmail());
		// setTelefon writes telefonX, the same field mapContacte reads as the phone number.
		setTelefon(contacte.getTelefon());
		setDataNaixement(Utils.formatDate(contacte.getDataNaixement(), "yyyy-MM-dd", "dd/MM/yyyy"));
		setNacionalitat(contacte.getNacionalitat());
		setEstatCivil(mare.getEstatCivil());
		setEstudis(mare.getEstudis());
		setFills01(mare.getFills01());
		setFills13(mare.getFills13());
		setFillsm3(mare.getFillsm3());
		setIsAdolescent(mare.getIsAdolencent());
		setIsFamiliaCompleta(mare.getIsFamiliaCompleta());
		setIsFamiliaMonoparental(mare.getIsFamiliaMonoparental());
		setIsFamiliaNombrosa(mare.getIsFamiliaNombrosa());
		setIsPartMultiple(mare.getIsPartMultiple());
		setHasIngressosLaborals(mare.getHasIngresosLaborals());
		// Filled under the names mapMare reads, so a save of the unchanged form keeps them.
		setIngressos(mare.getIngressos());
		setProgramaSubvencio(mare.getProgramaSubvencio());
		setTipusEntitatDerivadora(mare.getTipusEntitatDerivadora());
		setEntitatDerivadora(mare.getEntitatDerivadora());
		setMobil(contacte.getMobil());
		setAltresFamiliars(mare.getAltresFamiliars());
		setContacteEntitatDerivadora(mare.getContacteEntitatDerivadora());
		setDirEntitatDerivadora(mare.getAdreçaEntitatDerivadora());
		setTelefonEntitatDerivadora(mare.getTelefonEntitatDerivadora());
		setEmailEntitatDerivadora(mare.getEmailEntitatDerivadora());
	}

	
	
	/**
	 * Deregisters one mare by id. A null or non-positive id does nothing. Both outcomes return
	 * SUCCESS, so the view must read the action messages and errors to tell them apart.
	 */
	public String baixa() {
		if (idMare != null && idMare > 0){
			// Uses the ViewMare, whose name and end date are already strings, and takes element 0
			// without checking that the list is non-empty.
			ViewMare m = maresController.listViewMare(idMare, null).get(0);
			// Only an empty end-date string counts as still active. A null value or any date goes
			// to the "already deregistered" branch.
			if ("".equals(m.getDataFinalitzacioAjut())){
				maresController.donarDeBaixaMare(idMare);
				addActionMessage("El usuari " + m.getNom() + " " + m.getCognoms() + " amb id " + idMare + " s'ha donat de baixa satisfactoriament.");
			}else{
				addActionError("El usuari " + m.getNom() + " " + m.getCognoms() + " amb id " + idMare + " ja estava donat de baixa...");
			}
		}
		
		return SUCCESS;
	}


	public String getIsModificacio() {
		return isModificacio;
	}

	// Accepts values like "true?idMare=<id>": keeps the first 4 chars as the flag and parses the id after "idMare="
	public void setIsModificacio(String isModificacio) {
		if (isModificacio.contains("idMare")){	
			this.isModificacio = isModificacio.substring(0, 4);
			this.idMare = Utils.toLong(isModificacio.substring(12));
		} else {
			// Without the embedded id the value is kept whole, so prepare needs a separate idMare
			// to enter edit mode.
			this.isModificacio = isModificacio;
		}
	}

	public Long getIdMare() {
		return idMare;
	}

	public void setIdMare(Long idMare) {
		this.idMare = idMare;
	}

	public Mare getMare() {
		return mare;
	}

	public void setMare(Mare mare) {
		this.mare = mare;
	}

	public Contacte getContacte() {
		return contacte;
	}

	public void setContacte(Contacte contacte) {
		this.contacte = contacte;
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

	public Long getRegimVivenda() {
		return regimVivenda;
	}

	public void setRegimVivenda(Long regimVivenda) {
		this.regimVivenda = regimVivenda;
	}

	public String getEmailX() {
		return emailX;
	}

	/**
	 * Writes emailX, the field mapContacte copies into the contact's email.
	 */
	public void setEmailX(String email) {
		this.emailX = email;
	}

	/**
	 * Exposes telefonX under the property name telefon, which reduceMare uses when it refills the
	 * form.
	 */
	public String getTelefon() {
		return telefonX;
	}

	public void setTelefon(String telefon) {
		this.telefonX = telefon;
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

	public Long getEstatCivil() {
		return estatCivil;
	}

	public void setEstatCivil(Long estatCivil) {
		this.estatCivil = estatCivil;
	}

	public Long getEstudis() {
		return estudis;
	}

	public void setEstudis(Long estudis) {
		this.estudis = estudis;
	}

	public Long getFills01() {
		return fills01;
	}

	public void setFills01(Long fills01) {
		this.fills01 = fills01;
	}

	public Long getFills13() {
		return fills13;
	}

	public void setFills13(Long fills13) {
		this.fills13 = fills13;
	}

	public Long getFillsm3() {
		return fillsm3;
	}

	public void setFillsm3(Long fillsm3) {
		this.fillsm3 = fillsm3;
	}

	public Boolean getIsAdolescent() {
		return isAdolescent;
	}

	public void setIsAdolescent(Boolean isAdolescent) {
		this.isAdolescent = isAdolescent;
	}

	public Boolean getIsFamiliaNombrosa() {
		return isFamiliaNombrosa;
	}

	public void setIsFamiliaNombrosa(Boolean isFamiliaNombrosa) {
		this.isFamiliaNombrosa = isFamiliaNombrosa;
	}

	public Boolean getIsFamiliaMonoparental() {
		return isFamiliaMonoparental;
	}

	public void setIsFamiliaMonoparental(Boolean isFamiliaMonoparental) {
		this.isFamiliaMonoparental = isFamiliaMonoparental;
	}

	public Boolean getIsFamiliaCompleta() {
		return isFamiliaCompleta;
	}

	public void setIsFamiliaCompleta(Boolean isFamiliaCompleta) {
		this.isFamiliaCompleta = isFamiliaCompleta;
	}

	public Boolean getIsPartMultiple() {
		return isPartMultiple;
	}

	public void setIsPartMultiple(Boolean isPartMultiple) {
		this.isPartMultiple = isPartMultiple;
	}

	public Boolean getHasIngressosLaborals() {
		return hasIngressosLaborals;
	}

	public void setHasIngressosLaborals(Boolean hasIngressosLaborals) {
		this.hasIngressosLaborals = hasIngressosLaborals;
	}

	public Long getPromigIngressosMensuals() {
		return promigIngressosMensuals;
	}

	public void setPromigIngressosMensuals(Long promigIngressosMensuals) {
		this.promigIngressosMensuals = promigIngressosMensuals;
	}

	public Long getSubvencioAjut() {
		return subvencioAjut;
	}

	public void setSubvencioAjut(Long subvencioAjut) {
		this.subvencioAjut = subvencioAjut;
	}

	public Long getProcedencia() {
		return procedencia;
	}

	public void setProcedencia(Long procedencia) {
		this.procedencia = procedencia;
	}

	public Long getEntitatDerivadora() {
		return entitatDerivadora;
	}

	public void setEntitatDerivadora(Long entitatDerivadora) {
		this.entitatDerivadora = entitatDerivadora;
	}

	public String getContacteEntitatDerivadora() {
		return contacteEntitatDerivadora;
	}

	public void setContacteEntitatDerivadora(String contacteEntitatDerivadora) {
		this.contacteEntitatDerivadora = contacteEntitatDerivadora;
	}

	public String getDirEntitatDerivadora() {
		return dirEntitatDerivadora;
	}

	public void setDirEntitatDerivadora(String dirEntitatDerivadora) {
		this.dirEntitatDerivadora = dirEntitatDerivadora;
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

	public HashMap<Long, String> getListZonas() {
		return listZonas;
	}

	public void setListZonas(HashMap<Long, String> listZonas) {
		this.listZonas = listZonas;
	}

	public HashMap<Long, String> getListRegimsVivenda() {
		return listRegimsVivenda;
	}

	public void setListRegimsVivenda(HashMap<Long, String> listRegimsVivenda) {
		this.listRegimsVivenda = listRegimsVivenda;
	}

	public HashMap<Long, String> getListEstatsCivils() {
		return listEstatsCivils;
	}

	public void setListEstatsCivils(HashMap<Long, String> listEstatsCivils) {
		this.listEstatsCivils = listEstatsCivils;
	}

	public HashMap<Long, String> getListEstudis() {
		return listEstudis;
	}

	public void setListEstudis(HashMap<Long, String> listEstudis) {
		this.listEstudis = listEstudis;
	}

	public HashMap<Long, String> getListProcedencia() {
		return listProcedencia;
	}

	public void setListProcedencia(HashMap<Long, String> listProcedencia) {
		this.listProcedencia = listProcedencia;
	}

	public HashMap<Long, String> getListEntitats() {
		return listEntitats;
	}

	public void setListEntitats(HashMap<Long, String> listEntitats) {
		this.listEntitats = listEntitats;
	}

	public HashMap<Long, String> getListSubvencions() {
		return listSubvencions;
	}

	public void setListSubvencions(HashMap<Long, String> listSubvencions) {
		this.listSubvencions = listSubvencions;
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

	public Long getAltresFamiliars() {
		return altresFamiliars;
	}

	public void setAltresFamiliars(Long altresFamiliars) {
		this.altresFamiliars = altresFamiliars;
	}

	/**
	 * A second spelling of the hasIngressosLaborals property. Both this pair and
	 * getHasIngressosLaborals/setHasIngressosLaborals read and write the same field.
	 */
	public Boolean getHasIngresosLaborals() {
		return hasIngressosLaborals;
	}

	public void setHasIngresosLaborals(Boolean hasIngresosLaborals) {
		this.hasIngressosLaborals = hasIngresosLaborals;
	}

	public Long getIngressos() {
		return ingressos;
	}

	/**
	 * mapMare copies ingressos into the Mare, and reduceMare fills it back, so it survives an
	 * edit.
	 */
	public void setIngressos(Long ingressos) {
		this.ingressos = ingressos;
	}

	public Long getProgramaSubvencio() {
		return programaSubvencio;
	}

	public void setProgramaSubvencio(Long programaSubvencio) {
		this.programaSubvencio = programaSubvencio;
	}

	/**
	 * tipusEntitatDerivadora, not procedencia, is the field mapMare stores and reduceMare
	 * restores.
	 */
	public Long getTipusEntitatDerivadora() {
		return tipusEntitatDerivadora;
	}

	public void setTipusEntitatDerivadora(Long tipusEntitatDerivadora) {
		this.tipusEntitatDerivadora = tipusEntitatDerivadora;
	}
}
