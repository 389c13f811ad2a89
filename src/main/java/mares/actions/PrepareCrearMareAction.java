/*
 * Prepares the create-mother form. execute loads the town and nationality code-to-name maps from
 * TaulesMestresManager, and the getters expose them together with default selections.
 */
package mares.actions;

import com.opensymphony.xwork2.ActionSupport;

import java.util.HashMap;

import utils.TaulesMestresManager;

public class PrepareCrearMareAction extends ActionSupport {

	private static final long serialVersionUID = 1L;
	
	//Llistes
	private HashMap<Long,String> listPoblacions;
	private HashMap<Long,String> listNacionalitats;
	
	//Valors per defecte
	private Long poblacionXDefecte = 0L;
	/**
	 * Default nationality code, kept the same way as the town default.
	 */
	private Long nacionalitatXDefecte = 0L;
	
	//Controllers
	private TaulesMestresManager taulesController = new TaulesMestresManager();
	
	//Mètodes
	@Override
	public String execute(){
		
		// Each call replaces both maps with fresh results from the manager; nothing is cached
		// between requests.
		listPoblacions = taulesController.listPoblacions();
		listNacionalitats = taulesController.listNacionalitats();
		// Always returns SUCCESS; an empty or null map is not checked.
		return SUCCESS;	
	}

	
	//Getters i Setters
	
	public HashMap<Long, String> getListPoblacions() {
		return listPoblacions;
	}

	public void setListPoblacions(HashMap<Long, String> listPoblacions) {
		this.listPoblacions = listPoblacions;
	}


	public Long getPoblacionXDefecte() {
		return poblacionXDefecte;
	}


	public void setPoblacionXDefecte(Long poblacionXDefecte) {
		this.poblacionXDefecte = poblacionXDefecte;
	}


	public HashMap<Long, String> getListNacionalitats() {
		return listNacionalitats;
	}


	public void setListNacionalitats(HashMap<Long, String> listNacionalitats) {
		this.listNacionalitats = listNacionalitats;
	}


	public Long getNacionalitatXDefecte() {
		return nacionalitatXDefecte;
	}


	public void setNacionalitatXDefecte(Long nacionalitatXDefecte) {
		this.nacionalitatXDefecte = nacionalitatXDefecte;
	}
}
