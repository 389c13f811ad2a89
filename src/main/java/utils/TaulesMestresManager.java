/*
 * Reads lookup tables through Hibernate native SQL and turns them into id-to-description maps, or
 * into the single description for one id. Each database-backed method sends its SQL text and a
 * table key to executeQueryList. That method picks the entity class from the key, runs the query
 * in a transaction on the current session and returns the raw list. Periodicities and operations
 * are not read from the database: they are fixed maps, built once per instance on first use. The
 * static keys must match between each caller and the dispatch chain, or no entity class is chosen.
 */
package utils;

import beans.EntitatDerivadora;
import beans.EstatCivil;
import beans.Estudi;
import beans.Nacionalitat;
import beans.Poblacio;
import beans.ProgramaSubvencio;
import beans.RegimVivenda;
import beans.TipusAjuts;
import beans.TipusDonacio;
import beans.TipusEntitatDerivadora;
import beans.TipusOperacio;
import beans.TipusPeriodicitat;
import beans.Zona;

import java.util.HashMap;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.classic.Session;

/**
 * Each instance holds only the two lazily built maps, so separate instances build their own
 * copies; sessions come from the static factory in HibernateUtil.
 */
public class TaulesMestresManager extends HibernateUtil {
	
	/**
	 * These keys are only compared with equals in executeQueryList to choose the entity class; the
	 * SQL names its table itself, for example m_poblacions.
	 */
	private static String TABLE_POBLACIONS = "Poblacions";
	private static String TABLE_NACIONALITATS = "Nacionalitats";
	private static String TABLE_REGIMSVIVENDA = "RegimVivendes";
	private static String TABLE_ZONA = "Zones";
	private static String TABLE_ESTATSCIVILS = "EstatCivils";
	private static String TABLE_ESTUDIS = "Estudis";
	private static String TABLE_ENTITATSDERIVADORES = "EntitatsDerivadores";
	private static String TABLE_TIPUSENTITATSDERIVADORES = "TipusEntitatsDerivadores";
	private static String TABLE_SUBVENCIONS = "ProgramaSubvencions";
	private static String TABLE_TIPUSAJUTS = "TipusAjuts";
	private static String TABLE_TIPUSDONACIONS = "TipusDonacions";
	private static String TABLE_TIPUSPERIODICITATS = "TipusPeriodicitat";
	private static String TABLE_TIPUSOPERACIONS = "TipusOperacions";
	
	/**
	 * Filled on the first call to listPeriodicitats, then returned as the same map object every
	 * time, so changes a caller makes to the returned map are seen by later calls.
	 */
	private HashMap<Long, String> periodicitats;
	private HashMap<Long, String> operacions;
	
	/**
	 * Builds the map from each row's id to its description; when two rows share an id, the row
	 * listed later replaces the earlier one, and HashMap keeps no row order.
	 */
	public HashMap<Long, String> listPoblacions(){
		// The unchecked cast holds only because TABLE_POBLACIONS is dispatched to Poblacio in
		// executeQueryList.
		List<Poblacio> poblacions = (List<Poblacio>)executeQueryList("select * from m_poblacions", TABLE_POBLACIONS);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (Poblacio p : poblacions) {
      	l.put(p.getIdPoblacio(), p.getDescripcio());
      }
      return l;
	}
	
