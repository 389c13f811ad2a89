package veldevia.actions;

import beans.Donacio;
import beans.views.ViewDonant;

import com.opensymphony.xwork2.ActionSupport;

import calviren.controllers.CalvirenManager;

import veldevia.controllers.DonacionsManager;
import veldevia.controllers.VeldeviaManager;

import java.util.HashMap;
import java.util.List;

import utils.TaulesMestresManager;
import utils.Utils;

/**
 * Acció per afegir o modificar una donació cap a un donant ja existent
 *
 */
public class DonacioAction extends ActionSupport{

	private static final long serialVersionUID = 4819443780762848163L;
	private CalvirenManager calvirenController = new CalvirenManager();
	private TaulesMestresManager mestresController = new TaulesMestresManager();
	private DonacionsManager donacionsController = new DonacionsManager();
	private VeldeviaManager veldeviaController = new VeldeviaManager();
	
	//variables per aux
	private HashMap<Long,String> listTipus;
	
	//variables per mapejar
	private Long idDonacio;
	private Long idDonant;
	private String nom;
	private String cognoms;
	private String data;
	private Long idTipus;
	private String imp;
	private Boolean isRebut;
	private Boolean isPeriodic;
	private String observacions;
	
	private Boolean isModificacio;

	/**
	 * Operació per cridar abans del edit per omplir el List del combo
	 * i poder modificar la donació. Campos del DTO ViewDonant
	 * @return
	 */
	public String prepare(){
		//carreguem tipus de donacio
		listTipus = mestresController.listTipusDonacions();
		
		//si es modificacio
		reduce(isModificacio());
		
		return "success";
	}

