/*
 * Maps m_tipusfichas rows, an assigned id and a text value, with the mapping read from the
 * getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_tipusfichas")
public class TipusFicha {
	private Long idTipusFicha;
	private String descripcio;
	
	@Id
	@Column(name="idTipusFicha")
	public Long getIdTipusFicha() {
		return idTipusFicha;
	}
	/**
	 * The descripcio property is stored in the column nom, so entity queries use descripcio while
	 * SQL uses nom.
	 */
	@Basic
	@Column(name="nom")
	public String getDescripcio() {
		return descripcio;
	}
	
	public void setIdTipusFicha(Long idTipusFicha) {
		this.idTipusFicha = idTipusFicha;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	
	
}
