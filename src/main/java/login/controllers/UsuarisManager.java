/*
 * Manages the usuaris table through Hibernate: lookups by login or id, filtered searches,
 * creation, updates, retirement, and the login check with its failed-attempt counter. Write
 * methods open and commit their own transaction on the current session, then pass an operation
 * record to Utils.addOperacio. validateUser drives the lockout flow. A failure calls addAttemp,
 * which raises the counter through update and blocks the user at three. A success resets the
 * counter when the user is not blocked.
 */
package login.controllers;

import beans.Usuari;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.Utils;

public class UsuarisManager extends HibernateUtil {

    /* Recuperem tots els usuaris de la base de dades i guardem en un HASHMAP amb clau el id de l'usuari
     * i amb contingut el login de l'usuari */ 
    public HashMap<Long, String> getMapKeyLogin(){
        List<Usuari> usuaris =  executeQueryList("select * from usuaris");
        HashMap<Long, String> map = new HashMap<Long, String>();
        for (Usuari u : usuaris) {
            map.put(u.getIdUsuari(), u.getLogin());
        }
        return map;
    }

    public Usuari validateUser(String user, String password){
        List<Usuari> listUsuari = executeQueryList("select * from usuaris where login=?", user);
        // Only a login matching exactly one row can pass. Utils.isPasswordValid checks the typed
        // password against the stored value.
        if (listUsuari!=null && 1==listUsuari.size() && Utils.isPasswordValid(password, listUsuari.get(0).getPassword())) {
        	Usuari usuari = listUsuari.get(0);
        	// Una contrasenya desada en clar es torna a desar xifrada
        	if (password.equals(usuari.getPassword()))
        		usuari.setPassword(Utils.hashPassword(password));
        	// A null blocked flag is treated like a blocked one here: the counter is reset only
        	// when the flag is explicitly false.
        	if(usuari.getIsBloquejat() != null && usuari.getIsBloquejat() == false)
        		resetAttemp(usuari);
            return usuari;
        }else{
            /* FUNCIONALITAT ADDITIONAL: */
            // Guardem a BBDD intent de login fallit
            addAttemp(user);
        }
        return null;
    }
    
    public Usuari getUsuariByLogin(String login) {
        List<Usuari> usuaris = executeQueryList("select * from usuaris where login=?", login);
        if (usuaris!=null && usuaris.size() == 1)
            return usuaris.get(0);
		return null;
	}

    
	public List<Usuari> listUsuaris(Long idUsuari) {
        return executeQueryList("select * from usuaris where idUsuari=" + idUsuari);
    }
    
    /**
     * Returns the first row for the id, or null when there is none or the query failed.
     */
    public Usuari getUsuari(Long idUsuari) {
        List<Usuari> usuaris = executeQueryList("select * from usuaris where idUsuari=" + idUsuari);
        if (usuaris != null && usuaris.size() > 0)
            return usuaris.get(0);
        return  null;
    }
    
