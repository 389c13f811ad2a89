/*
 * Maps m_programasubvencions rows, each an assigned id with a name, a description and an active
 * flag, through the getters.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_programasubvencions")
public class ProgramaSubvencio {

	private Long idProgramaSubvencio;
	private String nom;
	private String descripcio;
	private Boolean isActiu;
	
	/**
	 * This id is not generated, so it must be set before persisting.
	 */
	@Id
	@Column(name="idProgramaSubvencio")
	public Long getIdProgramaSubvencio() {
		return idProgramaSubvencio;
	}
	
	@Basic
	@Column(name="nom")
	public String getNom() {
		return nom;
	}
	@Basic
	@Column(name="descripcio")
	public String getDescripcio() {
		return descripcio;
	}
	
	/**
	 * A Boolean wrapper, so an unset isActiu is stored as null, distinct from false; nothing in
	 * this class filters out inactive programs.
	 */
	@Basic
	@Column(name="isActiu")
	public Boolean getIsActiu() {
		return isActiu;
	}
	
	public void setIdProgramaSubvencio(Long idProgramaSubvencio) {
		this.idProgramaSubvencio = idProgramaSubvencio;
	}
	
	public void setNom(String nom) {
		this.nom = nom;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	
	public void setIsActiu(Boolean isActiu) {
		this.isActiu = isActiu;
	}
	
}
