/*
 * Plain holder with no table mapping that carries one aid row to the pages. Everything but the two
 * ids is text, filled in by the query code before it reaches here.
 */
package beans.views;

/**
 * One aid of a mother as the pages list it: the type by its description, delivered as Si/No.
 */
public class ViewAjut {
    private Long idAjut;
    /**
     * Ties the row to its mother, whose id the pages need alongside the aid's own id.
     */
    private Long idMare;
    private String data;
    private String tipusAjut;
    /**
     * Held as text rather than Boolean, so nothing here keeps it to the two labels.
     */
    private String isEntregat;

    public Long getIdAjut() {
        return idAjut;
    }

    public void setIdAjut(Long idAjut) {
        this.idAjut = idAjut;
    }

    public Long getIdMare() {
        return idMare;
    }

    public void setIdMare(Long idMare) {
        this.idMare = idMare;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTipusAjut() {
        return tipusAjut;
    }

    public void setTipusAjut(String tipusAjut) {
        this.tipusAjut = tipusAjut;
    }

    public String getIsEntregat() {
        return isEntregat;
    }

    public void setIsEntregat(String isEntregat) {
        this.isEntregat = isEntregat;
    }
}
