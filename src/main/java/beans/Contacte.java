/*
 * Maps one row of the calviren table to a JPA entity. The mapping annotations sit on the getters,
 * so the persistence provider uses property access: it reads each value through its getter and
 * calls the matching setter when it loads a row. Only the id is generated. Every other property is
 * a plain column with the same name, and the setters assign without checking anything, so the
 * callers decide the format and presence of each value.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Personal data shared by mothers and donors, who are joined to their contact by dni. poblacio and
 * nacionalitat hold ids of the master tables; the dates are text in yyyy-MM-dd form.
 */
@Entity
@Table(name = "calviren")
public class Contacte {
    private Long id;
    private String dni;
    private String nom;
    private String cognoms;
    private String adreça;
    private String cp;
    private Long poblacio;
    private Long nacionalitat;
    private String telefon;
    private String mobil;
    private String email;
    private String dataNaixement;
    private String dataalta;
    private String databaixa;

    @Id
    @GeneratedValue
    @Column(name = "id")
    public Long getId() {
        return id;
    }

    @Basic
    @Column(name = "dni")
    public String getDni() {
        return dni;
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

    /**
     * The column name keeps the ç, so it must match the table's column name letter for letter.
     */
    @Basic
    @Column(name = "adreça")
    public String getAdreça() {
        return adreça;
    }

    @Basic
    @Column(name = "cp")
    public String getCp() {
        return cp;
    }

    /**
     * Boxed Long, so it can carry null when no town has been set, which a primitive long could
     * not.
     */
    @Basic
    @Column(name = "poblacio")
    public Long getPoblacio() {
        return poblacio;
    }

    @Basic
    @Column(name = "nacionalitat")
    public Long getNacionalitat() {
        return nacionalitat;
    }

    @Basic
    @Column(name = "telefon")
    public String getTelefon() {
        return telefon;
    }

    @Basic
    @Column(name = "mobil")
    public String getMobil() {
        return mobil;
    }

    @Basic
    @Column(name = "email")
    public String getEmail() {
        return email;
    }

    /**
     * The dates are plain text, so the database neither checks them nor treats them as dates.
     * Zero-padded yyyy-MM-dd text still sorts in date order: 2024-01-09 comes before 2024-10-01
     * both as text and in time.
     */
    @Basic
    @Column(name = "dataNaixement")
    public String getDataNaixement() {
        return dataNaixement;
    }

    @Basic
    @Column(name = "dataalta")
    public String getDataalta() {
        return dataalta;
    }

    @Basic
    @Column(name = "databaixa")
    public String getDatabaixa() {
        return databaixa;
    }

    /**
     * The setters are called by the provider on load as well as by application code, so adding
     * logic here runs on every read from the table.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setCognoms(String cognoms) {
        this.cognoms = cognoms;
    }

    public void setAdreça(String adreça) {
        this.adreça = adreça;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setPoblacio(Long poblacio) {
        this.poblacio = poblacio;
    }

    public void setNacionalitat(Long nacionalitat) {
        this.nacionalitat = nacionalitat;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public void setMobil(String mobil) {
        this.mobil = mobil;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDataNaixement(String dataNaixement) {
        this.dataNaixement = dataNaixement;
    }

    public void setDataalta(String dataalta) {
        this.dataalta = dataalta;
    }

    public void setDatabaixa(String databaixa) {
        this.databaixa = databaixa;
    }
}
