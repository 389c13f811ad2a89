/*
 * Reads and writes the audit records for logins (Connexions) and user operations (Operacio)
 * through Hibernate's current session. The list methods build an optional WHERE clause from
 * whichever filters are set, and fetch every row when none is. Each query or save opens and
 * commits its own transaction. addOperacio ties an operation to a user by looking up the latest
 * connection recorded for the current HTTP session id, which LoginAction writes at login.
 */
package login.controllers;

import beans.Connexions;
import beans.Operacio;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts2.ServletActionContext;
import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.classic.Session;

import utils.HibernateUtil;
import utils.Utils;

public class PelveliaManager extends HibernateUtil {
    
    /* CONEXIÓNS OPERACIONS */
    public List<Connexions> listConnexions(Long usuari, Boolean resultat, String dIni, String dFi) {
        // Each filter appends "condition AND ". Values other than numeric ids are bound as ?
        // placeholders, and params grows in the same order, so element i matches the i-th ?.
        StringBuffer query = new StringBuffer();
        List<Object> params = new ArrayList<Object>();
        if (usuari!=null && usuari>0)
            query.append("fk_usuari=" + usuari + " AND ");
        if (resultat!=null) {
            // true selects successful connections (isFallida=0) and false selects failed ones.
            // null leaves the result unfiltered.
            if(resultat)
                query.append("isFallida=0 AND ");
            else
                query.append("isFallida=1 AND ");
        }if (dIni != null) {
            query.append("data>=? AND ");
            params.add(dIni);
        }
        if (dFi != null) {
            query.append("data<=? AND ");
            params.add(dFi);
        }
        if (query.length() > 0) {
            // Cutting the last four characters drops the trailing "AND " but keeps its leading
            // space. With usuari=5 and resultat=false, "fk_usuari=5 AND isFallida=1 AND " becomes
            // "fk_usuari=5 AND isFallida=1 ".
            String q = query.toString().substring(0, query.length() - 4);
            return  executeQueryListConnexions("select * from ad_connexions where " + q, params.toArray());
        }
        return getAllConnexions();
    }
    
    public List<Connexions> getAllConnexions() {
        return executeQueryListConnexions("select * from ad_connexions");
    }

    public Connexions addConnexio(Connexions con) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        session.save(con);
        session.getTransaction().commit();
        return con;
    }
    
    /**
     * Single-argument calls such as getAllConnexions resolve to this overload, not the varargs
     * one. On a HibernateException the transaction is rolled back and null is returned, so callers
     * must allow for a null list.
     */
    public List<Connexions> executeQueryListConnexions(String q) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        List<Connexions> connexions = null;
        try{
            connexions = session.createSQLQuery(q).addEntity(Connexions.class).list();
            session.getTransaction().commit();
        }catch(HibernateException e){
            e.printStackTrace();
            session.getTransaction().rollback();
        }
        return connexions;
    }

    /**
     * Binds params to the ? placeholders by zero-based position. Errors are handled as in the
     * single-argument overload.
     */
    private List<Connexions> executeQueryListConnexions(String q, Object... params) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        List<Connexions> connexions = null;
        try{
            SQLQuery query = session.createSQLQuery(q).addEntity(Connexions.class);
            for (int i = 0; i < params.length; i++)
                query.setParameter(i, params[i]);
            connexions = query.list();
            session.getTransaction().commit();
        }catch(HibernateException e){
            e.printStackTrace();
            session.getTransaction().rollback();
        }
        return connexions;
    }
    
    
    /* OPERACIONS */
    public List<Operacio> listOperacions(Long usuari, Long tipus, String ficha, String dIni, String dFi) {
        StringBuffer query = new StringBuffer();
        List<Object> params = new ArrayList<Object>();
        if (usuari!=null && usuari>0)
            query.append("fk_usuari=" + usuari + " AND ");
        // Works like the user filter: only a positive id is applied, and it is written into the
        // SQL text rather than bound.
        if (tipus!=null && tipus>0)
            query.append("fk_tipusOperacio=" + tipus + " AND ");
        // A blank ficha means no filter. The dates, by contrast, are applied whenever they are
        // non-null.
        if (!Utils.isNullOrEmpty(ficha)) {
            query.append("ficha=? AND ");
            params.add(ficha);
        }
        if (dIni != null) {
            query.append("data>=? AND ");
            params.add(dIni);
        }
        if (dFi != null) {
            query.append("data<=? AND ");
            params.add(dFi);
        }
        if (query.length() > 0) {
            String q = query.toString().substring(0, query.length() - 4);
            return  executeQueryListOperacions("select * from ad_operacions where " + q, params.toArray());
        }
        return getAllOperacions();
    }

    public List<Operacio> getAllOperacions() {
        return executeQueryListOperacions("select * from ad_operacions");
    }

    /**
     * The session id and the user id both come from the current request, so this needs a Struts
     * request on the thread. If there is no connection for that session, the operation is saved
     * with a null user id.
     */
    @SuppressWarnings({ "unchecked", "deprecation" })
    public Operacio addOperacio( Long tipus, String ficha) {
        // Get Session id
        String id = ServletActionContext.getRequest().getSession().getId();
        // Get id usuari
        Long idUsuari = getIdUsuariBySession(id);
        String data = Utils.getDayActual("yyyy-MM-dd HH:mm:ss");
        // Create operació
        Operacio op = new Operacio();
        op.setData(data);
        op.setFicha(ficha);
        op.setIdTipusOperacio(tipus);
        op.setIdUsuari(idUsuari);
        op.setSessionId(id);
        // Save
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        session.save(op);
        session.getTransaction().commit();
        return op;
    }

    /**
     * The newest connection for the session wins: rows are ordered by data descending and the
     * first row's user id is taken.
     */
    private Long getIdUsuariBySession(String id) {
        List<Connexions> connexions = executeQueryListConnexions("select * from ad_connexions where sessionId = ? order by data desc", id);
        if(connexions != null && connexions.size()>0)
            return connexions.get(0).getIdUsuari(); 
        return null;
    }
    
    /**
     * Handles errors in the same rollback-and-return-null way as the connection queries.
     * getAllOperacions uses it.
     */
    public List<Operacio> executeQueryListOperacions(String q) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        List<Operacio> operacions = null;
        try{
            operacions = session.createSQLQuery(q).addEntity(Operacio.class).list();
            session.getTransaction().commit();
        }catch(HibernateException e){
            e.printStackTrace();
            session.getTransaction().rollback();
        }
        return operacions;
    }

    private List<Operacio> executeQueryListOperacions(String q, Object... params) {
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();
        session.beginTransaction();
        List<Operacio> operacions = null;
        try{
            SQLQuery query = session.createSQLQuery(q).addEntity(Operacio.class);
            for (int i = 0; i < params.length; i++)
                query.setParameter(i, params[i]);
            operacions = query.list();
            session.getTransaction().commit();
        }catch(HibernateException e){
            e.printStackTrace();
            session.getTransaction().rollback();
        }
        return operacions;
    }
}
