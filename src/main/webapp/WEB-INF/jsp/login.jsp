<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Accés</title></head>
<body>
<h1>Accés a l'aplicació</h1>
<s:actionerror/>
<s:actionmessage/>
<s:form action="login" method="post">
    <s:textfield name="username" label="Usuari"/>
    <s:password name="password" label="Contrasenya"/>
    <s:submit value="Entrar"/>
</s:form>
</body>
</html>
