/*
 * Maps a row of m_nacionalitats, pairing an id with a text description, through annotations placed
 * on the getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_nacionalitats")
public class Nacionalitat {
	private Long idNacionalitat;
	private String descripcio;
	
	@Id
	@Column(name="idNacionalitat")
	public Long getIdNacionalitat() {
		return idNacionalitat;
	}
	@Basic
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	public void setIdNacionalitat(Long idNacionalitat) {
		this.idNacionalitat = idNacionalitat;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	
	
}
