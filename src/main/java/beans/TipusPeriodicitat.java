/*
 * Maps m_tipusperiodicitats rows, an assigned id and a description, with the mapping taken from
 * the annotations on the getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_tipusperiodicitats")
/**
 * Tipus de periodicitat de l'ajut oferit
 *
 */
public class TipusPeriodicitat {

	private Long idTipusPeriodicitat;
	private String descripcio;
	
	/**
	 * The id is not generated, so it must be set before persisting, and the provider uses it as
	 * the key that tells instances apart.
	 */
	@Id
	@Column(name="idTipusPeriodicitat")
	public Long getIdTipusPeriodicitat() {
		return idTipusPeriodicitat;
	}
	
	@Basic
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	
	public void setIdTipusPeriodicitat(Long idTipusPeriodicitat) {
		this.idTipusPeriodicitat = idTipusPeriodicitat;
	}
	
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
}
