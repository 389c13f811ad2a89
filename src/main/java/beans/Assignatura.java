/*
 * One row of m_assignatures, a subject with a name and a description, is mapped to this entity
 * through its getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "m_assignatures")
public class Assignatura {
    private Long idAssignatura;
    private String nom;
    private String descripcio;

    /**
     * Nothing generates this key, so each new subject needs its id set by the caller before it is
     * saved.
     */
    @Id
    @Column(name = "idAssignatura")
    public Long getIdAssignatura() {
        return idAssignatura;
    }

    @Basic
    @Column(name = "nom")
    public String getNom() {
        return nom;
    }

    @Basic
    @Column(name = "descripcio")
    public String getDescripcio() {
        return descripcio;
    }

    public void setIdAssignatura(Long idAssignatura) {
        this.idAssignatura = idAssignatura;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }
}
