<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Connexions</title></head>
<body>
<h1>Connexions</h1>
<s:actionerror/>
<s:form action="connexions_filtrar" method="post">
    <s:select name="usuari" label="Usuari" list="listUsuari" headerKey="0" headerValue="Qualsevol"/>
    <s:select name="resultat" label="Resultat" list="listResultat" headerKey="0" headerValue="Qualsevol"/>
    <s:textfield name="dataIni" label="Des de" placeholder="dd/mm/aaaa"/>
    <s:textfield name="horaIni" label="Hora" placeholder="hh:mm:ss"/>
    <s:textfield name="dataFi" label="Fins a" placeholder="dd/mm/aaaa"/>
    <s:textfield name="horaFi" label="Hora" placeholder="hh:mm:ss"/>
    <s:submit value="Filtrar"/>
</s:form>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>IP</th><th>Login</th><th>Resultat</th></tr>
    <s:iterator value="listConnexions">
    <tr><td><s:property value="idConnexio"/></td><td><s:property value="data"/></td><td><s:property value="IP"/></td>
        <td><s:property value="login"/></td><td><s:property value="resultat"/></td></tr>
    </s:iterator>
</table>
<p><a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
