/*
 * Holds one row of ficha_alumne: a student's identity document, enrolment and end dates, two
 * yes/no flags, and the raw ids of the profession, civil status and studies rows. The mapping
 * annotations are on the getters, so the provider uses property access and each getter needs a
 * setter with the same property name.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ficha_alumne")
public class Alumne {
    private Long idAlumne;
    private String dni;
    private String dataAlta;
    private String dataFinalitzacio;
    private Long idProfessio;
    private Long idEstatCivil;
    private Boolean isEmbarassat;
    private Boolean isMare;
    private Long idEstudis;

    @Id
    @Column(name = "idAlumne")
    public Long getIdAlumne() {
        return idAlumne;
    }

    @Basic
    @Column(name = "dni")
    public String getDni() {
        return dni;
    }

    @Basic
    @Column(name = "dataAlta")
    public String getDataAlta() {
        return dataAlta;
    }

    @Basic
    @Column(name = "dataFinalitzacio")
    public String getDataFinalitzacio() {
        return dataFinalitzacio;
    }

    /**
     * Kept as a bare id rather than a JPA relation, so loading a student loads no profession row
     * and nothing here checks that the id exists.
     */
    @Basic
    @Column(name = "fk_professio")
    public Long getIdProfessio() {
        return idProfessio;
    }

    @Basic
    @Column(name = "fk_estatCivil")
    public Long getIdEstatCivil() {
        return idEstatCivil;
    }

    @Basic
    @Column(name = "isEmbarassat")
    public Boolean getIsEmbarassat() {
        return isEmbarassat;
    }

    @Basic
    @Column(name = "isMare")
    public Boolean getIsMare() {
        return isMare;
    }

    @Basic
    @Column(name = "fk_estudis")
    public Long getIdEstudis() {
        return idEstudis;
    }

    public void setIdAlumne(Long idAlumne) {
        this.idAlumne = idAlumne;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setDataAlta(String dataAlta) {
        this.dataAlta = dataAlta;
    }

    public void setDataFinalitzacio(String dataFinalitzacio) {
        this.dataFinalitzacio = dataFinalitzacio;
    }

    public void setIdProfessio(Long idProfessio) {
        this.idProfessio = idProfessio;
    }

    public void setIdEstatCivil(Long idEstatCivil) {
        this.idEstatCivil = idEstatCivil;
    }

    /**
     * The property takes the name isEmbarassat from its getter, so property access looks for
     * setIsEmbarassat. Renaming only one side breaks the mapping.
     */
    public void setIsEmbarassat(Boolean embarassat) {
        isEmbarassat = embarassat;
    }

    public void setIsMare(Boolean mare) {
        isMare = mare;
    }

    public void setIdEstudis(Long idEstudis) {
        this.idEstudis = idEstudis;
    }
}
