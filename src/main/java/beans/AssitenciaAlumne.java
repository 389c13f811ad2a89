package beans;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * fk_classe and fk_alumne are held as raw ids, and together they identify the row. Nothing in this
 * class checks that the referenced rows exist; that is left to the database.
 */
@Entity
@Table(name = "fr_assistencies")
public class AssitenciaAlumne implements Serializable {
    private Long idClasse;
    private Long idAlumne;
    private Boolean isAssistit;
    private String dataAnulacio;

    @Id
    @Column(name = "fk_classe")
    public Long getIdClasse() {
        return idClasse;
    }

    @Id
    @Column(name = "fk_alumne")
    public Long getIdAlumne() {
        return idAlumne;
    }

    @Basic
    @Column(name = "isAssistit")
    public Boolean getIsAssistit() {
        return isAssistit;
    }

    /**
     * Stored as text, so comparisons use string order.
     */
    @Basic
    @Column(name = "dataAnulacio")
    public String getDataAnulacio() {
        return dataAnulacio;
    }

    public void setIdClasse(Long idClasse) {
        this.idClasse = idClasse;
    }

    public void setIdAlumne(Long idAlumne) {
        this.idAlumne = idAlumne;
    }

    public void setIsAssistit(Boolean assistit) {
        isAssistit = assistit;
    }

    public void setDataAnulacio(String dataAnulacio) {
        this.dataAnulacio = dataAnulacio;
    }
}
