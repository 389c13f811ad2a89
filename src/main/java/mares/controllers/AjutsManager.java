/*
 * Reads aid rows from fm_ajuts by mother, by aid id or by a combined filter, and writes them
 * through add, delete and marcarComEntregat. Queries go through executeQueryList, which maps
 * native rows onto AjutsMare. The list methods that return views pass those rows through
 * transfornToViewAjut, which names each aid type and reformats its date. Each write commits first
 * and only then passes an operation code and the aid id to Utils.addOperacio.
 */
package mares.controllers;

import beans.AjutsMare;
import beans.views.ViewAjut;
import beans.views.ViewMare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Transaction;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.TaulesMestresManager;
import utils.Utils;

/**
 * Data access for aid records in fm_ajuts. Every method opens its own transaction on the factory's
 * current session and commits it before returning, or rolls it back when it fails.
 */
public class AjutsManager extends HibernateUtil {

	/**
	 * Returns views, so rows whose type has no name in the master table are left out of the
	 * result.
	 */
	public List<ViewAjut> listAjutsXMAre(Long idMare) {
		List<AjutsMare> ajutsMares = executeQueryList("select * from fm_ajuts where fk_mare=" + idMare);
		return transfornToViewAjut(ajutsMares);
	}

	public List<AjutsMare> listAjuts(Long idAjut) {
		return executeQueryList("select * from fm_ajuts where idAjut=" + idAjut);
	}

	public List<AjutsMare> executeQueryList(String q) {
		return executeQueryList(q, Collections.emptyList());
	}

	// Runs the native query binding the given values to its positional parameters.
	private List<AjutsMare> executeQueryList(String q, List<?> params) {
		// Each call begins and commits a transaction. When the query throws a HibernateException
		// the transaction is rolled back and the result is null.
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		List<AjutsMare> ajutsMares = null;
		try {
			SQLQuery query = session.createSQLQuery(q);
			for (int i = 0; i < params.size(); i++) {
				query.setParameter(i, params.get(i));
			}
			ajutsMares = (List<AjutsMare>) query.addEntity(AjutsMare.class).list();
			session.getTransaction().commit();
		} catch (HibernateException e) {

			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return ajutsMares;
	}

	/**
	 * Loads the type-name map once per call. An aid whose type id is not a key of that map is
	 * dropped, so the result can be shorter than the input.
	 */
	public List<ViewAjut> transfornToViewAjut(List<AjutsMare> ajutMare) {
		HashMap<Long, String> tipusAjuts = new TaulesMestresManager().listTipusAjuts();
		List<ViewAjut> list = new ArrayList<ViewAjut>();

		for (AjutsMare am : ajutMare) {
			String tAjut = tipusAjuts.get(am.getIdTipusAjut());
			if (tAjut != null) {
				ViewAjut vm = mergeAjutMare(am, tAjut);
				list.add(vm);
			}
		}
		return list;
	}

	private ViewAjut mergeAjutMare(AjutsMare ajutMare, String tipusAjut) {
		ViewAjut va = new ViewAjut();

		va.setIdAjut(ajutMare.getIdAjut());
		va.setIdMare(ajutMare.getIdMare());
		// Stored dates come as yyyy-MM-dd and are shown as dd/MM/yyyy.
		va.setData(Utils.formatDate(ajutMare.getData(), "yyyy-MM-dd", "dd/MM/yyyy"));
		va.setTipusAjut(tipusAjut);
		va.setIsEntregat(Utils.formatBoolean(ajutMare.getIsEntregat()));
		return va;
	}

	public AjutsMare add(AjutsMare ajut) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			session.save(ajut);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		
		// Reached only after a successful commit, because a HibernateException is rethrown after
		// the rollback. The id is read from the object that save has just stored.
		Utils.addOperacio(4L, ajut.getIdAjut().toString());
		return ajut;
	}

	public boolean delete(AjutsMare ajut) {
		Transaction tx = null;
		try {
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			tx = session.beginTransaction();
			session.delete(ajut);
			session.getTransaction().commit();
			Utils.addOperacio(5L, ajut.getIdAjut().toString());
			return true;
		} catch (Exception e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			return false;
		}
	}
	
	public boolean marcarComEntregat(AjutsMare ajut){
		Transaction tx = null;
		try {
			ajut.setIsEntregat(true);
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			tx = session.beginTransaction();
			session.update(ajut);
			session.getTransaction().commit();
			
			Utils.addOperacio(6L, ajut.getIdAjut().toString());
			return true;
		} catch (Exception e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			return false;
		}
	}

	/**
	 * Builds a where clause from the optional filters, each ending in " AND ". Dates are bound as
	 * parameters in the order they are added, while mother ids and the type id are written into
	 * the text.
	 */
	public List<ViewAjut> listAjuts(List<ViewMare> mares, String dIni, String dFi, Long t) {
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
			// Ids are quoted and joined with a leading comma, which substring(1) drops, so ids 3
			// and 8 give fk_mare IN ('3','8').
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
			wh.append("fk_tipusAjut=").append(t).append(" AND ");
		}

		if (wh.length() > 0) {
			// Cutting the last four characters removes the trailing "AND ", so "data>=? AND "
			// becomes "data>=? ". With no filter at all the method returns null rather than every
			// row.
			q = wh.toString().substring(0, wh.length() - 4);
			return transfornToViewAjut(executeQueryList("select * from fm_ajuts where ".concat(q), params));
		}
		return null;
	}
}
