/*
 * Maps a row of m_poblacions, an id plus a description, with the mapping read from the getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_poblacions")
public class Poblacio {
	private Long idPoblacio;
	private String descripcio;
	
	/**
	 * The id is not generated, so it must be set before persisting.
	 */
	@Id
	@Column(name="idPoblacio")
	public Long getIdPoblacio() {
		return idPoblacio;
	}
	@Basic
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	public void setIdPoblacio(Long idPoblacio) {
		this.idPoblacio = idPoblacio;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	
	
}
