package veldevia.actions;

import beans.Donacio;
import beans.Donant;
import beans.views.ViewDonant;

import com.opensymphony.xwork2.ActionSupport;

import veldevia.controllers.DonacionsManager;
import veldevia.controllers.VeldeviaManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import utils.Utils;

/**
 * Accio que ens permet veura les donaciones periodiques pròximes i passades
 */
public class DonacionsPeriodiquesAction extends ActionSupport {
	private VeldeviaManager veldeviaController = new VeldeviaManager();
	private DonacionsManager donacionsController = new DonacionsManager();
	
	//llistat
	private List<ViewDonant> donacionsList;
	private Boolean isAnteriors;
	private Long idDonant;
	
	/**
	 * Donacions ja acabades i/o pendents de generacio
	 * @return
	 */
	public String periodiquesPendens(){
		// Pending means the next periodic date is before the current moment, passed in stored
		// yyyy-MM-dd HH:mm:ss form.
		setDonacionsList(veldeviaController.listPeriodicsAnteriors(
				Utils.getDayActual("yyyy-MM-dd HH:mm:ss"))
				);
		isAnteriors = true;
		return "success";
	}
	
	/**
	 * Donacions periòdiques encara per generar
	 * @return
	 */
	public String periodiquesProperes(){
		setDonacionsList(veldeviaController.listPeriodicsPosteriors(
				Utils.getDayActual("yyyy-MM-dd HH:mm:ss")));
		isAnteriors = false;
		return "success";
	}
	
	/**
	 * Genera totes les donacions en estat pendents 
	 * @return
	 */
	public String periodiquesGenerarTotesPendents(){
		// This call fills donacionsList and sets isAnteriors before generating, so the view
		// renders the pending list.
		periodiquesPendens();
		//generem les donacions
		StringBuffer str = new StringBuffer();
		str.append("S'ha generat les donacions periòdiques amb id: ");
		Donacio d;
		// Each row is re-read as a full Donant because generarPeriodica updates and saves that
		// entity.
		for (Iterator<ViewDonant> iterator = donacionsList.iterator(); iterator.hasNext();) {
			ViewDonant donant = iterator.next();
			d = generarPeriodica(
					veldeviaController.getDonant(donant.getIdDonant())
					);
			str.append(d.getIdDonacio()+", ");
		}
		
		// Cutting the last two characters removes the trailing ", ". With an empty list nothing was
		// generated and no message is added.
		if (!donacionsList.isEmpty())
			addActionMessage(str.toString().substring(0 , str.length()-2));
		return "success";
	}
	
	/**
	 * Genera totes les donacions en estat posteriors 
	 * @return
	 */
	public String periodiquesGenerarTotesPosteriors(){
		periodiquesProperes();
		
		//generem les donacions
		StringBuffer str = new StringBuffer();
		str.append("S'ha generat les donacions periòdiques amb id: ");
		Donacio d;
		for (Iterator<ViewDonant> iterator = donacionsList.iterator(); iterator.hasNext();) {
			ViewDonant donant = iterator.next();
			d = generarPeriodica(
					veldeviaController.getDonant(donant.getIdDonant())
					);
			str.append(d.getIdDonacio()+", ");
		}
		if (!donacionsList.isEmpty())
			addActionMessage(str.toString().substring(0 , str.length()-2));
		return "success";
	}
	
	/**
	 * Genera una donacio periodica segons el donant
	 * @return
	 */
	public String periodiquesGenerar(){
		Donacio d = generarPeriodica(
				veldeviaController.getDonant(getIdDonant())
				);
		addActionMessage("S'ha generat la donació periòdica amb id: "+d.getIdDonacio());
		return "success";
	}
	
	
	///////////////////////////
	/**
	 * Donat un donant, guarda la seva donacio segons id persistencia
	 * @param d
	 * @return
	 */
	private Donacio generarPeriodica(Donant d){
		// The donation is saved before the next date is advanced. If parsing fails, the donation
		// already exists and the donor's next date is cleared to "".
		Donacio don = new Donacio();
		//mapegem el donacio
		don.setData(Utils.formatDate(d.getDataProperaDonacioPeriodica(), Utils.DATE_MYSQL, Utils.DATETIME_MYSQL));
		don.setIdDonant(d.getIdDonant());
		don.setIdTipusDonacio(d.getIdTipusDonacioPeriodica());
		don.setImporte(d.getImportDonacioPeriodica());
		// isRebut is left unset, so generated donations are not marked as received.
		don.setIsPeriodica(true);
		don.setObservacions("Donació creada automàticament el "+Utils.getDayActual("dd/MM/yyyy HH:mm:ss"));
		Donacio donacio = donacionsController.add(don);
		
		//calculem la propera data
		try {
			String dataPropera = incrementarFecha(d.getDataProperaDonacioPeriodica(),d.getIdPeriodicitatDonacioPeriodica().intValue());
			d.setDataProperaDonacioPeriodica(dataPropera);
		} catch (ParseException e) {
			addActionError("No s'ha pogut calcular la propera data per al donant amb id"+don.getIdDonant());
			d.setDataProperaDonacioPeriodica("");
		}
		//guardem donant
		veldeviaController.updateDonant(d);
		
		
		return donacio;
	}
	/**
	 * Incremeta la data segons la de tipus peridicitat M(menuals) B(bimestrals) T(trimestrals) 
	 * S(semestrals) A(anuals)
	 * @param data
	 * @param periodicitat int codify (1,2,3,4,5)
	 * @return
	 */
	private String incrementarFecha(String data, Integer periodicitat) throws ParseException{
		Calendar cal = Calendar.getInstance();
		// Only the leading yyyy-MM-dd is parsed, and any trailing time text is ignored. The
		// returned date carries no time.
		Date d = new SimpleDateFormat("yyyy-MM-dd").parse(data);
		cal.setTime(d);
		
    	// An unknown code leaves the date unchanged, so the next generation reuses the same date.
    	switch (periodicitat) {
		case 1:
			//MENSUAL
			cal.add(Calendar.MONTH,1);
			break;
		case 2:
			//BIMESTRAL
			cal.add(Calendar.MONTH,2);
			break;
		case 3:
			//TRIMESTRAL
			cal.add(Calendar.MONTH,3);
			break;
		case 4:
			//SEMESTRAL
			cal.add(Calendar.MONTH,6);
			break;
		case 5:
			//ANUAL
			cal.add(Calendar.YEAR,1);
			break;
		default:
			break;
		}
		return Utils.formatDate(cal.getTime(), "yyyy-MM-dd");
	}
	/*
	 * 	*****************************
	 * 	SETTERS & GETTERS
	 * 	*****************************
	 */
	/**
	 * @return the donacionsList
	 */
	public List<ViewDonant> getDonacionsList() {
		return donacionsList;
	}
	/**
	 * @param donacionsList the donacionsList to set
	 */
	public void setDonacionsList(List<ViewDonant> donacionsList) {
		this.donacionsList = donacionsList;
	}
	/**
	 * @return the isAnteriors
	 */
	public Boolean getIsAnteriors() {
		return isAnteriors;
	}
	/**
	 * @param isAnteriors the isAnteriors to set
	 */
	public void setIsAnteriors(Boolean isAnteriors) {
		this.isAnteriors = isAnteriors;
	}
	/**
	 * @return the idDonant
	 */
	public Long getIdDonant() {
		return idDonant;
	}
	/**
	 * @param idDonant the idDonant to set
	 */
	public void setIdDonant(Long idDonant) {
		this.idDonant = idDonant;
	}

	
	
	
	
}
