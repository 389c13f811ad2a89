/*
 * Handles the login form. A user already stored under the session key "user" is reused. Otherwise
 * the submitted username and password are checked through UsuarisManager, every attempt is logged
 * as a Connexions row through PelveliaManager, and the accepted Usuari is stored in the session
 * for the authentication interceptors to read. Struts fills username, password and the session map
 * through the setters before execute runs.
 */
package login.actions;

import beans.Connexions;
import beans.Usuari;

import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import login.controllers.PelveliaManager;
import login.controllers.UsuarisManager;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.SessionAware;

import utils.Utils;

public class LoginAction extends ActionSupport implements SessionAware {

    private static final long serialVersionUID = 1L;
    private String username;
    private String password;
    private Map<String, Object> session;

    /**
     * The connection is recorded whether or not validation succeeded, so a null result is logged
     * too, as a failed attempt.
     */
    private Usuari isUsuariValid() {
        UsuarisManager usuarisController = new UsuarisManager();
        Usuari us =  usuarisController.validateUser(username, password);
        /* FUNCIONALITAT ADDITIONAL: */
        // Añadimos el registro a la tabla de conexiones
        addConnexio(us);
        return us;
    }

    /**
     * A successful row carries the user's id, while a failed one carries the typed username and
     * the hashed typed password instead. The request's session id is stored so that
     * PelveliaManager.addOperacio can later find which user owns the current session.
     */
    private void addConnexio(Usuari us) {
        PelveliaManager adm = new PelveliaManager();
        HttpServletRequest request = ServletActionContext.getRequest();
        String ip = request.getRemoteAddr();
        Connexions con = new Connexions();
        if(us != null){
            con.setIsFallida(false);
            con.setIdUsuari(us.getIdUsuari());
        }else{
            con.setIsFallida(true);
            con.setUsernameFailed(getUsername());
            // La contrasenya provada es desa xifrada, mai en clar
            con.setPasswordFailed(Utils.hashPassword(getPassword()));
        }
        con.setData(Utils.getDayActual("yyyy-MM-dd HH:mm:ss"));
        con.setIp(ip);
        // SessionId
        String sessionId = request.getSession().getId();
        con.setSessionId(sessionId);
        adm.addConnexio(con);
    }

    public String execute() {
        
        clearFieldErrors();
        // An existing session user skips validation and writes no connection row.
        Usuari usuari = (Usuari) session.get("user");
        if (usuari != null) {
            return "success";
        } else {
            //validate user. If valid, put the user in session context.
            //Else return error
            usuari = isUsuariValid();
            if (usuari != null) {
            	// Comprobación si està bloquejat
            	if(Boolean.TRUE.equals(usuari.getIsBloquejat())){
            		addActionError("L'usuari bloquejat: a superat el m\u00e0xim de intents. Posis en contacte amb el administrador del sistema.");
            		return ERROR;
            	}else if(!Utils.isNullOrEmpty(usuari.getDataBaixa())
            			&& Utils.isDataAnteriorAvui(usuari.getDataBaixa(), "yyyy-MM-dd HH:mm:ss")){
            		addActionError("L'usuari est\u00e0 donat de baixa...");
            		return ERROR;
            	}else{
	                session.put("user", usuari);
	                return "success";
            	}
            }else{
            	// En el cas que no coincideixi usuari i contrassenya
            	addActionError("El username o password  son incorrectes. Torni-ho a intentar");
            	return ERROR;
            }
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSession(Map<String, Object> session) {
        this.session = session;
    }
}
