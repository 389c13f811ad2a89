/*
 * Each row of fm_assistencies, one dated attendance entry for a mother with a yes/no flag and a
 * comment, is held by this JPA entity and read and written through its getter and setter pairs.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "fm_assistencies")
public class AssistenciaMare {
    private Long idAssistencia;
    private Long idMare;
    private String data;
    private Boolean isAssistit;
    private String comentari;

    /**
     * The provider fills this in on persist, so new entries are created with the id left unset.
     */
    @Id
    @GeneratedValue
    @Column(name = "idAssistencia")
    public Long getIdAssistencia() {
        return idAssistencia;
    }

    /**
     * This is a raw id of the mother, not a JPA relation, so this class does not confirm that it
     * refers to an existing row.
     */
    @Basic
    @Column(name = "fk_mare")
    public Long getIdMare() {
        return idMare;
    }

    @Basic
    @Column(name = "data")
    public String getData() {
        return data;
    }

    @Basic
    @Column(name = "isAssistit")
    public Boolean getIsAssistit() {
        return isAssistit;
    }

    @Basic
    @Column(name = "comentari")
    public String getComentari() {
        return comentari;
    }

    public void setIdAssistencia(Long idAssistencia) {
        this.idAssistencia = idAssistencia;
    }

    public void setIdMare(Long idMare) {
        this.idMare = idMare;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIsAssistit(Boolean assistit) {
        isAssistit = assistit;
    }

    public void setComentari(String comentari) {
        this.comentari = comentari;
    }
}
