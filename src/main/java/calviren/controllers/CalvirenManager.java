/*
 * Stores, finds and deactivates contacts in the calviren table through Hibernate, using native SQL
 * mapped onto the Contacte entity. Reads go through the two private query helpers, which bind
 * named parameters and return null on a Hibernate error. addContacte and updateContacte instead
 * rethrow after rolling back. donarBaixa combines a read and an update, so it runs as two separate
 * transactions.
 */
package calviren.controllers;

import beans.Contacte;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.classic.Session;

import utils.HibernateUtil;

/**
 * Contact persistence over Hibernate; every method begins and commits its own transaction on the
 * current session, and rolls it back when Hibernate throws.
 */
public class CalvirenManager extends HibernateUtil {

	
	/**
	 * Marks a contact as discharged by setting datebaixa to today's date, formatted yyyy-MM-dd,
	 * and saving it. Any exception makes it return false instead of propagating, including the one
	 * raised when the id matches no row and getContacte returns null.
	 */
	public boolean donarBaixa(Long idContacte) {
		try{
		SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
		Contacte c = getContacte(idContacte, null);
		c.setDatabaixa(dt.format(Calendar.getInstance().getTime()));
		updateContacte(c);
		return true;
		}
		catch(Exception e){
			return false;
		}
	}

	/**
	 * Rethrows after rollback, so callers see the failure. The returned object is the same
	 * instance passed in, now carrying whatever identifier save assigned.
	 */
	public Contacte addContacte(Contacte contacte) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			session.save(contacte);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		return contacte;
	}

	public Contacte updateContacte(Contacte contacte) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			session.update(contacte);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		return contacte;
	}

	/**
	 * A positive id wins over dni, and since it is a Long, concatenating it into the SQL yields
	 * only digits. With id null or 0 and a non-empty dni, the dni is bound as :dni. With neither,
	 * the result is null and the database is not queried.
	 */
	public Contacte getContacte(Long id, String dni) {
		Contacte c = null;

		if (id != null && id > 0) {
			c = executeQuery("select * from calviren where id=" + id);
		} else if (dni != null && !"".equals(dni)) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("dni", dni);
			c = executeQuery("select * from calviren where dni=:dni", params);
		}
		return c;
	}
	
	/**
	 * Builds the WHERE clause only from non-empty filters, and returns null, not an empty list,
	 * when all three are empty. Example: nom alone gives " nom=:nom AND", trimmed to " nom=:nom",
	 * so the query is select * from calviren where nom=:nom.
	 */
	public List<Contacte> list(String dni, String nom, String cognoms) {
		List<Contacte> contactes = null;
		StringBuffer wh = new StringBuffer();
		Map<String, Object> params = new HashMap<String, Object>();
		
		if(!(dni==null || "".equals(dni))){
			wh.append(" dni=:dni AND");
			params.put("dni", dni);
		}
		if(!(nom==null || "".equals(nom))){
			wh.append(" nom=:nom AND");
			params.put("nom", nom);
		}
		if(!(cognoms==null || "".equals(cognoms))){
			wh.append(" cognoms=:cognoms AND");
			params.put("cognoms", cognoms);
		}
		if(wh.length()>0){
			// drop the trailing " AND"
			String condicio = wh.toString().substring(0, wh.length()-4);
			contactes = executeQueryList("select * from calviren where" + condicio, params);			
		}
		
		return contactes;
	}

	public List<Contacte> executeQueryList(String q) {
		return executeQueryList(q, null);
	}

	/**
	 * On a HibernateException the trace is printed, the transaction rolled back and null returned.
	 * Callers therefore cannot tell a failure from an empty outcome.
	 */
	@SuppressWarnings("unchecked")
	private List<Contacte> executeQueryList(String q, Map<String, Object> params) {
		List<Contacte> contactes = null;
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			SQLQuery query = session.createSQLQuery(q);
			// bind named parameters instead of concatenating values
			if (params != null) {
				for (Map.Entry<String, Object> param : params.entrySet()) {
					query.setParameter(param.getKey(), param.getValue());
				}
			}
			contactes = query.addEntity(Contacte.class)
					.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return contactes;
	}

	public Contacte executeQuery(String q) {
		return executeQuery(q, null);
	}

	/**
	 * uniqueResult throws a HibernateException when more than one row matches. A dni shared by two
	 * rows therefore ends in the catch and yields null rather than either contact.
	 */
	private Contacte executeQuery(String q, Map<String, Object> params) {
		Contacte c = null;
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		try {
			SQLQuery query = session.createSQLQuery(q);
			// bind named parameters instead of concatenating values
			if (params != null) {
				for (Map.Entry<String, Object> param : params.entrySet()) {
					query.setParameter(param.getKey(), param.getValue());
				}
			}
			c = (Contacte) query.addEntity(Contacte.class)
					.uniqueResult();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return c;
	}
}
