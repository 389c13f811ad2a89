/*
 * Carries one search-result row for a mother from the query code to the pages, and to the tests,
 * which collect getId from each row to check what a search returned. Every field but the id is
 * text, so the age and the dates arrive ready to show. Nothing here validates or converts them.
 */
package beans.views;

/**
 * A mother joined to her contact, as the search pages list her; dates are shown as dd/MM/yyyy.
 */
public class ViewMare {
    /**
     * This is the mother's id, not her contact's. The tests compare it with the id that MareAction
     * reports after saving her.
     */
    private Long id;
    private String dni;
    private String nom;
    private String cognoms;
    private String mobil;
    /**
     * The age is text and is computed before it reaches this row.
     */
    private String edad;
    /**
     * Because the dates are dd/MM/yyyy text, sorting them as strings does not follow time:
     * 01/02/2026 sorts before 31/01/2025. Any ordering by date must parse them first.
     */
    private String dataAlta;
    private String dataBaixa;
    /**
     * The actual and the planned end of aid are kept as separate fields, so a page can show both.
     */
    private String dataFinalitzacioAjut;
    private String dataFinalitzacioPrevistaAjut;
    private String dataNaixamentNado;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getMobil() {
        return mobil;
    }

    public void setMobil(String mobil) {
        this.mobil = mobil;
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

    public String getDataBaixa() {
        return dataBaixa;
    }

    public void setDataBaixa(String dataBaixa) {
        this.dataBaixa = dataBaixa;
    }

    public String getDataFinalitzacioAjut() {
        return dataFinalitzacioAjut;
    }

    public void setDataFinalitzacioAjut(String dataFinalitzacioAjut) {
        this.dataFinalitzacioAjut = dataFinalitzacioAjut;
    }

    public String getDataFinalitzacioPrevistaAjut() {
        return dataFinalitzacioPrevistaAjut;
    }

    public void setDataFinalitzacioPrevistaAjut(String dataFinalitzacioPrevistaAjut) {
        this.dataFinalitzacioPrevistaAjut = dataFinalitzacioPrevistaAjut;
    }

    public String getDataNaixamentNado() {
        return dataNaixamentNado;
    }

    public void setDataNaixamentNado(String dataNaixamentNado) {
        this.dataNaixamentNado = dataNaixamentNado;
    }
}
