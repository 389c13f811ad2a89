/*
 * Struts action that shows, adds and deletes history entries for the record chosen by idMare.
 * prepare fills displayMare and listHistorial for that id, and both addHistorial and
 * deleteHistorial call it after they change data so the same page is reloaded. addHistorial checks
 * the form fields through val, turns the date text into the stored pattern and saves through
 * HistorialManager. deleteHistorial first reads idMare from the stored entry, because the delete
 * request only carries idHistorial. Results go back to the page as action messages or errors, and
 * the returned SUCCESS or ERROR string picks the result page.
 */
package mares.actions;

import beans.HistorialMare;
import beans.views.ViewHistorial;
import beans.views.ViewMare;

import com.opensymphony.xwork2.ActionSupport;

import java.util.List;

import mares.controllers.HistorialManager;
import mares.controllers.MaresManager;

import utils.Utils;

public class HistorialMaresAction extends ActionSupport {

	private static final long serialVersionUID = 1L;
	
	private HistorialManager historialController = new HistorialManager();
	private MaresManager maresController = new MaresManager();
	
	private List<ViewHistorial> listHistorial;
	
	private Long idMare;
	private String data;
	private String comentari;
	private Long idHistorial;
	private String displayMare;
	
	/**
	 * Only a positive idMare loads anything; a null or zero id returns ERROR and leaves the name
	 * and list unset. The name comes from the first row that listViewMare returns.
	 */
	public String prepare(){
		
		if(this.getIdMare() != null && this.getIdMare() > 0){
			
			//Mostram la mare seleccionada
			ViewMare vm = this.maresController.listViewMare(this.getIdMare(), null).get(0);
			// Concatenation turns a null name or surname into the text "null" instead of throwing.
			this.setDisplayMare(vm.getNom() + " " + vm.getCognoms());
			
			//Filtram la llista UNA vegada enlaçat el id
			this.listHistorial = this.historialController.listHistorialXMAre(this.getIdMare());
			
		}else return ERROR; 
		
		return SUCCESS;
	}
	
	public String addHistorial(){
		try{
			// When validation fails, prepare still runs so the form page keeps the name and list,
			// but its own result is ignored.
			if(!this.val()){
				this.prepare();
				return ERROR;
			}
	
			HistorialMare historial = new HistorialMare(); 
			
			historial.setIdMare(this.getIdMare());
			// Changes the entered day/month/year text into year-month-day order before saving.
			historial.setData(Utils.formatDate(this.getData(), "dd/MM/yyyy", "yyyy-MM-dd"));
			historial.setComentari(this.getComentari());
			
			HistorialMare hm = this.historialController.add(historial);
			this.addActionMessage("Historial amb id " + hm.getIdHistorial() + " gravat correctament.");
			this.prepare();
			return SUCCESS;
			
		}catch(Exception e){
			this.addActionError("S'ha produit un error: " + e.getMessage());
		}
		this.prepare();
		return ERROR;
	}

	public String deleteHistorial(){
		
		try{
			Long idHistorial = this.getIdHistorial();
			
			List<HistorialMare> l = this.historialController.listHistorial(idHistorial);
			
			// idMare is set from the entry before the size check so that prepare can reload the
			// list in both branches. An empty result makes get(0) throw, which the catch turns
			// into ERROR.
			this.setIdMare(l.get(0).getIdMare());
			
			if(1 == l.size()){
				
				if(!this.historialController.delete(l.get(0)))
					this.addActionError("No s'ha pogut eliminar l'Historial amb Id " + l.get(0).getIdHistorial());
				else
					this.addActionMessage("Historial amb Id " + l.get(0).getIdHistorial() + " eliminat correctament.");
				
			}else
				this.addActionError("Error de persistencia. S'ha trobat més d'un Historial amb iguals Ids... possis en contacte amb el departament de informàtica!");
			
			this.prepare();
			return SUCCESS;
			
		}catch(Exception e){
			this.addActionError("S'ha produit un error: " + e.getMessage());
		}
		return ERROR;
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

	public String getComentari() {
		return comentari;
	}

	public void setComentari(String comentari) {
		this.comentari = comentari;
	}

	public String getDisplayMare() {
		return displayMare;
	}

	public void setDisplayMare(String displayMare) {
		this.displayMare = displayMare;
	}
	
	/**
	 * All field problems are collected in one pass. An empty result from formatDate counts as a
	 * malformed date. hasActionErrors also counts errors that were added earlier in the same
	 * request.
	 */
	private boolean val(){
		if(Utils.isNullOrEmpty(this.data))
			this.addActionError("El camp 'Data' es buid");
		else if("".equals(Utils.formatDate(this.data, "dd/MM/yyyy", "yyyy-MM-dd")))
			this.addActionError("El camp 'Data' es buid o està mal format (dd/mm/aaaa)");
		
		if(Utils.isNullOrEmpty(this.comentari))
			this.addActionError("El camp 'Comentari' es buid");
		
		if(hasActionErrors())
			return false;
		
		return true;
	}

	public List<ViewHistorial> getListHistorial() {
		return listHistorial;
	}

	public void setListHistorial(List<ViewHistorial> listHistorial) {
		this.listHistorial = listHistorial;
	}

	public Long getIdHistorial() {
		return idHistorial;
	}

	public void setIdHistorial(Long idHistorial) {
		this.idHistorial = idHistorial;
	}	
	
}
