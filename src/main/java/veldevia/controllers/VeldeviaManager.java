/*
 * Stores and lists donors in ficha_donant through Hibernate's current session, and each method
 * begins and ends its own transaction. The listing methods load Donant entities by native SQL and
 * pass them to transfornToViewDonant. That method fetches each donor's contact by DNI through
 * CalvirenManager and builds display rows with names from TaulesMestresManager. The periodic and
 * one-off listings split donors on whether the next periodic donation date is set.
 */
package veldevia.controllers;

import beans.Contacte;
import beans.Donant;
import beans.views.ViewDonant;

import calviren.controllers.CalvirenManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.TaulesMestresManager;
import utils.Utils;

public class VeldeviaManager extends HibernateUtil {

	/**
	 * Created on first use in mergeDonantContacte, then reused for later rows handled by this
	 * manager.
	 */
	private TaulesMestresManager mestresController;

	/**
	 * On failure the insert is rolled back and the exception rethrown, so the operation log after
	 * the commit runs only for a stored donor. It uses the id Hibernate assigned on save.
	 */
	public Donant addDonant(Donant donant) {
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();
		session.beginTransaction();
		try {
			session.save(donant);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		Utils.addOperacio(12L, donant.getIdDonant().toString());
		return donant;
	}
	
	/**
	 * Same pattern as addDonant, with a different operation code.
	 */
	public Donant updateDonant(Donant donant) {
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();
		session.beginTransaction();
		try {
			session.update(donant);
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			throw e;
		}
		Utils.addOperacio(13L, donant.getIdDonant().toString());
		return donant;
	}
	
	/**
	 * Marks the donor as removed by setting the removal date to today in yyyy-MM-dd. load returns
	 * a proxy without querying, so an unknown id fails when the proxy is first used. Unlike add
	 * and update, this method logs no operation.
	 */
	public Donant baixaDonant(Long id) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();

		Donant donant = (Donant) session.load(Donant.class, id);

		// Afegim la data de baixa en format String
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(Calendar.getInstance().getTime());
		donant.setDataBaixa(date);

		if (donant != null)
			session.update(donant);

		session.getTransaction().commit();

		return donant;
	}
	
	/**
	 * Both filters combine with AND, and the method returns null, not an empty list, when neither
	 * is given. The id is concatenated and the DNIs are bound as parameters. For example, id 5 and
	 * two contacts with DNIs give the condition " idDonant=5 AND dni IN (?,?)".
	 */
	public List<ViewDonant> listViewDonant(Long id, List<Contacte> contactes) {
		StringBuffer wh = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		
		// Análisis por ID
		if (id!=null && !"".equals(id)) {
			wh.append(" idDonant="+id+" AND");
		}
		
		// Análisis por contacte
		if(contactes!=null && !contactes.isEmpty()){
			String dnis = "";
			for (Contacte d : contactes) {
				if (d.getDni() != null && !"".equals(d.getDni())) {
					dnis += ",?";
					params.add(d.getDni());
				}
			}			
			// With no contact that has a DNI the list is NULL, which matches no donor.
			wh.append(" dni IN ("+(dnis.isEmpty() ? "NULL" : dnis.substring(1))+") AND");
		}

		if(wh.length()>0){
			String condicio = wh.toString();
			condicio = condicio.substring(0, condicio.length()-4);
			List<Donant> listDonants = executeQueryList("select * from ficha_donant where"+ condicio, params);
			return transfornToViewDonant(listDonants);
		}else{
			return null;
		}
	}

	/**
	 * The id is concatenated into the SQL; getDonant wraps this call and returns null when no row
	 * matches.
	 */
	public List<Donant> listDonant(Long id) {
		return executeQueryList("select * from ficha_donant  where idDonant="+ id);
	}

	public Donant getDonant(Long id) {
		List<Donant> donants = listDonant(id);
		
		if (donants.size() > 0) {
			return donants.get(0);
		} else {
			return null;
		}
	}

	public List<ViewDonant> listTots() {
		return transfornToViewDonant(executeQueryList("select * from ficha_donant"));
	}

	public List<ViewDonant> listPeriodics() {
		return transfornToViewDonant(executeQueryList("select * from ficha_donant where dataPropera_donacioperiodica is not null"));
	}

	public List<ViewDonant> listPuntuals() {
		return transfornToViewDonant(executeQueryList("select * from ficha_donant where dataPropera_donacioperiodica is null"));
	}

