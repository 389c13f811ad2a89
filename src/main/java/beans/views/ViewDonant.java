/*
 * Plain holder with no table mapping for one donor row in the search results. It carries the
 * donor's identity and contact fields together with a summary of the periodic donation: its type,
 * periodicity, amount and next date. All values are text except the id and the amount, so this row
 * is meant for showing, not for calculating.
 */
package beans.views;

/**
 * A donor joined to his contact, as the search pages list him, with his periodic donation described.
 */
public class ViewDonant {
    private Long idDonant;
    private String dni;
    private String nom;
    private String cognoms;
    /**
     * A single phone number held as text for the list.
     */
    private String telefonDisponible;
    /**
     * The age is held as text, so it is worked out before it reaches this row and cannot be
     * compared numerically here.
     */
    private String edad;
    private String dataAlta;
    /**
     * isPeriodic is a text label, not a Boolean, in the same way as the flags of the other views.
     */
    private String isPeriodic;
    /**
     * The four DonacioPeriodica fields describe the donor's periodic donation and are set
     * independently of each other.
     */
    private String tipusDonacioPeriodica;
    private String periodicitatDonacioPeriodica;
    /**
     * A boxed Float, so it can be null. Unlike the text fields it can be summed or compared, but
     * it keeps only about seven significant digits.
     */
    private Float importDonacioPeriodica;
    /**
     * The next date is text, so whoever builds the row computes it.
     */
    private String dataProperaDonacioPeriodica;

    public Long getIdDonant() {
        return idDonant;
    }

    public void setIdDonant(Long idDonant) {
        this.idDonant = idDonant;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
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

    public String getTelefonDisponible() {
        return telefonDisponible;
    }

    public void setTelefonDisponible(String telefonDisponible) {
        this.telefonDisponible = telefonDisponible;
    }

    public String getEdad() {
        return edad;
    }

    public void setEdad(String edad) {
        this.edad = edad;
    }

    public String getDataAlta() {
        return dataAlta;
    }

    public void setDataAlta(String dataAlta) {
        this.dataAlta = dataAlta;
    }

    public String getIsPeriodic() {
        return isPeriodic;
    }

    public void setIsPeriodic(String isPeriodic) {
        this.isPeriodic = isPeriodic;
    }

    public String getTipusDonacioPeriodica() {
        return tipusDonacioPeriodica;
    }

    public void setTipusDonacioPeriodica(String tipusDonacioPeriodica) {
        this.tipusDonacioPeriodica = tipusDonacioPeriodica;
    }

    public String getPeriodicitatDonacioPeriodica() {
        return periodicitatDonacioPeriodica;
    }

    public void setPeriodicitatDonacioPeriodica(String periodicitatDonacioPeriodica) {
        this.periodicitatDonacioPeriodica = periodicitatDonacioPeriodica;
    }

    public Float getImportDonacioPeriodica() {
        return importDonacioPeriodica;
    }

    public void setImportDonacioPeriodica(Float importDonacioPeriodica) {
        this.importDonacioPeriodica = importDonacioPeriodica;
    }

    public String getDataProperaDonacioPeriodica() {
        return dataProperaDonacioPeriodica;
    }

    public void setDataProperaDonacioPeriodica(String dataProperaDonacioPeriodica) {
        this.dataProperaDonacioPeriodica = dataProperaDonacioPeriodica;
    }
}
