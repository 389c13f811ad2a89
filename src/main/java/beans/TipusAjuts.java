/*
 * Maps m_tipusajuts rows, an id plus a description, with the mapping read from the getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_tipusajuts")
public class TipusAjuts {

	private Long idTipusAjut;
	private String descripcio;
	
	@Id
	@Column(name="idTipusAjut")
	public Long getIdTipusAjut() {
		return idTipusAjut;
	}
	
	@Basic
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	
	public void setIdTipusAjut(Long idTipusAjut) {
		this.idTipusAjut = idTipusAjut;
	}
	
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

}
