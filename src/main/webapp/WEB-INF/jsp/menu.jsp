<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Menú</title></head>
<body>
<h1>Menú</h1>
<p>Usuari: <s:property value="#session.user.nom"/> <s:property value="#session.user.cognoms"/></p>
<s:actionerror/>
<s:actionmessage/>
<ul>
    <li><a href="<s:url action='logout'/>">Sortir</a></li>
</ul>
</body>
</html>
