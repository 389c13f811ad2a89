/*
 * Manages attendance rows in fm_assistencies: lookups by mother, by id or by a filter of mothers,
 * date range and attended flag, plus add, marcarComAssistit and delete. Reads go through
 * executeQueryList, which maps native rows onto AssistenciaMare inside its own transaction. The
 * view methods pass those rows through transfornToViewAssistencia to format the date and the
 * attended flag. Writes commit before passing an operation code and the record id to
 * Utils.addOperacio; add rethrows a failure, while the other two report it as false.
 */
package mares.controllers;

import beans.AssistenciaMare;
import beans.views.ViewAssistenciaMare;
import beans.views.ViewMare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Transaction;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.Utils;

public class AssistenciaMaresManager extends HibernateUtil {
	
	public List<ViewAssistenciaMare> listAssistenciaXMare(Long idMare){
		List<AssistenciaMare> assistenciesMares = executeQueryList("select * from fm_assistencies where fk_mare="+ idMare);
		return transfornToViewAssistencia(assistenciesMares);
	}
	
	
	public List<AssistenciaMare> listAssistencia(Long idAssistencia){		
		return executeQueryList("select * from fm_assistencies where idAssistencia="+ idAssistencia);
	}
	
	/**
	 * Same lookup as listAssistencia(Long), but it returns formatted views instead of entities.
	 */
	public List<ViewAssistenciaMare> listViewAssistencia(Long idAssistencia){		
		List<AssistenciaMare> assistenciesMares = executeQueryList("select * from fm_assistencies where idAssistencia="+ idAssistencia);
		return transfornToViewAssistencia(assistenciesMares);
	}
	
	
	/**
	 * Filters are joined with " AND " in a fixed order: mothers, start date, end date, flag. The
	 * placeholders are bound in the order their values were added to params.
	 */
	public List<ViewAssistenciaMare> listAssistencia(List<ViewMare> mares, String dIni, String dFi, String t) {
		String q;
		List<Object> params = new ArrayList<Object>();
		
		StringBuffer wh = new StringBuffer();
		if (mares != null && !mares.isEmpty()) {
			String str = "";
			for (ViewMare m : mares) {
				if (m.getId() != null && !"".equals(m.getId())) {
					str += ",'" + m.getId() + "'";
				}
			}
			// Quoted ids are joined by commas and substring(1) drops the leading comma, so ids 4
			// and 9 give fk_mare IN ('4','9').
			wh.append(" fk_mare IN (").append(str.substring(1)).append(") AND ");
		}
		if (dIni != null) {
			wh.append("data>=? AND ");
			params.add(dIni);
		}
		if (dFi != null) {
			wh.append("data<=? AND ");
			params.add(dFi);
		}
		if (t != null) {
			wh.append("isAssistit=? AND ");
			// A case-insensitive true or false becomes a Boolean, so "TRUE" binds Boolean.TRUE.
			// Any other text is bound as the string itself.
			params.add("true".equalsIgnoreCase(t) || "false".equalsIgnoreCase(t) ? Boolean.valueOf(t) : t);
		}

		if (wh.length() > 0) {
			// Dropping the last four characters removes the trailing "AND " and leaves a space.
			// With no filter given the method returns null.
			q = wh.toString().substring(0, wh.length() - 4);
			return transfornToViewAssistencia(executeQueryList("select * from fm_assistencies where ".concat(q), params));
		}
		return null;
	}
	
	public AssistenciaMare add(AssistenciaMare assistencia){
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			session.save(assistencia);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		
		// Runs only after a successful commit, because a HibernateException is rethrown after the
		// rollback.
		Utils.addOperacio(7l, assistencia.getIdAssistencia().toString());
		return assistencia;
	}
	
	public boolean marcarComAssistit(AssistenciaMare assistenciaMare) {
		Transaction tx = null;
		try {
			assistenciaMare.setIsAssistit(true);
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			tx = session.beginTransaction();
			session.update(assistenciaMare);
			session.getTransaction().commit();
			Utils.addOperacio(9l, assistenciaMare.getIdAssistencia().toString());		
			return true;
		} catch (Exception e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			return false;
		}
	}
	public boolean delete(AssistenciaMare assistencia) {
		Transaction tx = null;
		try {
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			tx = session.beginTransaction();
			session.delete(assistencia);
			session.getTransaction().commit();
			Utils.addOperacio(8l, assistencia.getIdAssistencia().toString());
			return true;
		} catch (Exception e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			return false;
		}
	}
	
	public List<AssistenciaMare> executeQueryList(String q) {
		return executeQueryList(q, Collections.emptyList());
	}
	
	// Runs the native query binding the given values to its positional parameters.
	private List<AssistenciaMare> executeQueryList(String q, List<?> params) {
		// Each call begins and commits a transaction. When the query throws a HibernateException
		// the transaction is rolled back and the result is null.
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		List<AssistenciaMare> assistenciaMares = null;
		try {
			SQLQuery query = session.createSQLQuery(q);
			for (int i = 0; i < params.size(); i++) {
				query.setParameter(i, params.get(i));
			}
			assistenciaMares = (List<AssistenciaMare>) query.addEntity(AssistenciaMare.class).list();
			session.getTransaction().commit();
		} catch (HibernateException e) {

			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return assistenciaMares;
	}
	
	private List<ViewAssistenciaMare> transfornToViewAssistencia(List<AssistenciaMare> assistenciaMare) {
		List<ViewAssistenciaMare> list = new ArrayList<ViewAssistenciaMare>();
		for (AssistenciaMare am : assistenciaMare) {
			ViewAssistenciaMare vm = formatAssistenciaMare(am);
			list.add(vm);
		}

		return list;
	}	
	/**
	 * The date is converted to dd/MM/yyyy before it is passed to Utils.isDataAnteriorAvui with
	 * that same pattern.
	 */
	private ViewAssistenciaMare formatAssistenciaMare(AssistenciaMare assistenciaMare) {
		ViewAssistenciaMare va = new ViewAssistenciaMare();
		
		String data = Utils.formatDate(assistenciaMare.getData(), "yyyy-MM-dd", "dd/MM/yyyy");
		
		va.setIdAssistencia(assistenciaMare.getIdAssistencia());
		va.setIdMare(assistenciaMare.getIdMare());
		va.setData(data);
		// When Utils.isDataAnteriorAvui returns true the flag is always shown. Otherwise a true
		// flag is still shown and a false one becomes an empty string.
		if(Utils.isDataAnteriorAvui(data, "dd/MM/yyyy")){
			va.setIsAssistit(Utils.formatBoolean(assistenciaMare.getIsAssistit()));
		}else if(assistenciaMare.getIsAssistit()){
			va.setIsAssistit(Utils.formatBoolean(assistenciaMare.getIsAssistit()));
		}else{
			va.setIsAssistit("");
		}
		va.setComentari(assistenciaMare.getComentari());
		return va;
	}
	
	/**
	 * Returns true when the mother already has at least one attendance row for that exact date
	 * string. The date is bound as the only parameter, while the mother id goes into the query
	 * text.
	 */
	public Boolean isSameMareIDia(Long idMare, String data){
		List<AssistenciaMare> assistenciesMares = executeQueryList("select * from fm_assistencies where fk_mare="+idMare+" and data=?", Arrays.asList(data));
		if(assistenciesMares.size() > 0){
			return true;
		}else{
			return false;
		}
	}
}
