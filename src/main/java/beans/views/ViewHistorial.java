/*
 * Plain holder with no table mapping for one history entry of a mother. idMare ties the entry to
 * her, and comentari carries its free text.
 */
package beans.views;

/**
 * One history entry of a mother as the pages list it.
 */
public class ViewHistorial {
    private Long idHistorials;
    private Long idMare;
    /**
     * The date is a String filled in by the caller, which also decides its format.
     */
    private String data;
    private String comentari;

    public Long getIdHistorials() {
        return idHistorials;
    }

    public void setIdHistorials(Long idHistorials) {
        this.idHistorials = idHistorials;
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

    public String getComentari() {
        return comentari;
    }

    public void setComentari(String comentari) {
        this.comentari = comentari;
    }
}