	/**
	 * Returns periodic donors whose next date is on or before data; listPeriodicsPosteriors takes
	 * those strictly after it, so together the two cover each periodic donor once. data is
	 * compared with the stored value, which mapDonant writes as yyyy-MM-dd.
	 */
	public List<ViewDonant> listPeriodicsAnteriors(String data) {
		List<Object> params = new ArrayList<Object>();
		params.add(data);
		return transfornToViewDonant(executeQueryList("select * from ficha_donant where dataPropera_donacioperiodica is not null and dataPropera_donacioperiodica<=?", params));
	}

	public List<ViewDonant> listPeriodicsPosteriors(String data) {
		List<Object> params = new ArrayList<Object>();
		params.add(data);
		return transfornToViewDonant(executeQueryList("select * from ficha_donant where dataPropera_donacioperiodica is not null and dataPropera_donacioperiodica>?", params));
	}
	
	/**
	 * Same behaviour as in DonacionsManager: the query runs in its own transaction, and the result
	 * stays null after a HibernateException.
	 */
	public List<Donant> executeQueryList(String q){
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();

		session.beginTransaction();

		List<Donant> donant = null;
		try {
			donant = (List<Donant>) session
					.createSQLQuery(q).addEntity(Donant.class)
					.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return donant;
	}

	// Executa la consulta enllaçant els paràmetres posicionals (?) en ordre
	private List<Donant> executeQueryList(String q, List<Object> params){
		Session session = HibernateUtil.getSessionFactory()
				.getCurrentSession();

		session.beginTransaction();

		List<Donant> donant = null;
		try {
			SQLQuery query = session.createSQLQuery(q).addEntity(Donant.class);
			for (int i = 0; i < params.size(); i++) {
				query.setParameter(i, params.get(i));
			}
			donant = (List<Donant>) query.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return donant;
	}
	
	/**
	 * Transforma una llista de Donants a una llista de Donants amb dades dels seus contactes.
	 * 
	 * @param donants Llista d'objectes Donant que es vol transformar.
	 * @return Retorna la llista de Donants amb dades dels seus contactes.
	 */
	private List<ViewDonant> transfornToViewDonant(List<Donant> donants) {
		CalvirenManager contacteController = new CalvirenManager();
		Contacte c;
		ViewDonant vd;
		List<ViewDonant> list = new ArrayList<ViewDonant>();

		// Makes one contact lookup per donor; a donor whose DNI matches no contact is left out of
		// the result.
		for (Donant d : donants) {
			c = contacteController.getContacte(null, d.getDni());

			if (c != null) {
				vd = mergeDonantContacte(d, c);
				list.add(vd);
			}
		}		
		return list;
	}

	private ViewDonant mergeDonantContacte(Donant d, Contacte c) {
		if (mestresController == null) {
			mestresController = new TaulesMestresManager();
		}
		ViewDonant vd = new ViewDonant();
		vd.setIdDonant(d.getIdDonant());
		vd.setCognoms(c.getCognoms());
		vd.setDataAlta(Utils.formatDate(d.getDataAlta(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
		vd.setDni(d.getDni());
		vd.setNom(c.getNom());
		
		if(!Utils.isNullOrEmpty(d.getDataProperaDonacioPeriodica())){
			vd.setIsPeriodic("Si");
		}else{
			vd.setIsPeriodic("No");
		}
		
		// The mobile number comes first, then the landline; with neither, the field is an empty
		// string rather than null.
		if (!Utils.isNullOrEmpty(c.getMobil())) {
			vd.setTelefonDisponible(c.getMobil());
		} else if (!Utils.isNullOrEmpty(c.getTelefon())) {
			vd.setTelefonDisponible(c.getTelefon());
		}  else {
			vd.setTelefonDisponible("");
		}
		
		// Any exception while computing the age shows "--" instead of failing the whole listing.
		try{
			vd.setEdad(String.valueOf(Utils.calcularEdad(c.getDataNaixement())));
		}catch(Exception e){
			vd.setEdad("--");
		}
		vd.setDataProperaDonacioPeriodica(d
				.getDataProperaDonacioPeriodica());
		// Periodicity and type are shown by name, looked up by their ids in the lookup tables.
		vd.setPeriodicitatDonacioPeriodica(mestresController
				.listPeriodicitats(d
						.getIdPeriodicitatDonacioPeriodica()));
		vd.setTipusDonacioPeriodica(mestresController
				.listTipusDonacions(d.getIdTipusDonacioPeriodica()));
		vd.setImportDonacioPeriodica(d
				.getImportDonacioPeriodica());

		return vd;
	}

}
