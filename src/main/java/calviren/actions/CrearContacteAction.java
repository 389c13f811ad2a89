/*
 * Struts action whose execute returns "success" without touching any state.
 */
package calviren.actions;

import com.opensymphony.xwork2.ActionSupport;

public class CrearContacteAction extends ActionSupport{
	
	private static final long serialVersionUID = 1L;
	public String execute(){
		return "success";
	}
}
