/*
 * Each row of m_estatscivils, the id and description of a civil status, is mapped to this
 * serializable JPA entity.
 */
package beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "m_estatscivils")
public class EstatCivil implements Serializable {
	/**
	 * Static fields are never persisted, and this one has no getter. It only fixes the version
	 * used for Java serialization.
	 */
	private static final long serialVersionUID = 1L;
    private Long idEstatCivil;
    private String descripcio;

    @Id
    @Column(name = "idEstatCivil")
    public Long getIdEstatCivil() {
        return idEstatCivil;
    }

    @Column(name = "descripcio")
    public String getDescripcio() {
        return descripcio;
    }

    public void setIdEstatCivil(Long idEstatCivil) {
        this.idEstatCivil = idEstatCivil;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

}