    /**
     * Single-argument calls resolve to this overload. A HibernateException rolls back the
     * transaction and yields null rather than an empty list.
     */
    public List<Usuari> executeQueryList(String q) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        List<Usuari> usuaris = null;
        try{
        	usuaris = session.createSQLQuery(q).addEntity(Usuari.class).list();
        	session.getTransaction().commit();
        }catch(HibernateException e){
            e.printStackTrace();
            session.getTransaction().rollback();
        }
        return usuaris;
    }

    // Consulta amb paràmetres posicionals (?) enllaçats en ordre
    public List<Usuari> executeQueryList(String q, Object... params) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        List<Usuari> usuaris = null;
        try{
        	SQLQuery query = session.createSQLQuery(q).addEntity(Usuari.class);
        	for (int i = 0; i < params.length; i++)
        		query.setParameter(i, params[i]);
        	usuaris = query.list();
        	session.getTransaction().commit();
        }catch(HibernateException e){
            e.printStackTrace();
            session.getTransaction().rollback();
        }
        return usuaris;
    }
    

    /**
     * The password is hashed before the save. The id assigned by the save is read after commit for
     * the type 18 operation record.
     */
    public Usuari add(Usuari usuari) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        usuari.setPassword(Utils.hashPassword(usuari.getPassword()));
        session.save(usuari);
        session.getTransaction().commit();
        Utils.addOperacio(18L, usuari.getIdUsuari().toString());
        return usuari;
    }

    /**
     * Each call logs an operation of type 20, including the counter changes made by addAttemp and
     * resetAttemp.
     */
    public Usuari update(Usuari usuari) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
        session.update(usuari);
        session.getTransaction().commit();
        Utils.addOperacio(20L, usuari.getIdUsuari().toString());
        return usuari;
    }
    
    /**
     * The retirement date is set to the current time, in the same yyyy-MM-dd HH:mm:ss format that
     * LoginAction checks, and an operation of type 19 is logged.
     */
    public Usuari donarBaixa(Long id) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		Usuari usuari = (Usuari) session.load(Usuari.class, id);
		// Donem de baixa
		SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = dt.format(Calendar.getInstance().getTime());
		usuari.setDataBaixa(date);
		if (usuari != null) { 
			session.update(usuari); 
		}
        session.getTransaction().commit();
        Utils.addOperacio(19L, usuari.getIdUsuari().toString());
        return usuari;
    }
    
    /* FUNCIONALITAT ADDITIONAL: */
    public boolean marcarComBloquejat(Usuari usuari){
    	try{
    		usuari.setIsBloquejat(true);
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			session.beginTransaction();
	        session.update(usuari);
	        session.getTransaction().commit();
			return true;
		}catch(Exception e){
			return false;
		}
    }

    public void addAttemp(String username) {
        List<Usuari> usuaris = executeQueryList("select * from usuaris where login=?", username);
        if (usuaris != null && 1 == usuaris.size()) {
            Usuari user = usuaris.get(0);
            // A missing count starts from zero, and each failure adds one. For example, 2 becomes
            // 3, is saved by update, and reaches the limit, so the user is then marked blocked in
            // a second transaction.
            Long intents = user.getAttemps();
            if(Utils.isNullOrCero(intents))
                intents = 0L;
            intents = intents + 1;
            user.setAttemps(intents);
            update(user);
            if(intents>=3){
                marcarComBloquejat(user);
            }
        }
    }

    public void resetAttemp(Usuari usuari) {
        if (usuari != null) {
            usuari.setAttemps(0L);
            update(usuari);
        }
    }
    
    public List<Usuari> getAllUsuaris() {
        return executeQueryList("select * from  usuaris");
    }
    
    /**
     * Builds its WHERE clause the same way as the PelveliaManager list methods. The id is inlined
     * only when positive, text filters (including isbloquejat, bound as a string) are bound only
     * when non-blank, and the trailing "AND " is cut off. With no filters set, every user is
     * returned.
     */
    public List<Usuari> cercarUsuaris(Long idUsuari, String login, String nom, String cognoms, String isbloquejat) {
        StringBuffer query = new StringBuffer();
        List<Object> params = new ArrayList<Object>();
        if (idUsuari!=null && idUsuari>0)
            query.append("idUsuari=" + idUsuari + " AND ");
        if (!Utils.isNullOrEmpty(login)) {
            query.append("login=? AND ");
            params.add(login);
        }
        if (!Utils.isNullOrEmpty(nom)) {
            query.append("nom=? AND ");
            params.add(nom);
        }
        if (!Utils.isNullOrEmpty(cognoms)) {
            query.append("cognoms=? AND ");
            params.add(cognoms);
        }
        if (!Utils.isNullOrEmpty(isbloquejat)) {
            query.append("isbloquejat=? AND ");
            params.add(isbloquejat);
        }
        if (query.length() > 0) {
            String q = query.toString().substring(0, query.length() - 4);
            return  executeQueryList("select * from usuaris where " + q, params.toArray());
        }
        return getAllUsuaris();
    }
}
