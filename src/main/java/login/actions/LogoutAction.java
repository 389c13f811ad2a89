/*
 * Logs the user out by removing only the "user" session key, which the authentication interceptors
 * check. The HTTP session and its id remain, and a confirmation message is queued for the result
 * page.
 */
package login.actions;

import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

public class LogoutAction extends ActionSupport implements SessionAware {

    private static final long serialVersionUID = -3787824232225733272L;
    private Map<String, Object> session;

    public String execute() {
        session.remove("user");
        addActionMessage("S'ha desloguejat correctament de l\'aplicaci\u00f3! Per tornar a accedir s\'ha de validar de nou!");
        return SUCCESS;
    }

    public void setSession(Map<String, Object> session) {
        this.session = session;        
    }
}
