package beans.views;

/**
 * One logged operation as the operation log lists it: the user's login and the type by its name.
 */
public class ViewOperacio {
    private Long idOperacio;
    private String data;
    private String login;
    private String tipus;
    private String ficha;

    public Long getIdOperacio() {
        return idOperacio;
    }

    public void setIdOperacio(Long idOperacio) {
        this.idOperacio = idOperacio;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getTipus() {
        return tipus;
    }

    public void setTipus(String tipus) {
        this.tipus = tipus;
    }

    public String getFicha() {
        return ficha;
    }

    public void setFicha(String ficha) {
        this.ficha = ficha;
    }
}