	/**
	 * In modification mode the donation is looked up by idDonacio and its donor is taken from it.
	 * Otherwise the donor is loaded directly from idDonant. Each lookup uses get(0), so an empty
	 * result list throws instead of leaving the fields null.
	 */
	private void reduce(Boolean isMod) {
		if(isMod){
			//obtenim el Donant
			ViewDonant don = veldeviaController.listViewDonant(donacionsController.listDonacions(idDonacio).get(0).getIdDonant(), null).get(0);
			setIdDonant(don.getIdDonant());
			setNom(don.getNom());
			setCognoms(don.getCognoms());
			
			//emplenem la donacio
			Donacio don_aux = donacionsController.listDonacions(idDonacio).get(0);
			setIdDonacio(idDonacio);
			// Stored dates use yyyy-MM-dd HH:mm:ss and the form uses dd/MM/yyyy HH:mm:ss.
			// mapDonacio() applies the reverse conversion, so both patterns must change together.
			setData(Utils.formatDate(don_aux.getData(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss"));
			setImp(Utils.floatToString(don_aux.getImporte()));
			setIdTipus(don_aux.getIdTipusDonacio());
			setObservacions(don_aux.getObservacions());
			setIsRebut(don_aux.getIsRebut());
			setIsPeriodic(don_aux.getIsPeriodica());
		}else{
			//obtenim el Donant
			ViewDonant don = veldeviaController.listViewDonant(getIdDonant(), null).get(0);
			setIdDonant(don.getIdDonant());
			setNom(don.getNom());
			setCognoms(don.getCognoms());
		}
	}
	
	/**
	 * Mètode que persisteix la Donació
	 */
	public String save(){
		//si només arriba la data (dd/MM/yyyy) hi afegim l'hora
		if(!Utils.isNullOrEmpty(data) && 10==data.length())
			data += " 00:00:00";
		
		//Valida el camps a guardar
		if(!val()) {
			// Padding a 10-character dd/MM/yyyy date with " 00:00:00" must come before val(). Both
			// val() and mapDonacio() parse only the full dd/MM/yyyy HH:mm:ss pattern. val() has
			// already added the action errors to show, on the form, whose type list is loaded here.
			listTipus = mestresController.listTipusDonacions();
			return "error";
		} else {

			//mapejem el donacio
			Donacio d = mapDonacio();
			//obtenim el donant
			ViewDonant don = veldeviaController.listViewDonant(d.getIdDonant(), null).get(0);
			
			//si es modificacio guardem
			if(isModificacio()){
				//guardem el mapDonacio
				d = donacionsController.update(d);
				// The message uses the id from the entity returned by the manager, not the one
				// that was sent.
				addActionMessage("S'ha actualitzat la donació amb id "+d.getIdDonacio() +" pel donant "+ don.getNom() + " " + don.getCognoms());
			}else{
				//guardem el donant persistence
				d = donacionsController.add(d);
				addActionMessage("S'ha creat la donació amb id "+d.getIdDonacio() +" pel donant "+ don.getNom() + " " + don.getCognoms());
			}
			//guardem l'id de la donacio
			setIdDonacio(d.getIdDonacio());
		}
		// After a create, idDonacio holds the new id, so isModificacio() is true for any later
		// call on this instance.
		return "success";
	}

	/**
	 * Mètode per mapajar el DTO a objecte persistencia
	 * @return
	 */
	private Donacio mapDonacio() {
		// The id is set only when modifying. On a create it stays null and add() receives a
		// donation without id.
		Donacio d = new Donacio();
		//S'ha de mapejar a nivell de persistencia
		//en el cas que sigui modificacio tmb
		if(isModificacio())
			d.setIdDonacio(idDonacio);
		d.setData(Utils.formatDate(data, "dd/MM/yyyy HH:mm:ss","yyyy-MM-dd HH:mm:ss"));
		d.setIdDonant(idDonant);
		d.setIdTipusDonacio(idTipus);
		// A value that toFloat turns into 0 is rejected by val() before this point.
		d.setImporte(Utils.toFloat(imp));
		d.setIsPeriodica(isPeriodic);
		d.setIsRebut(isRebut);
		d.setObservacions(observacions);
		return d;
	}
	
	/**
	 * Marca una donació com a "rebuda".
	 * @return
	 */
	public String marcarRebutDonacio() {
		// The manager's boolean result alone decides between "success" and "error".
		if(donacionsController.marcarComRebut(idDonacio)){
			addActionMessage("La donació "+idDonacio+" s'ha marcat com a rebuda correctament!");
			return "success";
		}else{
			addActionError("No s'ha pogut marcar com a rebuda la donació amb id "+idDonacio);
			return "error";
		}
		
	}
	
	/**
	 * Elimina una donació
	 * 
	 * @return
	 */
	public String deleteDonacio() {
		// Any list size other than 1, including an empty list, takes the error-message branch.
		// Delete failures are reported as action errors but still return "success". Only an
		// exception gives "error".
		try {
			List<Donacio> l = donacionsController.listDonacions(getIdDonacio());
			if (1==l.size()) {
				if (!donacionsController.delete(l.get(0))) addActionError("No s'ha pogut eliminar la Donació amb Id "+l.get(0).getIdDonacio());
				else addActionMessage("Donació amb Id "+l.get(0).getIdDonacio()+" eliminat correctament.");
			} else addActionError("Error de persistencia. S'ha trobat més d'una Donació amb iguals Ids... possis en contacte amb el departament de informàtica!");	
			return "success";
		} catch (Exception e) {
			addActionError("S'ha produit un error: " + e.getMessage());
			return "error";
		}	
	}
	
	/**
	 * Mètode de validació dels camps
	 * @return
	 */
	private boolean val(){
		// Every check runs, so the user sees all problems at once rather than just the first. A
		// result of "" from formatDate is taken as an unparseable date.
		if(Utils.isNullOrEmpty(data))
			addActionError("El camp 'Data' es buid");
		else if("".equals(Utils.formatDate(data, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss")))
			addActionError("El camp 'Data' es buid o està mal format (dd/mm/aaaa)");
		// A type id of 0 or less means nothing was selected in the combo.
		if(0L >= idTipus)
			addActionError("S'ha de seleccionar un Tipus de Donació");
		// Only an amount of exactly zero is rejected here. Negative amounts pass this check.
		if(0.0f == Utils.toFloat(imp))
			addActionError("El import introduit no es correcte.");
		if(hasActionErrors())
			return false;
		return true;
	}
	
	
	/*
	 *  ******************************
	 *  SETTERS I GETTERS
	 *  ******************************
	 */
	
	public HashMap<Long, String> getListTipus() {
		return listTipus;
	}

	public void setListTipus(HashMap<Long, String> listTipus) {
		this.listTipus = listTipus;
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

	public Long getIdTipus() {
		return idTipus;
	}

	public void setIdTipus(Long idTipus) {
		this.idTipus = idTipus;
	}

	public String getImp() {
		return imp;
	}

	public void setImp(String imp) {
		this.imp = imp;
	}

	public Boolean getIsRebut() {
		return isRebut;
	}

	public void setIsRebut(Boolean isRebut) {
		this.isRebut = isRebut;
	}

	public Boolean getIsPeriodic() {
		return isPeriodic;
	}

	public void setIsPeriodic(Boolean isPeriodic) {
		this.isPeriodic = isPeriodic;
	}

	/**
	 * Modification mode depends only on idDonacio being non-null. The isModificacio field set
	 * below is not consulted.
	 */
	private boolean isModificacio() {
		if(getIdDonacio() != null && !"".equals(getIdDonacio()))
			return true;
		else
			return false;
	}

	/**
	 * The first 15 characters are skipped, and the rest is parsed as an id. If the value contains
	 * "true", that id is the donation's; otherwise it is the donor's. A value shorter than 15
	 * characters throws.
	 */
	public void setIsModificacio(String isModificacio) {
		if(isModificacio.contains("true")){
			this.isModificacio = true;
			idDonacio = Utils.toLong(isModificacio.substring(15));
		}else{
			this.isModificacio = false;
			idDonant = Utils.toLong(isModificacio.substring(15));
		}
	}
	public Boolean getIsModificacio() {
		return isModificacio;
	}

	public String getObservacions() {
		return observacions;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}
}
