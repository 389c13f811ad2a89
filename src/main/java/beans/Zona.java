/*
 * Maps the m_zones master table, which pairs each zone id with its description. Its id has no
 * @GeneratedValue, so whoever inserts a zone must set idZona first.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "m_zones")
public class Zona {
    private Long idZona;
    private String descripcio;

    @Id
    @Column(name = "idZona")
    public Long getIdZona() {
        return idZona;
    }

    @Basic
    @Column(name = "descripcio")
    public String getDescripcio() {
        return descripcio;
    }

    public void setIdZona(Long idZona) {
        this.idZona = idZona;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }
}
