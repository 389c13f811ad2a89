/*
 * Maps one row of ad_operacions: a generated id plus an operation type, a session id, a user id, a
 * ficha string and a date string, each read through its annotated getter.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="ad_operacions")
public class Operacio {

	private Long idOperacio;
	private String sessionId;
	private Long idTipusOperacio;
	private String ficha;
	private String data;
	private Long idUsuari; 
	
	/**
	 * The provider generates this key, so new rows are persisted with a null id.
	 */
	@Id
	@GeneratedValue
	@Column(name="idOperacio")
	public Long getIdOperacio() {
		return idOperacio;
	}
	/**
	 * fk_tipusOperacio and fk_usuari hold bare Long ids, not associations, so nothing here checks
	 * that the rows they point to exist.
	 */
	@Basic
	@Column(name="fk_tipusOperacio")
	public Long getIdTipusOperacio() {
		return idTipusOperacio;
	}
	@Basic
	@Column(name="sessionId")
	public String getSessionId() {
		return sessionId;
	}
	
	@Basic
	@Column(name="fk_usuari")
	public Long getIdUsuari() {
		return idUsuari;
	}
	
	@Basic
	@Column(name="ficha")
	public String getFicha() {
		return ficha;
	}
	
	/**
	 * data is a String column whose format is set by whoever fills it.
	 */
	@Basic
	@Column(name="data")
	public String getData() {
		return data;
	}
	
	public void setIdOperacio(Long idOperacio) {
		this.idOperacio = idOperacio;
	}
	public void setIdTipusOperacio(Long idTipusOperacio) {
		this.idTipusOperacio = idTipusOperacio;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public void setIdUsuari(Long idUsuari) {
		this.idUsuari = idUsuari;
	}
	
	public void setFicha(String ficha) {
		this.ficha = ficha;
	}
	
	public void setData(String data) {
		this.data = data;
	}
}
