/*
 * Builds a read-only row for the user search from an Usuari entity. The fields are copied once in
 * the constructor and only getters are offered, so the row is a fixed snapshot.
 */
package beans.views;

import beans.Usuari;

import utils.Utils;

/**
 * A user as the user search lists him: the blocked flag as Si/No, and never the password.
 */
public class ViewUsuari {
    private Long idUsuari;
    private String login;
    private String nom;
    private String cognoms;
    private String isBloquejat;
    private String dataBaixa;

    /**
     * Takes a snapshot: later changes to u do not reach this object, and a null u fails on the
     * first getter call.
     */
    public ViewUsuari(Usuari u) {
        idUsuari = u.getIdUsuari();
        login = u.getLogin();
        nom = u.getNom();
        cognoms = u.getCognoms();
        // The entity's isBloquejat may be null, and what the row then shows depends on
        // Utils.formatBoolean.
        isBloquejat = Utils.formatBoolean(u.getIsBloquejat());
        dataBaixa = u.getDataBaixa();
    }

    public Long getIdUsuari() {
        return idUsuari;
    }

    public String getLogin() {
        return login;
    }

    public String getNom() {
        return nom;
    }

    public String getCognoms() {
        return cognoms;
    }

    public String getIsBloquejat() {
        return isBloquejat;
    }

    public String getDataBaixa() {
        return dataBaixa;
    }
}
