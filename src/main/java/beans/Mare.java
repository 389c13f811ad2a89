/*
 * Holds one row of the ficha_mare table as a JPA entity whose mapping is read from the getters,
 * because the @Id sits on getId and that makes the provider use property access. Each persistent
 * value has a private field, a getter carrying its @Column and a plain setter. The provider reads
 * state through the getters and writes it back through the setters, so each mapped column needs
 * both. Dates are kept as String and the fk_ columns as bare Long ids, so this class parses,
 * checks and joins nothing.
 */
package beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ficha_mare")
public class Mare implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled;
	 * changing it makes earlier serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -5303831872462695643L;
	private Long id;
	
	//Dades bàsiques
	private String dni;
	/**
	 * Date values are plain strings in whatever format callers store, so any sorting or comparison
	 * on them is textual, not chronological.
	 */
	private String dataAlta;
	private String zona;
	/**
	 * estatCivil, regimVivenda and estudis are ids written to fk_ columns as bare numbers, not
	 * associations, so the entity neither loads nor checks the rows they point to.
	 */
	private Long estatCivil;
	private Long regimVivenda;
	private Long estudis;
	
	/**
	 * Boolean wrappers rather than boolean, so null stands for an unset column as distinct from
	 * false; with the get prefix the JavaBeans property names become isMare, isAdolencent and so
	 * on.
	 */
	private Boolean isMare;
	private Boolean isAdolencent;
	
	//Dades de la mare embarrassada
	private String dataUltimPeriode;
	private String dataNaixamentNado;
	private Boolean isPartMultiple;
	private String nomNado;
	
	//Dades familiars
	private Long fills01;
	/**
	 * Like the other Long family fields these are nullable, so a stored null and a stored 0 are
	 * different values.
	 */
	private Long fills13;
	private Long fillsm3;
	private Long altresFamiliars;
	private Boolean hasIngresosLaborals;
	/**
	 * A Long, so an amount is held as a whole number with no fractional part.
	 */
	private Long ingressos;
	private Boolean hasCapFamiliaAtur;
	
	//Ajuts proporcionats
	private Long programaSubvencio;
	/**
	 * tipusEntitatDerivadora and entitatDerivadora, like programaSubvencio, are raw ids in fk_
	 * columns with no link enforced by this class.
	 */
	private Long	tipusEntitatDerivadora;
	private Long entitatDerivadora;
	private String contacteEntitatDerivadora;
	private String adreçaEntitatDerivadora;
	private String telefonEntitatDerivadora;
	private String emailEntitatDerivadora;
	private String dataIniciAjut;
	private String dataFinalitzacioAjut;
	private String dataFinalitzacioPrevistaAjut;
	private String observacions;
	private Boolean isFamiliaNombrosa;
	private Boolean isFamiliaMonoparental;
	private Boolean isFamiliaCompleta;

	
	/**
	 * JPA calls this public no-argument constructor when it builds instances from loaded rows;
	 * every field starts as null.
	 */
	public Mare(){
		
	}
	
	@Id
	@GeneratedValue
	@Column(name="idMare")
	public Long getId() {
		return id;
	}
	
	@Column(name="dni")
	public String getDni() {
		return dni;
	}
	
	@Column(name="dataAlta")
	public String getDataAlta() {
		return dataAlta;
	}
	
		
	@Column(name="zona")
	public String getZona() {
		return zona;
	}
	
	@Column(name="fk_estatCivil")
	public Long getEstatCivil() {
		return estatCivil;
	}

	@Column(name="fk_regimVivenda")
	public Long getRegimVivenda() {
		return regimVivenda;
	}

		
	@Column(name="fk_estudis")
	public Long getEstudis() {
		return estudis;
	}

	@Column(name="isMare")
	public Boolean getIsMare(){
		return isMare;
	}
	
	/**
	 * The property is isAdolencent but the column is isAdolescent, so entity queries use the first
	 * spelling and native SQL the second.
	 */
	@Column(name = "isAdolescent")
	public Boolean getIsAdolencent() {
		return isAdolencent;
	}
	
	@Column(name = "dataUltimPeriode")
	public String getDataUltimPeriode() {
		return dataUltimPeriode;
	}

	/**
	 * The property is dataNaixamentNado while the column is dataNaixementNado; the two spellings
	 * differ by one letter.
	 */
	@Column(name = "dataNaixementNado")
	public String getDataNaixamentNado() {
		return dataNaixamentNado;
	}
	
	/**
	 * The property isPartMultiple is stored in the column partMultiple, without the is prefix.
	 */
	@Column(name= "partMultiple")
	public Boolean getIsPartMultiple() {
		return isPartMultiple;
	}

	@Column(name = "nomNado")
	public String getNomNado() {
		return nomNado;
	}
	
	@Column(name= "fills01")
	public Long getFills01() {
		return fills01;
	}
	
	@Column(name = "fills13")
	public Long getFills13() {
		return fills13;
	}
	
	@Column(name ="fillsm3")
	public Long getFillsm3() {
		return fillsm3;
	}

	@Column(name ="altresFamiliars")
	public Long getAltresFamiliars() {
		return altresFamiliars;
	}
	
	@Column(name ="hasIngresosLaborals")
	public Boolean getHasIngresosLaborals() {
		return hasIngresosLaborals;
	}
	
	@Column(name ="hasCapFamiliaAtur")
	public Boolean getHasCapFamiliaAtur() {
		return hasCapFamiliaAtur;
	}
	
	@Column(name= "fk_programaSubvencio")
	public Long getProgramaSubvencio() {
		return programaSubvencio;
	}
	
	@Column(name ="fk_tipusEntitatDerivadora")
	public Long getTipusEntitatDerivadora() {
		return tipusEntitatDerivadora;
	}
	
	@Column(name ="fk_EntitatDerivadora")
	public Long getEntitatDerivadora() {
		return entitatDerivadora;
	}
	
	@Column(name="contacteEntitatDerivadora")
	public String getContacteEntitatDerivadora() {
		return contacteEntitatDerivadora;
	}
	
	/**
	 * The field, property and column names contain the non-ASCII character ç, which is passed to
	 * the database as part of the column name adreçaEntitatDerivadora.
	 */
	@Column(name="adreçaEntitatDerivadora")
	public String getAdreçaEntitatDerivadora() {
		return adreçaEntitatDerivadora;
	}


	@Column(name="telefonEntitatDerivadora")
	public String getTelefonEntitatDerivadora() {
		return telefonEntitatDerivadora;
	}
	
	@Column(name="emailEntitatDerivadora")
	public String getEmailEntitatDerivadora() {
		return emailEntitatDerivadora;
	}
	
	@Column(name="dataIniciAjut")
	public String getDataIniciAjut() {
		return dataIniciAjut;
	}
	
	@Column(name ="dataFinalitzacioAjut")
	public String getDataFinalitzacioAjut() {
		return dataFinalitzacioAjut;
	}
	
	@Column(name ="dataFinalitzacioPrevistaAjut")
	public String getDataFinalitzacioPrevistaAjut() {
		return dataFinalitzacioPrevistaAjut;
	}
	
	@Column(name ="observacions")
	public String getObservacions() {
		return observacions;
	}
	
	@Column(name = "ingressos")
	public Long getIngressos() {
		return ingressos;
	}
	
	/**
	 * The setters perform no checks and accept any value, null included; the provider also calls
	 * them to fill instances from loaded rows.
	 */
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setDni(String dni) {
		this.dni = dni;
	}
	
	public void setDataAlta(String dataAlta) {
		this.dataAlta = dataAlta;
	}
		
	public void setZona(String zona) {
		this.zona = zona;
	}
	
	public void setEstatCivil(Long estatCivil) {
		this.estatCivil = estatCivil;
	}
	
	public void setRegimVivenda(Long regimVivenda) {
		this.regimVivenda = regimVivenda;
	}
	
	public void setEstudis(Long estudis) {
		this.estudis = estudis;
	}
	
	public void setIsMare(Boolean isMare) {
		this.isMare = isMare;
	}
	
	public void setIsAdolencent(Boolean isAdolencent) {
		this.isAdolencent = isAdolencent;
	}
	
	public void setDataUltimPeriode(String dataUltimPeriode) {
		this.dataUltimPeriode = dataUltimPeriode;
	}
	
	public void setDataNaixamentNado(String dataNaixamentNado) {
		this.dataNaixamentNado = dataNaixamentNado;
	}
	
	public void setIsPartMultiple(Boolean isPartMultiple) {
		this.isPartMultiple = isPartMultiple;
	}
	
	public void setNomNado(String nomNado) {
		this.nomNado = nomNado;
	}
	
	public void setFills01(Long fills01) {
		this.fills01 = fills01;
	}
	
	public void setFills13(Long fills13) {
		this.fills13 = fills13;
	}
	
	public void setFillsm3(Long fillsm3) {
		this.fillsm3 = fillsm3;
	}

	public void setAltresFamiliars(Long altresFamiliars ) {
		this.altresFamiliars = altresFamiliars;
	}

	public void setHasIngresosLaborals(Boolean hasIngresosLaborals) {
		this.hasIngresosLaborals = hasIngresosLaborals;
	}

	public void setHasCapFamiliaAtur(Boolean hasCapFamiliaAtur) {
		this.hasCapFamiliaAtur = hasCapFamiliaAtur;
	}
	
	public void setProgramaSubvencio(Long programaSubvencio) {
		this.programaSubvencio = programaSubvencio;
	}

	public void setTipusEntitatDerivadora(Long tipusEntitatDerivadora) {
		this.tipusEntitatDerivadora = tipusEntitatDerivadora;
	}

	public void setEntitatDerivadora(Long entitatDerivadora) {
		this.entitatDerivadora = entitatDerivadora;
	}

	public void setContacteEntitatDerivadora(String contacteEntitatDerivadora) {
		this.contacteEntitatDerivadora = contacteEntitatDerivadora;
	}

	public void setAdreçaEntitatDerivadora(String adreçaEntitatDerivadora) {
		this.adreçaEntitatDerivadora = adreçaEntitatDerivadora;
	}

	public void setTelefonEntitatDerivadora(String telefonEntitatDerivadora) {
		this.telefonEntitatDerivadora = telefonEntitatDerivadora;
	}

	public void setEmailEntitatDerivadora(String emailEntitatDerivadora) {
		this.emailEntitatDerivadora = emailEntitatDerivadora;
	}

	public void setDataIniciAjut(String dataIniciAjut) {
		this.dataIniciAjut = dataIniciAjut;
	}

	public void setDataFinalitzacioAjut(String dataFinalitzacioAjut) {
		this.dataFinalitzacioAjut = dataFinalitzacioAjut;
	}

	public void setDataFinalitzacioPrevistaAjut(String dataFinalitzacioPrevistaAjut) {
		this.dataFinalitzacioPrevistaAjut = dataFinalitzacioPrevistaAjut;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}

	public void setIngressos(Long ingressos) {
		this.ingressos = ingressos;
	}

	/**
	 * No rule ties isFamiliaNombrosa, isFamiliaMonoparental and isFamiliaCompleta together, so any
	 * mix of true, false and null can be stored at once.
	 */
	@Column(name="isFamiliaNombrosa")
	public Boolean getIsFamiliaNombrosa() {
		return isFamiliaNombrosa;
	}

	public void setIsFamiliaNombrosa(Boolean isFamiliaNombrosa) {
		this.isFamiliaNombrosa = isFamiliaNombrosa;
	}

	@Column(name="isFamiliaMonoparental")
	public Boolean getIsFamiliaMonoparental() {
		return isFamiliaMonoparental;
	}

	public void setIsFamiliaMonoparental(Boolean isFamiliaMonoparental) {
		this.isFamiliaMonoparental = isFamiliaMonoparental;
	}

	@Column(name="isFamiliaCompleta")
	public Boolean getIsFamiliaCompleta() {
		return isFamiliaCompleta;
	}

	public void setIsFamiliaCompleta(Boolean isFamiliaCompleta) {
		this.isFamiliaCompleta = isFamiliaCompleta;
	}
	
	
	
	
}
