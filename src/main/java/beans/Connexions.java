/*
 * A row of ad_connexions holds one connection record: user id, date, IP, session id, a failure
 * flag, and the username and password columns kept for failed attempts. The annotations are on the
 * getters, so the provider reads state through each getter and writes it through its matching
 * setter.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ad_connexions")
public class Connexions {
    private Long idConnexio;
    private Long idUsuari;
    private String data;
    private String ip;
    private Boolean isFallida;
    private String usernameFailed;
    private String passwordFailed;
    private String sessionId;

    /**
     * The provider generates this on persist, so a new record is saved with the id unset.
     */
    @Id
    @GeneratedValue
    @Column(name = "idConnexio")
    public Long getIdConnexio() {
        return idConnexio;
    }

    /**
     * This is a raw user id, and nothing in this class requires it, so a record can be built with
     * it null.
     */
    @Basic
    @Column(name = "fk_usuari")
    public Long getIdUsuari() {
        return idUsuari;
    }

    @Basic
    @Column(name = "data")
    public String getData() {
        return data;
    }

    @Basic
    @Column(name = "ip")
    public String getIp() {
        return ip;
    }

    @Basic
    @Column(name = "isFallida")
    public Boolean getIsFallida() {
        return isFallida;
    }

    public void setIdConnexio(Long idConnexio) {
        this.idConnexio = idConnexio;
    }

    public void setIdUsuari(Long idUsuari) {
        this.idUsuari = idUsuari;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsFallida(Boolean fallida) {
        isFallida = fallida;
    }

    /**
     * This getter and the two after it sit below the setters, yet they are still mapped, because
     * property access picks up every annotated getter wherever it appears in the class.
     */
    @Basic
    @Column(name = "usernameFailed")
    public String getUsernameFailed() {
        return usernameFailed;
    }

    public void setUsernameFailed(String usernameFailed) {
        this.usernameFailed = usernameFailed;
    }

    @Basic
    @Column(name = "passwordFailed")
    public String getPasswordFailed() {
        return passwordFailed;
    }

    public void setPasswordFailed(String passwordFailed) {
        this.passwordFailed = passwordFailed;
    }

    @Basic
    @Column(name = "sessionId")
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
