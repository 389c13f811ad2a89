/*
 * Plain holder with no table mapping for one row of the donations list. The donor's name travels
 * on the row itself, and every value except the id is text, so the list can show each row without
 * further lookups or formatting.
 */
package beans.views;

/**
 * One donation as the pages list it, with the donor's name, the type by its description and the flags as Si/No.
 */
public class ViewDonacio {
    private Long idDonacio;
    /**
     * Name and surnames are copied onto each donation so that a list of donations needs no join
     * back to the donor when it is shown.
     */
    private String nom;
    private String cognoms;
    private String data;
    private String tipusDonacio;
    /**
     * The amount is kept as a String, unlike the Float periodic amount in ViewDonant, so any
     * arithmetic on it must parse it first.
     */
    private String imp;
    /**
     * isRebut and isPeriodica are text labels rather than booleans, so a null or another value
     * passes through unchecked.
     */
    private String isRebut;
    private String isPeriodica;
    private String observacions;

    public Long getIdDonacio() {
        return idDonacio;
    }

    public void setIdDonacio(Long idDonacio) {
        this.idDonacio = idDonacio;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getCognoms() {
        return cognoms;
    }

    public void setCognoms(String cognoms) {
        this.cognoms = cognoms;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTipusDonacio() {
        return tipusDonacio;
    }

    public void setTipusDonacio(String tipusDonacio) {
        this.tipusDonacio = tipusDonacio;
    }

    public String getImp() {
        return imp;
    }

    public void setImp(String imp) {
        this.imp = imp;
    }

    public String getIsRebut() {
        return isRebut;
    }

    public void setIsRebut(String isRebut) {
        this.isRebut = isRebut;
    }

    public String getIsPeriodica() {
        return isPeriodica;
    }

    public void setIsPeriodica(String isPeriodica) {
        this.isPeriodica = isPeriodica;
    }

    public String getObservacions() {
        return observacions;
    }

    public void setObservacions(String observacions) {
        this.observacions = observacions;
    }
}
