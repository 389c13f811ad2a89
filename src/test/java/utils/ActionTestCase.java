package utils;

import beans.Usuari;

import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.struts2.StrutsJUnit4TestCase;
import org.hibernate.classic.Session;

/**
 * Runs actions through struts.xml, with its interceptors, against the database that schema.sql
 * made. Each test makes its own rows, with names of its own, so the tests share one database.
 */
public abstract class ActionTestCase extends StrutsJUnit4TestCase<Object> {

	/** The action of the last run, to read its properties, errors and messages. */
	protected Object action;
	/** The proxy of the last run, whose stack holds the actions that it ran. */
	protected ActionProxy proxy;
	/** The session of the last run. */
	protected Map<String, Object> session;

	/**
	 * Runs uri with the given name/value pairs as request parameters, with user (or nobody) logged
	 * in, and returns the result name.
	 */
	protected String run(String uri, Usuari user, String... params) throws Exception {
		finishExecution();
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		proxy = getActionProxy(uri);
		session = proxy.getInvocation().getInvocationContext().getSession();
		if (user != null) {
			session.put("user", user);
		}
		action = proxy.getAction();
		return proxy.execute();
	}

	/** The action errors of the last run, in order. */
	protected List<String> errors() {
		return new ArrayList<String>(((ActionSupport) action).getActionErrors());
	}

	/** A new user, saved, with the three module flags given. */
	protected static Usuari usuari(String password, boolean mares, boolean veldevia, boolean pelvelia) {
		Usuari u = new Usuari();
		u.setLogin("u" + System.nanoTime());
		u.setPassword(Utils.hashPassword(password));
		u.setNom("Prova");
		u.setIsBloquejat(false);
		u.setAttemps(0L);
		u.setAllowMares(mares);
		u.setAllowVeldevia(veldevia);
		u.setAllowPelvelia(pelvelia);
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.save(u);
		session.getTransaction().commit();
		return u;
	}

	/** A user with every module allowed. */
	protected static Usuari admin() {
		return usuari("secret", true, true, true);
	}

	/** Every property of a bean, by name. */
	protected static Map<String, Object> describe(Object bean) throws Exception {
		Map<String, Object> values = new TreeMap<String, Object>();
		for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
			if (p.getReadMethod() != null) {
				values.put(p.getName(), p.getReadMethod().invoke(bean));
			}
		}
		return values;
	}

	/** A text that no other test uses, for names and DNIs. */
	protected static String unique(String prefix) {
		return prefix + System.nanoTime();
	}
}
