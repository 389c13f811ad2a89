/*
 * Maps m_tipusdonacions rows, an id plus a description, with the mapping taken from the annotated
 * getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_tipusdonacions")
public class TipusDonacio {

	private Long idTipusDonacio;
	private String descripcio;
	
	/**
	 * The id is assigned, not generated, so it must be set before persisting.
	 */
	@Id
	@Column(name="idTipusDonacio")
	public Long getIdTipusDonacio() {
		return idTipusDonacio;
	}
	
	@Basic
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	
	public void setIdTipusDonacio(Long idTipusDonacio) {
		this.idTipusDonacio = idTipusDonacio;
	}
	
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
}
