package interceptors;

import beans.Usuari;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.Interceptor;

import java.util.Map;

public class AuthenticationInterceptorVeldevia implements Interceptor {

	private static final long serialVersionUID = 1389046950240122462L;
    
    public String intercept(ActionInvocation invocation) throws Exception {
        
        //Get the session object
        Map<String, Object> session = invocation.getInvocationContext().getSession();
        
        //Is there a "user" attribute saved in the session scope
        Usuari usuari = (Usuari) session.get("user");
        
        if (usuari == null) {    
            //The user has not logged in yet. 
            //Redirect to the loginpage.
            return "login";                    
        }else if(!usuari.getAllowVeldevia()){
        	return "none";
        }
        
        //User has logged in. Continue processing the action 
        return invocation.invoke();
    }

    public void destroy() {
        System.out.println("Destruyendo LoggingInterceptor...");        
    }

    public void init() {
        System.out.println("Iniciando LoggingInterceptor...");        
    }
}
