/*
 * One row of m_entitatderivadora, an id and a description, maps to this JPA entity through its
 * getters.
 */
package beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "m_entitatderivadora")
public class EntitatDerivadora {
    private Long idEntitat;
    private String descripcio;

    @Id
    @Column(name = "idEntitat")
    public Long getIdEntitat() {
        return idEntitat;
    }

    @Column(name = "descripcio")
    public String getDescripcio() {
        return descripcio;
    }

    public void setIdEntitat(Long idEntitat) {
        this.idEntitat = idEntitat;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

}
