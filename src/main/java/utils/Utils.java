package utils;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import login.controllers.PelveliaManager;

public class Utils {

	public static final String hhmmss = "hh:mm:ss";
	public static final String DATETIME_MYSQL = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_MYSQL = "yyyy-MM-dd";
	public static final String DDMMAAAA = "dd/MM/yyyy";
	public static final String DDMMAAAAhhmmss = "dd/MM/yyyy HH:mm:ss";
	
	
	/**
	 * One shared instance handles every addOperacio call.
	 */
	private static PelveliaManager adm = new PelveliaManager();
	
	
	//Retornem el dia actual en el format passat
	public static String getDayActual(String format){
		if (null == format || "".equals(format))
			return new SimpleDateFormat(DDMMAAAA).format(Calendar.getInstance().getTime());
		return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
	}
	
	//Retorna la edat a partir de la data de naixement
	public static Integer calcularEdad(String data) throws Exception{
		// Expects yyyy-MM-dd; a ParseException reaches the caller. Ages are counted against the
		// current time.
		Date dataNaixement = new SimpleDateFormat(DATE_MYSQL).parse(data);
		Calendar dN = Calendar.getInstance();
	    Calendar dA = Calendar.getInstance();
	    dN.setTime(dataNaixement);
	    int any = dA.get(Calendar.YEAR) - dN.get(Calendar.YEAR);
	    int mes = dA.get(Calendar.MONTH) - dN.get(Calendar.MONTH);
	    int dia = dA.get(Calendar.DAY_OF_MONTH) - dN.get(Calendar.DAY_OF_MONTH);
	    // If this year's birthday has not come yet, one year is taken off. Born in month 9, now
	    // month 3: 3 - 9 < 0, so the age drops by one.
	    if ((mes < 0) || (mes == 0 && dia < 0))
	    	any--;
	    return any;
	}
	
	//Convertim una data passada a la específicada
	public static String formatDate(String date, String formatIni, String formatFi){
		if (null == date || "".equals(date) || null == formatIni || "".equals(formatIni) ||
			null == formatFi || "".equals(formatFi))
			return "";
		// DDMMAAAA holds dd/MM/yyyy. Input in that format must be exactly 10 characters and
		// contain a slash, otherwise "" is returned.
		if (formatIni.equals(DDMMAAAA)){
			if (10 != date.length() || !date.contains("/")){
				return "";
			}
		}
		else if (formatIni.equals(DATETIME_MYSQL)){
			// A bare date of 10 characters with no colon gets a midnight time appended, so it
			// parses with a date-time pattern. "2020-01-05" becomes "2020-01-05 00:00:00".
			if (10 == date.length() && !date.contains(":")){
				date = date + " 00:00:00";
			}
		}
		else if (formatIni.equals(DDMMAAAAhhmmss)){
			if (10 == date.length() && !date.contains(":")){
				date = date + " 00:00:00";
			}
		}
		try{
			// Returns "" if the text does not parse with formatIni.
			Date d = new SimpleDateFormat(formatIni).parse(date);
			return new SimpleDateFormat(formatFi).format(d);
		}
		catch (ParseException pe) {
			return "";
		}
	}
	
	//Convertim una data passada a la especificada
	public static String formatDate(Date date, String formatFi){
		if (null == date || null == formatFi || "".equals(formatFi))
			return "";
		return new SimpleDateFormat(formatFi).format(date);
	}
	
	//Comprovem si el format de la data es l'especificat
	public static boolean isCorrectformatDate(String date, String format){
		if (null == date || "".equals(date) || null == format || "".equals(format))
			return false;
		// Only upper limits are checked (day 31, month 12). Any format other than the two handled
		// here returns true with no checks.
		if (format.equals(DDMMAAAA)){
			if (10 != date.length()){	
				return false;
			}
			try{
				int pos = Integer.parseInt(date.substring(0, 2));
				if (pos > 31){
					return false;
				}
				pos = Integer.parseInt(date.substring(3, 5));
				if (pos > 12){
					return false;
				}
				pos = Integer.parseInt(date.substring(6, 10));
			}catch (Exception e){
				return false;
			}
		    if (!"/".equals(date.substring(2, 3))){
		    	return false;
			}
			if (!"/".equals(date.substring(5, 6))){
				return false;
			} 
			
		}
		// Hours are allowed from 00 to 23, and minutes and seconds up to 59.
		if (format.equals(hhmmss)){
			if (8 != date.length()){
				return false;
			}
			try{
				int pos = Integer.parseInt(date.substring(0, 2));
				if (pos > 23){
					return false;
				}
				pos = Integer.parseInt(date.substring(3, 5));
				if (pos > 59){
					return false;
				}
				pos = Integer.parseInt(date.substring(6, 8));
				if (pos > 59){
					return false;
				}
			}catch (Exception e){
				return false;
			}
		    if (!":".equals(date.substring(2, 3))){
		    	return false;
			}
			if (!":".equals(date.substring(5, 6))){
				return false;
			} 
			return true;
		}
		return true;
	}
	
