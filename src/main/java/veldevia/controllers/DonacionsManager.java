/*
 * Reads and writes donation rows of ficha_donacio through Hibernate's current session, and each
 * method begins and ends its own transaction. Queries load Donacio entities from native SQL.
 * transfornToViewDonacio turns them into display rows by adding the type name and the donor's
 * name, which it gets from VeldeviaManager. Writes log an operation through Utils.addOperacio only
 * after their commit succeeds.
 */
package veldevia.controllers;

import beans.Donacio;
import beans.views.ViewDonacio;
import beans.views.ViewDonant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Transaction;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.TaulesMestresManager;
import utils.Utils;

public class DonacionsManager extends HibernateUtil {

	/**
	 * The id is concatenated into the SQL. A null id gives "fk_donant=null", which matches no row,
	 * so the result is an empty list.
	 */
	public List<ViewDonacio> listDonacionsXDonant(Long idDonant){
		List<Donacio> donacions = executeQueryList("select * from ficha_donacio where fk_donant="+ idDonant);
		return transfornToViewDonacio(donacions);
	}
	
	public List<Donacio> listDonacions(Long idDonacio){
		return executeQueryList("select * from ficha_donacio where idDonacio="+ idDonacio);
	}
	
	/**
	 * Each call opens and ends its own transaction on the session bound to the current context.
	 * The list stays null, and the transaction is rolled back, if the query throws a
	 * HibernateException.
	 */
	public List<Donacio> executeQueryList(String q){
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();

		session.beginTransaction();
		List<Donacio> donacions = null;
		try {	
			donacions = (List<Donacio>) session
					.createSQLQuery(q).addEntity(Donacio.class)
					.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return donacions;
	}

	// Executa la consulta enllaçant els paràmetres posicionals (?) en ordre
	private List<Donacio> executeQueryList(String q, List<Object> params){
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();

		session.beginTransaction();
		List<Donacio> donacions = null;
		try {
			SQLQuery query = session.createSQLQuery(q).addEntity(Donacio.class);
			// Index i binds the i-th ? in the SQL, so params must follow the order of the
			// placeholders.
			for (int i = 0; i < params.size(); i++) {
				query.setParameter(i, params.get(i));
			}
			donacions = (List<Donacio>) query.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return donacions;
	}
	
	/**
	 * Donations whose type id is not in the donation type table are left out, and so are those
	 * whose donor has no contact to show. Each donation triggers one donor lookup.
	 */
	public List<ViewDonacio> transfornToViewDonacio(List<Donacio> donacions){
		HashMap<Long, String> tipusDonacions = new TaulesMestresManager().listTipusDonacions();
		VeldeviaManager veldeviaController = new VeldeviaManager();
		ViewDonacio vd;
		List<ViewDonant> donant;
		String tDonacio;
		List<ViewDonacio> list = new ArrayList<ViewDonacio>();
		
		for(Donacio d : donacions){
			// Only the donor id is passed, so listViewDonant filters by id alone; its result is
			// empty when the donor has no contact.
			donant = veldeviaController.listViewDonant(d.getIdDonant(), null);
			tDonacio = tipusDonacions.get(d.getIdTipusDonacio());
			
			if(tDonacio!=null && !donant.isEmpty()){
				vd = mergeDonacio(d, tDonacio, donant.get(0));
				list.add(vd);
			}
		
		}
		return list;
	}
	
	/**
	 * Dates go from yyyy-MM-dd to dd/MM/yyyy, and the amount and both flags become display
	 * strings. Only the name and surnames come from the donor view.
	 */
	private ViewDonacio mergeDonacio(Donacio donacio, String tipusDonacio, ViewDonant donant){
		ViewDonacio vd = new ViewDonacio();
		
		vd.setIdDonacio(donacio.getIdDonacio());
		vd.setData(Utils.formatDate(donacio.getData(), "yyyy-MM-dd", "dd/MM/yyyy"));
		vd.setTipusDonacio(tipusDonacio);
		vd.setImp(Utils.floatToString(donacio.getImporte()));
		vd.setObservacions(donacio.getObservacions());	
		vd.setIsRebut(Utils.formatBoolean(donacio.getIsRebut()));
		vd.setIsPeriodica(Utils.formatBoolean(donacio.getIsPeriodica()));
		vd.setNom(donant.getNom());
		vd.setCognoms(donant.getCognoms());
		
		return vd;
	}
	
	/**
	 * save gives the entity its generated id, which the log entry then uses. On failure the
	 * transaction is rolled back and the exception rethrown, so nothing is logged.
	 */
	public Donacio add(Donacio donacio) {
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();
		session.beginTransaction();
		try {
			session.save(donacio);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		Utils.addOperacio(14L, donacio.getIdDonacio().toString());
		return donacio;
	}
	
	/**
	 * Same pattern as add: a failed update is rolled back and rethrown, with no log entry.
	 */
	public Donacio update(Donacio d) {
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();
		session.beginTransaction();
		try {
			session.update(d);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		Utils.addOperacio(15L, d.getIdDonacio().toString());
		return d;
	}
	
	/**
	 * Any exception gives false instead of propagating. tx stays null if the failure comes before
	 * beginTransaction returns, so a rollback is only attempted on an active transaction.
	 */
	public boolean delete(Donacio donacio){
		Transaction tx = null;
		try {
			Session session = HibernateUtil.getSessionFactory()
					.getCurrentSession();
			tx = session.beginTransaction();
			session.delete(donacio);
			session.getTransaction().commit();
			Utils.addOperacio(16L, donacio.getIdDonacio().toString());
			return true;
		} catch (Exception e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			return false;
		}
	}

	/**
	 * The row is read in its own transaction and updated in a second one. An unknown id makes
	 * get(0) throw before tx is set, so the method returns false without a rollback.
	 */
	public boolean marcarComRebut(Long idDonacio){
		Transaction tx = null;
		try{
			Donacio donacio = listDonacions(idDonacio).get(0);
			donacio.setIsRebut(true);
			
			Session session = HibernateUtil.getSessionFactory()
					.getCurrentSession();
			
			tx = session.beginTransaction();
			session.update(donacio);
			session.getTransaction().commit();
			Utils.addOperacio(17L, donacio.getIdDonacio().toString());
			
			return true;
		}catch(Exception e){
			if (tx != null && tx.isActive())
				tx.rollback();
			return false;
		}		
	}
	
	/**
	 * Returns null, not an empty list, when no filter is given. Donor ids enter the SQL as quoted
	 * literals, and only donors with a non-empty DNI add one; the other filters are bound as
	 * parameters.
	 */
	public List<ViewDonacio> listDonacions(List<ViewDonant> donants, String t, String imin, String imax, String dIni, String dFi){
		StringBuffer wh = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
				
		// Filtre per donant
		if(donants!=null && !donants.isEmpty()){
			String ids = "";
			for (ViewDonant d : donants) {
				if (d.getDni() != null && !"".equals(d.getDni())) {
					ids += ",\'" + d.getIdDonant() + "'";
				}
			}			
			wh.append(" fk_donant IN ("+ids.substring(1)+") AND");
		}
		
		// Filtre per tipus de donació
		if(!Utils.isNullOrEmpty(t)){
			wh.append(" fk_tipusDonacio=? AND");
			params.add(t);
		}
		
		// Filtre per Import Mínim
		if(!Utils.isNullOrEmpty(imin)){
			wh.append(" import>=? AND");
			params.add(imin);
		}
		
		// Filtre per Import Màxim
		if(!Utils.isNullOrEmpty(imax)){
			wh.append(" import<=? AND");
			params.add(imax);
		}
		
		// Filtre per data mínim
		if(!Utils.isNullOrEmpty(dIni)){
			wh.append(" data>=? AND");
			params.add(dIni);
		}		
		
		// Filtre per data fi
		if(!Utils.isNullOrEmpty(dFi)){
			wh.append(" data<=? AND");
			params.add(dFi);
		}
		
		if(wh.length()>0){
			String condicio = wh.toString();
			// Drops the trailing " AND" (four characters). For example, with t "3" and imin "10",
			// " fk_tipusDonacio=? AND import>=? AND" becomes " fk_tipusDonacio=? AND import>=?",
			// bound to "3" and "10".
			condicio = condicio.substring(0, condicio.length()-4);
			List<Donacio> listDonacio = executeQueryList("select * from ficha_donacio where"+ condicio, params);
			return transfornToViewDonacio(listDonacio);
		}else{
			return null;
		}
	}	
}
