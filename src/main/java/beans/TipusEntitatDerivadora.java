/*
 * Maps m_tipusentitatsderivadores rows, each an id and a description, with the mapping read from
 * the getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_tipusentitatsderivadores")
public class TipusEntitatDerivadora {

	private Long idTipusEntitatDerivadora;
	private String descripcio;
	
	@Id
	@Column(name="idTipusEntitatDerivadora")
	public Long getIdTipusEntitatDerivadora() {
		return idTipusEntitatDerivadora;
	}
	
	@Basic
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	
	public void setIdTipusEntitatDerivadora(Long idTipusEntitatDerivadora) {
		this.idTipusEntitatDerivadora = idTipusEntitatDerivadora;
	}
	
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
}
