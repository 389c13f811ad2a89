/*
 * Each row of ficha_donacio, one donation tied to a donor and a donation type by raw ids, becomes
 * this JPA entity. It carries the amount, date, received and periodic flags, and free-text notes,
 * and all of them are accessed through getter and setter pairs.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ficha_donacio")
public class Donacio {
    private Long idDonacio;
    private Long idDonant;
    private String data;
    private Boolean isRebut;
    private Float importe;
    private Long idTipusDonacio;
    private Boolean isPeriodica;
    private String observacions;

    /**
     * The provider assigns this id on persist, so a new donation leaves it null.
     */
    @Id
    @GeneratedValue
    @Column(name = "idDonacio")
    public Long getIdDonacio() {
        return idDonacio;
    }

    @Basic
    @Column(name = "fk_donant")
    public Long getIdDonant() {
        return idDonant;
    }

    @Basic
    @Column(name = "data")
    public String getData() {
        return data;
    }

    @Basic
    @Column(name = "isRebut")
    public Boolean getIsRebut() {
        return isRebut;
    }

    @Basic
    @Column(name = "import")
    public Float getImporte() {
        return importe;
    }

    @Basic
    @Column(name = "fk_tipusDonacio")
    public Long getIdTipusDonacio() {
        return idTipusDonacio;
    }

    public void setIdDonacio(Long idDonacio) {
        this.idDonacio = idDonacio;
    }

    public void setIdDonant(Long idDonant) {
        this.idDonant = idDonant;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIsRebut(Boolean rebut) {
        isRebut = rebut;
    }

    public void setImporte(Float importe) {
        this.importe = importe;
    }

    public void setIdTipusDonacio(Long idTipusDonacio) {
        this.idTipusDonacio = idTipusDonacio;
    }

    /**
     * This getter and the observacions getter below are mapped like the others, since property
     * access does not depend on where a getter is placed.
     */
    @Basic
    @Column(name = "isPeriodica")
    public Boolean getIsPeriodica() {
        return isPeriodica;
    }

    public void setIsPeriodica(Boolean periodica) {
        isPeriodica = periodica;
    }

    @Basic
    @Column(name = "observacions")
    public String getObservacions() {
        return observacions;
    }

    public void setObservacions(String observacions) {
        this.observacions = observacions;
    }

}
