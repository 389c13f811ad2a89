/*
 * Plain holder with no table mapping for one attendance row of a mother. Keeping isAssistit as
 * text lets it hold a third, empty state beside the two labels.
 */
package beans.views;

/**
 * One attendance of a mother as the pages list it: attended as Si/No, or empty while still to come.
 */
public class ViewAssistenciaMare {
    private Long idAssistencia;
    private Long idMare;
    /**
     * The date is text, so its format is set by whoever fills the row.
     */
    private String data;
    private String isAssistit;
    /**
     * Free text that is carried through unchanged.
     */
    private String comentari;

    public Long getIdAssistencia() {
        return idAssistencia;
    }

    public void setIdAssistencia(Long idAssistencia) {
        this.idAssistencia = idAssistencia;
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

    public String getIsAssistit() {
        return isAssistit;
    }

    public void setIsAssistit(String isAssistit) {
        this.isAssistit = isAssistit;
    }

    public String getComentari() {
        return comentari;
    }

    public void setComentari(String comentari) {
        this.comentari = comentari;
    }
}
