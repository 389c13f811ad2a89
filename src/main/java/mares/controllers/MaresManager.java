/*
 * Stores mother records in ficha_mare and lists them joined with contact data. Listing methods run
 * a native query through executeQueryList. transfornToViewMare then fetches each mother's contact
 * by dni from CalvirenManager, merges both into a ViewMare, and drops mothers with no contact. A
 * mother counts as active while dataFinalitzacioAjut is null; donarDeBaixaMare sets it to today's
 * date, which moves her from listActives to listNoActives. Adds, updates and that discharge pass
 * an operation code and the id to Utils.addOperacio after the commit.
 */
package mares.controllers;

import beans.Contacte;
import beans.Mare;
import beans.views.ViewMare;

import calviren.controllers.CalvirenManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.Utils;

public class MaresManager extends HibernateUtil{
	
	public Mare addMare(Mare mare){
		
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			session.save(mare);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		
		// Reached only after a successful commit, because a HibernateException is rethrown after
		// the rollback.
		Utils.addOperacio(1L, mare.getId().toString());
		return mare;
	}
	
	public Mare updateMare(Mare mare){
		
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			session.update(mare);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		
		Utils.addOperacio(3L, mare.getId().toString());
		return mare;
	}
	
	public Mare donarDeBaixaMare(Long id){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		Mare mare=(Mare)session.load(Mare.class, id);
		// The end date is stored as a yyyy-MM-dd string of the current day, the same form
		// mergeMareContacte reads back.
		SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
		String date = dt.format(Calendar.getInstance().getTime());
		mare.setDataFinalitzacioAjut(date);
		if(mare !=null){
			session.update(mare);
		}
		session.getTransaction().commit();
		Utils.addOperacio(2L, mare.getId().toString());
		return mare;
	}
	
	/**
	 * Updates the record like updateMare does, but passes no operation code to Utils.addOperacio.
	 */
	public Mare actualitzarMare(Mare mare){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		if(mare != null){
			session.update(mare);
		}
		session.getTransaction().commit();		
		return mare;		
	}
	
	/**
	 * Builds the where clause from an optional id and a list of contacts. Each clause ends in "
	 * AND", and each clause's leading space joins it to "where", since that word has no trailing
	 * space.
	 */
	public List<ViewMare> listViewMare(Long id, List<Contacte> contactes){	
		List<Object> params = new ArrayList<Object>();
		
		StringBuffer wh = new StringBuffer();
		if (id!=null&&!"".equals(id)) {
			wh.append(" idMare=").append(id).append(" AND");
		}
		if (contactes != null && !contactes.isEmpty()) {
			String str = "";
			for (Contacte d : contactes) {
				if (d.getDni() != null && !"".equals(d.getDni())) {
					// One placeholder per contact with a non-empty dni, bound in list order. With no
					// such contact the list is NULL, which matches no mare.
					str += ",?";
					params.add(d.getDni());
				}
			}
			wh.append(" dni IN (").append(str.isEmpty() ? "NULL" : str.substring(1)).append(") AND");
		}
		if (wh.length() >0) {
			// Cutting four characters drops the last " AND". For example, id 7 alone gives "
			// idMare=7 AND", which becomes "select * from ficha_mare where idMare=7". With neither
			// filter the result is null.
			String condicio = wh.toString().substring(0, wh.length() - 4);
			List<Mare> listMare = executeQueryList("select * from ficha_mare where".concat(condicio), params);
			return transfornToViewMare(listMare);
		}
		return null;
	}	
	
	
	public List<Mare> listMare(Long id){	
		return executeQueryList("select * from ficha_mare  where idMare="+ id);
	}
	
	public List<ViewMare> listTotes(){
		return transfornToViewMare(executeQueryList("select * from ficha_mare"));
	}
	
	public List<ViewMare> listActives(){
		return transfornToViewMare(executeQueryList("select * from ficha_mare where dataFinalitzacioAjut is null"));
	}
	
	public List<ViewMare> listNoActives(){
		return transfornToViewMare(executeQueryList("select * from ficha_mare where dataFinalitzacioAjut is not null"));
	}
	
	public List<Mare> executeQueryList(String q) {
		return executeQueryList(q, Collections.emptyList());
	}
	
	// Runs the native query binding the given values to its positional parameters.
	private List<Mare> executeQueryList(String q, List<?> params) {
		// Each call begins and commits a transaction. When the query throws a HibernateException
		// the transaction is rolled back and the result is null.
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		List<Mare> mares = null;
		try {
			SQLQuery query = session.createSQLQuery(q);
			for (int i = 0; i < params.size(); i++) {
				query.setParameter(i, params.get(i));
			}
			mares = (List<Mare>) query.addEntity(Mare.class).list();
			session.getTransaction().commit();
		} catch (HibernateException e) {

			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return mares;
	}
	
	private List<ViewMare> transfornToViewMare(List<Mare> mares) {
		CalvirenManager contacteController = new CalvirenManager();
		List<ViewMare> list = new ArrayList<ViewMare>();
		
		for (Mare m : mares) {
			// The contact is looked up by dni only, with one call per mother.
			Contacte c =contacteController.getContacte(null, m.getDni());
			if(c!= null){
				ViewMare vm = mergeMareContacte(m, c);
				list.add(vm);
			}			
		}
		return list;
	}
	
	private ViewMare mergeMareContacte(Mare m, Contacte c) {
		ViewMare vm = new ViewMare();
		vm.setId(m.getId());
		vm.setCognoms(c.getCognoms());
		vm.setDataAlta(Utils.formatDate(m.getDataAlta(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
		
		vm.setDataBaixa(Utils.formatDate(m.getDataFinalitzacioAjut(), "yyyy-MM-dd", "dd/MM/yyyy"));
		// A mother with no end date gets a null discharge date, whatever formatDate returns for
		// null.
		if(m.getDataFinalitzacioAjut()== null){
			vm.setDataBaixa(null);
		}
		vm.setDataFinalitzacioAjut(Utils.formatDate(m.getDataFinalitzacioAjut(), "yyyy-MM-dd", "dd/MM/yyyy"));
		vm.setDataFinalitzacioPrevistaAjut(Utils.formatDate(m.getDataFinalitzacioPrevistaAjut(), "yyyy-MM-dd",
				"dd/MM/yyyy"));
		vm.setDataNaixamentNado(Utils.formatDate(m.getDataNaixamentNado(), "yyyy-MM-dd", "dd/MM/yyyy"));
		vm.setDni(m.getDni());
		vm.setNom(c.getNom());
		// The mobile number comes from mobil, else from telefon, else it is an empty string.
		if (c.getMobil() != null && !"".equals(c.getMobil())) {
			vm.setMobil(c.getMobil());
		} else if (c.getTelefon() != null && !"".equals(c.getTelefon())) {
			vm.setMobil(c.getTelefon());
		} else
			vm.setMobil("");
		
		// Any exception while computing the age shows as "--".
		try{
		vm.setEdad(String.valueOf(Utils.calcularEdad(c.getDataNaixement())));
		}catch(Exception e){
			vm.setEdad("--");
		}
		return vm;
	}
}
