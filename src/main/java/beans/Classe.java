/*
 * Maps each row of fr_classes, one session of a subject on a date, to a JPA entity. The subject
 * and the professor are held as raw ids, and a cancellation date and a given flag sit beside the
 * session date. Annotations on the getters make the provider use property access.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "fr_classes")
public class Classe {
    private Long idClasse;
    private Long idAssignatura;
    private Long idProfessor;
    private String data;
    private String dataAnulacio;
    private Boolean isImpartit;

    /**
     * This id is not generated, so the caller must supply it before a new session is persisted.
     */
    @Id
    @Column(name = "idClasse")
    public Long getIdClasse() {
        return idClasse;
    }

    @Basic
    @Column(name = "fk_assignatura")
    public Long getIdAssignatura() {
        return idAssignatura;
    }

    @Basic
    @Column(name = "fk_professor")
    public Long getIdProfessor() {
        return idProfessor;
    }

    @Basic
    @Column(name = "data")
    public String getData() {
        return data;
    }

    /**
     * The value stays null until a cancellation date is stored. Both dates are plain strings, and
     * no format is enforced here.
     */
    @Basic
    @Column(name = "dataAnulacio")
    public String getDataAnulacio() {
        return dataAnulacio;
    }

    @Basic
    @Column(name = "isImpartit")
    public Boolean getIsImpartit() {
        return isImpartit;
    }

    public void setIdClasse(Long idClasse) {
        this.idClasse = idClasse;
    }

    public void setIdAssignatura(Long idAssignatura) {
        this.idAssignatura = idAssignatura;
    }

    public void setIdProfessor(Long idProfessor) {
        this.idProfessor = idProfessor;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataAnulacio(String dataAnulacio) {
        this.dataAnulacio = dataAnulacio;
    }

    public void setIsImpartit(Boolean impartit) {
        isImpartit = impartit;
    }
}
