/*
 * Backs a user search form. prepare fills the blocked-state options, with key 1 for yes and key 2
 * for no. cercar reads the bound filter fields and turns blank text into null. It then maps the
 * option key to the manager's blocked flag, asks UsuarisManager for matching users, and wraps each
 * one as a ViewUsuari in listUsuaris for the view. The framework fills the filter fields through
 * the setters, so cercar must run after they are set.
 */
package pelvelia.actions;

import beans.Usuari;
import beans.views.ViewUsuari;

import com.opensymphony.xwork2.Action;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import login.controllers.UsuarisManager;

import utils.Utils;

public class CercarUsuarisAction extends ActionSupport {
	
	private static final long serialVersionUID = 1L;
	
	private UsuarisManager usuarisController;
	
	private List<ViewUsuari> listUsuaris;
	
	/**
	 * Option labels for the blocked-state choice, keyed by the same values cercar checks in
	 * isBloquejat; prepare rebuilds the map on each call.
	 */
	private HashMap<Long,String> listBloquejat = new HashMap<Long,String>();
	
	private Long id;
	private String login;
	private String nom;
	private String cognoms;
	private Long isBloquejat;
	
	public CercarUsuarisAction () {
		this.usuarisController = new UsuarisManager();
	}
	
	public String prepare () {
		this.listBloquejat = new HashMap<Long,String>();
		listBloquejat.put(1L, "Si");
		listBloquejat.put(2L, "No");
		return Action.SUCCESS;
	}
	
	public String execute () {
		return Action.SUCCESS;
	}
	
	public String cercar () {
		
		// Empty strings become null, so the manager receives null for each text filter left blank;
		// id is passed through unchanged, null included.
		String l = this.login;
		if (Utils.isNullOrEmpty(this.login)) l = null;
		String n = this.nom;
		if (Utils.isNullOrEmpty(this.nom)) n = null;
		String c = this.cognoms;
		if (Utils.isNullOrEmpty(this.cognoms)) c = null;
		// Option 1 becomes "1" and option 2 becomes "0". Any other key, or none, leaves b null, so blocked
		// state is sent unset.
		String b = null;
		if (Long.valueOf(1L).equals(this.isBloquejat)) b = "1";
		if (Long.valueOf(2L).equals(this.isBloquejat)) b = "0";
		
		List<Usuari> usuaris = this.usuarisController.cercarUsuaris(this.id, l, n, c, b);
		this.listUsuaris = this.transformToViewUsuari(usuaris);
		return Action.SUCCESS;
	}
	
	/**
	 * Keeps the manager's order and size; an empty result gives an empty list.
	 */
	private List<ViewUsuari> transformToViewUsuari (List<Usuari> list) {
		
		List<ViewUsuari> listViewUsuari = new ArrayList<ViewUsuari>();
		for (Usuari u: list) {
			listViewUsuari.add(new ViewUsuari(u));
		}
		return listViewUsuari;
	}
	
	public List<ViewUsuari> getListUsuaris() {
		return this.listUsuaris;
	}
	public void setListUsuaris (List<ViewUsuari> listUsuaris) {
		this.listUsuaris = listUsuaris;
	}

	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public String getLogin() {
		return this.login;
	}
	public void setLogin (String login) {
		this.login = login;
	}

	public String getNom() {
		return this.nom;
	}
	public void setNom (String nom) {
		this.nom = nom;
	}

	public String getCognoms() {
		return this.cognoms;
	}
	public void setCognoms (String cognoms) {
		this.cognoms = cognoms;
	}

	public Long getIsBloquejat() {
		return this.isBloquejat;
	}
	public void setIsBloquejat(Long isBloquejat) {
		this.isBloquejat = isBloquejat;
	}

	public HashMap<Long, String> getListBloquejat() {
		return this.listBloquejat;
	}
	public void setListBloquejat(HashMap<Long, String> listBloquejat) {
		this.listBloquejat = listBloquejat;
	}
}
