/*
 * Each row of fm_ajuts, one aid record tied to a mother and an aid type by raw ids, becomes this
 * JPA entity. Its annotations sit on the getters, so the provider reads state through the getters
 * and writes it through the matching setters.
 */
package beans;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "fm_ajuts")
public class AjutsMare implements Serializable {
    private Long idAjut;
    private Long idMare;
    private Long idTipusAjut;
    private String data;
    private Boolean isEntregat;

    /**
     * The provider assigns this id when the entity is persisted, so a new aid record is created
     * with it unset.
     */
    @Id
    @GeneratedValue
    @Column(name = "idAjut")
    public Long getIdAjut() {
        return idAjut;
    }

    @Basic
    @Column(name = "fk_mare")
    public Long getIdMare() {
        return idMare;
    }

    @Basic
    @Column(name = "fk_tipusAjut")
    public Long getIdTipusAjut() {
        return idTipusAjut;
    }

    /**
     * The date is kept as free text, and nothing in this class checks its format.
     */
    @Basic
    @Column(name = "data")
    public String getData() {
        return data;
    }

    @Basic
    @Column(name = "isEntregat")
    public Boolean getIsEntregat() {
        return isEntregat;
    }

    public void setIdAjut(Long idAjut) {
        this.idAjut = idAjut;
    }

    public void setIdMare(Long idMare) {
        this.idMare = idMare;
    }

    public void setIdTipusAjut(Long idTipusAjut) {
        this.idTipusAjut = idTipusAjut;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIsEntregat(Boolean entregat) {
        isEntregat = entregat;
    }

}
