/*
 * Maps ficha_professor rows: an assigned id, a dni, and entry and leave dates kept as strings.
 */
package beans;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="ficha_professor")
public class Professor {
	private Long idProfessor;
	private String dni; 
	private String dataAlta;
	private String dataBaixa;
	@Id
	@Column(name="idProfessor")
	public Long getIdProfessor() {
		return idProfessor;
	}
	
	/**
	 * The dni property is stored in the column fk_contacte, so entity queries say dni while SQL
	 * says fk_contacte.
	 */
	@Basic
	@Column(name="fk_contacte")
	public String getDni() {
		return dni;
	}
	@Basic
	@Column(name="dataAlta")
	public String getDataAlta() {
		return dataAlta;
	}
	@Basic
	@Column(name="dataBaixa")
	public String getDataBaixa() {
		return dataBaixa;
	}
	public void setIdProfessor(Long idProfessor) {
		this.idProfessor = idProfessor;
	}
	public void setDni(String dni) {
		this.dni = dni;
	}
	public void setDataAlta(String dataAlta) {
		this.dataAlta = dataAlta;
	}
	public void setDataBaixa(String dataBaixa) {
		this.dataBaixa = dataBaixa;
	}
	
	
}
