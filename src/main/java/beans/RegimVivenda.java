/*
 * Maps m_regimsvivenda rows, an assigned id and a description, with annotations on the getters.
 */
package beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_regimsvivenda")
public class RegimVivenda {
	private Long idRegimVivenda;
	private String descripcio;
	
	@Id
	@Column(name="idRegimVivenda")
	public Long getIdRegimVivenda() {
		return idRegimVivenda;
	}
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	public void setIdRegimVivenda(Long idRegimVivenda) {
		this.idRegimVivenda = idRegimVivenda;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	
	
	
	
	
}
