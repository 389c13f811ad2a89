/*
 * Maps the usuaris table to a JPA entity through annotated getters, so the provider uses property
 * access and fills the fields through the setters. The login tests show the login flow reading and
 * updating this entity. It compares the stored password, counts wrong passwords in attemps, sets
 * isBloquejat and checks dataBaixa. The entity itself only stores these values and enforces none
 * of them.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the application. The three allow flags say which modules the user may open, and
 * isBloquejat is set once attemps reaches three failed logins.
 */
@Entity
@Table(name = "usuaris")
public class Usuari {
    private Long idUsuari;
    private String login;
    /**
     * Stored password. The login test sets it to plain text, logs in and then finds it replaced by
     * a hashed form that Utils.isPasswordValid accepts for the right password only.
     */
    private String password;
    private String nom;
    private String cognoms;
    /**
     * Boxed Boolean, so null is possible besides true and false, and code that unboxes it must
     * allow for that.
     */
    private Boolean isBloquejat;
    /**
     * The tests read 1 here after the first wrong password, and the user is blocked after the
     * third.
     */
    private Long attemps;
    private String dataBaixa;
    /**
     * Each of the three flags is boxed and may be null as well as true or false.
     */
    private Boolean allowMares;
    private Boolean allowVeldevia;
    private Boolean allowPelvelia;

    @Id
    @GeneratedValue
    @Column(name = "idUsuari")
    public Long getIdUsuari() {
        return idUsuari;
    }

    @Basic
    @Column(name = "login")
    public String getLogin() {
        return login;
    }

    @Basic
    @Column(name = "password")
    public String getPassword() {
        return password;
    }

    @Basic
    @Column(name = "nom")
    public String getNom() {
        return nom;
    }

    @Basic
    @Column(name = "cognoms")
    public String getCognoms() {
        return cognoms;
    }

    @Basic
    @Column(name = "isBloquejat")
    public Boolean getIsBloquejat() {
        return isBloquejat;
    }

    @Basic
    @Column(name = "attemps")
    public Long getAttemps() {
        return attemps;
    }

    /**
     * Text in yyyy-MM-dd HH:mm:ss form; a date already past refuses the login.
     */
    @Basic
    @Column(name = "dataBaixa")
    public String getDataBaixa() {
        return dataBaixa;
    }

    @Basic
    @Column(name = "allowMares")
    public Boolean getAllowMares() {
        return allowMares;
    }

    @Basic
    @Column(name = "allowVeldevia")
    public Boolean getAllowVeldevia() {
        return allowVeldevia;
    }

    @Basic
    @Column(name = "allowPelvelia")
    public Boolean getAllowPelvelia() {
        return allowPelvelia;
    }

    public void setIdUsuari(Long idUsuari) {
        this.idUsuari = idUsuari;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setCognoms(String cognoms) {
        this.cognoms = cognoms;
    }

    public void setIsBloquejat(Boolean bloquejat) {
        isBloquejat = bloquejat;
    }

    public void setAttemps(Long attemps) {
        this.attemps = attemps;
    }

    public void setDataBaixa(String dataBaixa) {
        this.dataBaixa = dataBaixa;
    }

    public void setAllowMares(Boolean allowMares) {
        this.allowMares = allowMares;
    }

    public void setAllowVeldevia(Boolean allowVeldevia) {
        this.allowVeldevia = allowVeldevia;
    }

    public void setAllowPelvelia(Boolean allowPelvelia) {
        this.allowPelvelia = allowPelvelia;
    }
}
