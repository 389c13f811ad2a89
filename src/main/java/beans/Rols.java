package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="ad_rols")
public class Rols {
	private Long idRol;
	private String nom;
	private String descripcio;
	
	/**
	 * idRol is the identifier. The provider never generates it, so it must be set
	 * before persisting.
	 */
	@Id
	@Column(name="idRol")
	public Long getIdRol() {
		return idRol;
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
	public void setIdRol(Long idRol) {
		this.idRol = idRol;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	
	

}
