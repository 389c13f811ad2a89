package beans.views;

/**
 * One login attempt as the login log lists it: the login used and the result, OK or Fallida.
 */
public class ViewConnexio {
    private Long idConnexio;
    private String data;
    private String ip;
    private String login;
    private String resultat;

    public Long getIdConnexio() {
        return idConnexio;
    }

    public void setIdConnexio(Long idConnexio) {
        this.idConnexio = idConnexio;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIP() {
        return ip;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getResultat() {
        return resultat;
    }

    public void setResultat(String resultat) {
        this.resultat = resultat;
    }
}
