/*
 * Reads and writes history comments in fm_historials: lookups by mother or by history id, plus add
 * and delete. Reads map native rows onto HistorialMare. The per-mother listing turns each row into
 * a ViewHistorial with its date reformatted from yyyy-MM-dd to dd/MM/yyyy. Writes commit before
 * passing an operation code and the history id to Utils.addOperacio.
 */
package mares.controllers;

import beans.HistorialMare;
import beans.views.ViewHistorial;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Transaction;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.Utils;

public class HistorialManager extends HibernateUtil {
	
	public List<ViewHistorial> listHistorialXMAre(Long idMare){
		List<HistorialMare> historialMares = executeQueryList("select * from fm_historials where fk_mare="+ idMare);
		return transfornToViewHistorials(historialMares);
	}
	
	
	public List<HistorialMare> listHistorial(Long idHistorial){		
		return executeQueryList("select * from fm_historials where idHistorial="+ idHistorial);
	}	
	
	public HistorialMare add(HistorialMare historial) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			session.save(historial);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}

		// Only reached after a successful commit, since a HibernateException is rethrown once the
		// transaction is rolled back.
		Utils.addOperacio(10l, historial.getIdHistorial().toString());
		return historial;
	}
	
	public boolean delete(HistorialMare historial) {
		Transaction tx = null;
		try {
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			tx = session.beginTransaction();
			session.delete(historial);
			session.getTransaction().commit();
			Utils.addOperacio(11l, historial.getIdHistorial().toString());
			return true;
		} catch (Exception e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			return false;
		}
	}

	/**
	 * Runs the query text as given, with no bound parameters, in its own transaction. A
	 * HibernateException is printed and rolled back, and the result stays null.
	 */
	public List<HistorialMare> executeQueryList(String q) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		List<HistorialMare> historialMares = null;
		try {
			historialMares = (List<HistorialMare>) session.createSQLQuery(q).addEntity(HistorialMare.class).list();
			session.getTransaction().commit();
		} catch (HibernateException e) {

			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return historialMares;
	}
	
	private List<ViewHistorial> transfornToViewHistorials(List<HistorialMare> historialMare) {
		List<ViewHistorial> list = new ArrayList<ViewHistorial>();
		for (HistorialMare hm : historialMare) {
			ViewHistorial vh = mergeHistorialMare(hm);
			list.add(vh);
		}
		return list;
	}
	
	private ViewHistorial mergeHistorialMare(HistorialMare historialMare) {
		ViewHistorial vh = new ViewHistorial();
		vh.setIdHistorials(historialMare.getIdHistorial());
		vh.setIdMare(historialMare.getIdMare());
		vh.setData(Utils.formatDate(historialMare.getData(), "yyyy-MM-dd", "dd/MM/yyyy"));
		vh.setComentari(historialMare.getComentari());
		return vh;
	}
}
