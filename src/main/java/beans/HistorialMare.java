/*
 * A row of fm_historials, one dated comment attached to a mother by raw id, is held by this JPA
 * entity and accessed through its getter and setter pairs.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "fm_historials")
public class HistorialMare {
    private Long idHistorial;
    private Long idMare;
    private String data;
    private String comentari;

    /**
     * The provider assigns this id on persist, so new history entries are created with it unset.
     */
    @Id
    @GeneratedValue
    @Column(name = "idHistorial")
    public Long getIdHistorial() {
        return idHistorial;
    }

    @Basic
    @Column(name = "fk_mare")
    public Long getIdMare() {
        return idMare;
    }

    /**
     * The date is a plain string with no format check in this class, so any text is stored exactly
     * as given.
     */
    @Basic
    @Column(name = "data")
    public String getData() {
        return data;
    }

    @Basic
    @Column(name = "comentari")
    public String getComentari() {
        return comentari;
    }

    public void setIdHistorial(Long idHistorial) {
        this.idHistorial = idHistorial;
    }

    public void setIdMare(Long idMare) {
        this.idMare = idMare;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setComentari(String comentari) {
        this.comentari = comentari;
    }

}
