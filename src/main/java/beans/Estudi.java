/*
 * Maps each row of m_estudis, an id and a description, to a JPA entity. The id is not generated,
 * so the caller has to set it before saving.
 */
package beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "m_estudis")
public class Estudi {
    private Long idEstudi;
    private String descripcio;

    @Id
    @Column(name = "idEstudi")
    public Long getIdEstudi() {
        return idEstudi;
    }

    @Column(name = "descripcio")
    public String getDescripcio() {
        return descripcio;
    }

    public void setIdEstudi(Long idEstudi) {
        this.idEstudi = idEstudi;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }
}