	//Comprovem si la data passada es anterior a l'actual
	public static Boolean isDataAnteriorAvui(String date, String formatIni){
		if (null == date || "".equals(date) || null == formatIni || "".equals(formatIni)){
			return null;
		}
		try{
			Date d = new SimpleDateFormat(formatIni).parse(date);
			// Compared with the current instant, not the current day. A date-only value for today
			// is midnight, so it counts as before now.
			return(d.before(Calendar.getInstance().getTime()));
		}catch (ParseException pe){
			return null;
		}
	}
	
	//Retornem si es null o buit
	public static boolean isNullOrEmpty(String obj){
		if (null == obj || "".equals(obj))
			return true;
		return false;
	}
	
	//Retornem si es null o 0
	public static boolean isNullOrCero(Long obj){
		if (null == obj || 0 == obj)
			return true;
		return false;
	}
	
	//Retornem la data convertida, o null si esta buida o no es pot convertir
	public static String stringDateOrNull(String str, String formatIni, String formatFi)
	{
		if (null == str || "".equals(str))
			return null;
		String date = formatDate(str, formatIni, formatFi);
		if ("".equals(date))
			return null;
		return date;
	}
	
	//Covertim una cadena a Long
	public static Long toLong (String str)
	{
		try
		{
			return Long.parseLong(str);
		}
		catch (Exception e)
		{
			// Any failure, including null or blank input, gives 0. A result of 0 cannot be told
			// apart from the input "0".
			return 0l;
		}
	}
	
	//Covertim una cadena a Float
	public static Float toFloat (String str)
	{
		try
		{
			return Float.parseFloat(str);
		}
		catch (Exception e)
		{
			// Like toLong, unparsable input gives 0.
			return 0f;
		}
	}
	
	//Covertim un Long a String
	public static String longToString(Long l){
		try{
			if (null == l){
				return "";
			}
			return Long.toString(l);
		}catch (Exception e){
			return "";
		}
	}
	
	//Covertim un Float a string
	public static String floatToString(Float f){
		try{
			if (null == f){
				return "";
			}
			return Float.toString(f);
		}catch (Exception e){
			return "";
		}
	}
	
	//Formategem un boolea
	public static String formatBoolean(Boolean valor){
		// Null is shown as "No".
		if (null == valor){
			return "No";
		}
		if (valor){
			return "Si";
		}
		return "No";
	}
	
	//Xifrem una contrasenya amb PBKDF2 i una sal a l'atzar: "pbkdf2:iteracions:sal:hash" (Base64)
	public static String hashPassword(String password){
		if (null == password)
			return null;
		byte[] sal = new byte[16];
		new SecureRandom().nextBytes(sal);
		Base64.Encoder b64 = Base64.getEncoder();
		return "pbkdf2:65536:" + b64.encodeToString(sal) + ":" + b64.encodeToString(pbkdf2(password, sal, 65536));
	}
	
	//Comprovem una contrasenya amb la desada; una desada en clar (fila antiga) es compara tal qual
	public static boolean isPasswordValid(String password, String desada){
		if (null == password || null == desada)
			return false;
		String[] parts = desada.split(":");
		if (4 != parts.length || !"pbkdf2".equals(parts[0]))
			return password.equals(desada);
		Base64.Decoder b64 = Base64.getDecoder();
		return MessageDigest.isEqual(b64.decode(parts[3]), pbkdf2(password, b64.decode(parts[2]), Integer.parseInt(parts[1])));
	}
	
	private static byte[] pbkdf2(String password, byte[] sal, int iteracions){
		try{
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
					.generateSecret(new PBEKeySpec(password.toCharArray(), sal, iteracions, 256)).getEncoded();
		}catch (Exception e){
			throw new IllegalStateException(e);
		}
	}
	
	//Afegim al LOG una operació
	
	public static void addOperacio(Long idTipus, String ficha){
		adm.addOperacio(idTipus, ficha);
	}
}