	/**
	 * The id is appended to the SQL text as it is, so a null id yields "idPoblacio=null", which
	 * under SQL comparison rules matches no row and gives "".
	 */
	public String listPoblacio(Long id){		
		List<Poblacio> poblacions = (List<Poblacio>)executeQueryList("select * from m_poblacions where idPoblacio=" + id, TABLE_POBLACIONS);
		// A description is returned only when exactly one row matches; no row, or two rows with
		// the same id, give the empty string.
		if (1 == poblacions.size()){
      	return poblacions.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Same shape as listPoblacions, keyed by getIdNacionalitat.
	 */
	public HashMap<Long, String> listNacionalitats(){
		List<Nacionalitat> nacionalitats = (List<Nacionalitat>)executeQueryList("select * from m_nacionalitats", TABLE_NACIONALITATS);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (Nacionalitat n : nacionalitats) {
      	l.put(n.getIdNacionalitat(), n.getDescripcio());
      }
      return l;
	}
	
	public String listNacionalitat(Long id){
		List<Nacionalitat> nacionalitats = (List<Nacionalitat>)executeQueryList("select * from m_nacionalitats where idNacionalitat=" + id, TABLE_NACIONALITATS);
		// Exactly one row is required, as in listPoblacio; otherwise "" is returned.
		if (1 == nacionalitats.size()){
      	return nacionalitats.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Keyed by getIdRegimVivenda; the query reads m_regimsvivenda through the RegimVivendes key.
	 */
	public HashMap<Long, String> listRegimsVivenda(){
		List<RegimVivenda> regims = (List<RegimVivenda>)executeQueryList("select * from m_regimsvivenda", TABLE_REGIMSVIVENDA);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (RegimVivenda rv : regims) {
      	l.put(rv.getIdRegimVivenda(), rv.getDescripcio());
      }
      return l;
	}
	
	public String listRegimVivenda(Long id){
		List<RegimVivenda> regims = (List<RegimVivenda>)executeQueryList("select * from m_regimsvivenda where idRegimVivenda=" + id, TABLE_REGIMSVIVENDA);
		if (1 == regims.size()){
      	return regims.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Uses TABLE_ZONA, which the dispatch chain maps to Zona.
	 */
	public HashMap<Long, String> listZones(){
		List<Zona> zones = (List<Zona>)executeQueryList("select * from m_zones", TABLE_ZONA);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (Zona z : zones) {
      	l.put(z.getIdZona(), z.getDescripcio());
      }
      return l;
	}
	
	public String listZone(Long id){
		List<Zona> zones = (List<Zona>)executeQueryList("select * from m_zones where idZona=" + id, TABLE_ZONA);
		if (1 == zones.size()){
      	return zones.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Keyed by getIdEstatCivil; a later duplicate id overwrites an earlier one.
	 */
	public HashMap<Long, String> listEstatsCivils(){
		List<EstatCivil> estats = (List<EstatCivil>)executeQueryList("select * from m_estatscivils", TABLE_ESTATSCIVILS);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (EstatCivil e : estats) {
      	l.put(e.getIdEstatCivil(), e.getDescripcio());
      }
      return l;
	}
	
	public String listEstatCivil(Long id){
		List<EstatCivil> estats = (List<EstatCivil>)executeQueryList("select * from m_estatscivils where idEstatCivil=" + id, TABLE_ESTATSCIVILS);
		if (1 == estats.size()){
      	return estats.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Keyed by getIdEstudi over every row of m_estudis.
	 */
	public HashMap<Long, String> listEstudis(){
		List<Estudi> estudis = (List<Estudi>)executeQueryList("select * from m_estudis", TABLE_ESTUDIS);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (Estudi e : estudis) {
      	l.put(e.getIdEstudi(), e.getDescripcio());
      }
      return l;
	}

	public String listEstudi(Long id){
		List<Estudi> estudis = (List<Estudi>)executeQueryList("select * from m_estudis where idEstudi=" + id, TABLE_ESTUDIS);
		if (1 == estudis.size()){
      	return estudis.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Rows of m_entitatderivadora are keyed by getIdEntitat, and the single-row lookup below
	 * filters on the idEntitat column.
	 */
	public HashMap<Long, String> listEntitatsDerivadores(){
		List<EntitatDerivadora> entitats = (List<EntitatDerivadora>)executeQueryList("select * from m_entitatderivadora", TABLE_ENTITATSDERIVADORES);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (EntitatDerivadora e : entitats) {
      	l.put(e.getIdEntitat(), e.getDescripcio());
      }
      return l;
	}
	
	public String listEntitatDerivadora(Long id){
		List<EntitatDerivadora> entitats = (List<EntitatDerivadora>)executeQueryList("select * from m_entitatderivadora where idEntitat=" + id, TABLE_ENTITATSDERIVADORES);
		if (1 == entitats.size()){
      	return entitats.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Keyed by getIdTipusEntitatDerivadora; dispatched to TipusEntitatDerivadora.
	 */
	public HashMap<Long, String> listTipusEntitatsDerivadores(){
		List<TipusEntitatDerivadora> tipusEntitats = (List<TipusEntitatDerivadora>)executeQueryList("select * from m_tipusentitatsderivadores", TABLE_TIPUSENTITATSDERIVADORES);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (TipusEntitatDerivadora te : tipusEntitats) {
      	l.put(te.getIdTipusEntitatDerivadora(), te.getDescripcio());
      }
      return l;
	}
	
	public String listTipuEntitatDerivadora(Long id){
		List<TipusEntitatDerivadora> tipusEntitats = (List<TipusEntitatDerivadora>)executeQueryList("select * from m_tipusentitatsderivadores where idTipusEntitatDerivadora=" + id, TABLE_TIPUSENTITATSDERIVADORES);
		if (1 == tipusEntitats.size()){
      	return tipusEntitats.get(0).getDescripcio();
      }
		return "";
	}
	
	public HashMap<Long, String> listSubvencions(){
		List<ProgramaSubvencio> subvencions = (List<ProgramaSubvencio>)executeQueryList("select * from m_programasubvencions", TABLE_SUBVENCIONS);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (ProgramaSubvencio s : subvencions) {
      	l.put(s.getIdProgramaSubvencio(), s.getDescripcio());
      }
      return l;
	}
	
	/**
	 * Overloads listSubvencions(); passing a Long selects this single-description form, which
	 * returns "" unless exactly one row matches.
	 */
	public String listSubvencions(Long id){
		List<ProgramaSubvencio> subvencions = (List<ProgramaSubvencio>)executeQueryList("select * from m_programasubvencions where idProgramaSubvencio=" + id, TABLE_SUBVENCIONS);
		if (1 == subvencions.size()){
      	return subvencions.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Keyed by getIdTipusAjut, although the key constant is TABLE_TIPUSAJUTS.
	 */
	public HashMap<Long, String> listTipusAjuts(){
		List<TipusAjuts> tipusajuts = (List<TipusAjuts>)executeQueryList("select * from m_tipusajuts", TABLE_TIPUSAJUTS);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (TipusAjuts ta : tipusajuts) {
      	l.put(ta.getIdTipusAjut(), ta.getDescripcio());
      }
      return l;
	}
	
	public String listTipusAjuts(Long id){
		List<TipusAjuts> tipusajuts = (List<TipusAjuts>)executeQueryList("select * from m_tipusajuts where idTipusAjut=" + id, TABLE_TIPUSAJUTS);
		if (1 == tipusajuts.size()){
      	return tipusajuts.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Keyed by getIdTipusDonacio over all rows of m_tipusdonacions.
	 */
	public HashMap<Long, String> listTipusDonacions(){
		List<TipusDonacio> tipusdonacions = (List<TipusDonacio>)executeQueryList("select * from m_tipusdonacions", TABLE_TIPUSDONACIONS);
		HashMap<Long, String> l = new HashMap<Long, String>();
      for (TipusDonacio td : tipusdonacions) {
      	l.put(td.getIdTipusDonacio(), td.getDescripcio());
      }
      return l;
	}
	
	public String listTipusDonacions(Long id){
		List<TipusDonacio> tipusdonacions = (List<TipusDonacio>)executeQueryList("select * from m_tipusdonacions where idTipusDonacio=" + id, TABLE_TIPUSDONACIONS);
		if (1 == tipusdonacions.size()){
      	return tipusdonacions.get(0).getDescripcio();
      }
		return "";
	}
	
	/**
	 * Fixed periodicity catalogue with ids 1 to 5, built in memory and not read from m_ tables.
	 */
	public HashMap<Long, String> listPeriodicitats(){
		if (null == periodicitats){
			periodicitats = new HashMap<Long, String>();
			periodicitats.put(1l, "Mensual");
			periodicitats.put(2l, "Bimensual");
			periodicitats.put(3l, "Trimestral");
			periodicitats.put(4l, "Semestral");
			periodicitats.put(5l, "Anual");
		}
		return periodicitats;
	}
	/**
	 * An unknown id, or null, returns null from HashMap.get here, not the "" that the database
	 * lookups return; for example id 6 gives null.
	 */
	public String listPeriodicitats(Long id){
		if (null == periodicitats){
			// Calling the no-argument form first fills the map, so the lookup has data.
			return listPeriodicitats().get(id);
		}
		return periodicitats.get(id);
	}
	/**
	 * Fixed operation catalogue with ids 1 to 20, built once per instance like periodicitats and
	 * returned as the same shared map.
	 */
	public HashMap<Long, String> listOperacions(){
		if (null == operacions){
			operacions = new HashMap<Long, String>();
			operacions.put(1l, "Alta Mare");
			operacions.put(2l, "Baixa Mare");
			operacions.put(3l, "Modificació Mare");
			operacions.put(4l, "Alta Ajut");
			operacions.put(5l, "Eliminació Ajut");
			operacions.put(6l, "Marcar Ajut Rebut");
			operacions.put(7l, "Alta Assistencia");
			operacions.put(8l, "Eliminació Assistencia");
			operacions.put(9l, "Marcar Assistencia Assistit");
			operacions.put(10l, "Alta Historial");
			operacions.put(11l, "Eliminació Historial");
			operacions.put(12l, "Alta Donant");
			operacions.put(13l, "Modificació Donant");
			operacions.put(14l, "Alta Donació");
			operacions.put(15l, "Modificació Donació");
			operacions.put(16l, "Eliminació Donació");
			operacions.put(17l, "Marcar Donació Rebut");
			operacions.put(18l, "Alta Usuari");
			operacions.put(19l, "Baixa Usuari");
			operacions.put(20l, "Modificació Usuari");
			
		}
		return operacions;
	}
	/**
	 * Same lazy pattern as listPeriodicitats(Long): for example id 4 gives "Alta Ajut", and any id
	 * outside 1 to 20 gives null.
	 */
	public String listOperacions(Long id){
		if (null == operacions){
			return listOperacions().get(id);
		}
		return operacions.get(id);
	}
	
	/**
	 * Returns the entity list for q, or null when the query fails or the table key matches no
	 * branch; callers cast the result to the list type they expect.
	 */
	public Object executeQueryList(String q, String table){
		// getCurrentSession returns the session bound to the factory's current context, and a
		// transaction must be open on it before the query runs.
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
   	Object r = null;
   	try {
   		// Only the first key that matches runs a query; with an unknown key, r stays null but the
   		// empty transaction is still committed.
   		if (TABLE_POBLACIONS.equals(table)) {
   		   r = session.createSQLQuery(q).addEntity(Poblacio.class).list();	           
   		}
   		else if (TABLE_NACIONALITATS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(Nacionalitat.class).list();	           
      	}
   		else if (TABLE_ZONA.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(Zona.class).list();	           
      	}
   		else if (TABLE_REGIMSVIVENDA.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(RegimVivenda.class).list();	           
      	}
   		else if (TABLE_ESTATSCIVILS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(EstatCivil.class).list();	           
      	}
   		else if (TABLE_ESTUDIS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(Estudi.class).list();	           
      	}
   		else if (TABLE_ENTITATSDERIVADORES.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(EntitatDerivadora.class).list();	           
      	}
   		else if (TABLE_TIPUSENTITATSDERIVADORES.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(TipusEntitatDerivadora.class).list();	           
      	}
   		else if (TABLE_SUBVENCIONS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(ProgramaSubvencio.class).list();	           
      	}
   		else if (TABLE_TIPUSAJUTS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(TipusAjuts.class).list();	           
      	}
   		else if (TABLE_TIPUSDONACIONS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(TipusDonacio.class).list();	           
      	}
   		else if (TABLE_TIPUSPERIODICITATS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(TipusPeriodicitat.class).list();	           
      	}
   		else if (TABLE_TIPUSOPERACIONS.equals(table)) {
      	   r = session.createSQLQuery(q).addEntity(TipusOperacio.class).list();	           
      	}
   		// The commit sits inside the try, so a HibernateException from the commit is also caught
   		// and rolled back; in that case r may already hold the list and is still returned.
   		session.getTransaction().commit(); 
      } catch (HibernateException e) {
   	  // The exception is printed and not rethrown, so the caller sees only the null result, or a
   	  // list if the failure happened at commit.
   	  e.printStackTrace();
      session.getTransaction().rollback();
      } 
      // Returned as Object, so type safety rests on each caller's cast matching the entity class
      // chosen above.
      return r;
	}   
   
}
