<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Donacions periòdiques</title></head>
<body>
<h1>Donacions periòdiques</h1>
<s:actionerror/>
<s:actionmessage/>
<p><a href="<s:url action='periodiques_periodiquesPendens'/>">Pendents</a> |
   <a href="<s:url action='periodiques_periodiquesProperes'/>">Properes</a> |
   <a href="<s:url action='menu'/>">Menú</a></p>
<s:if test="donacionsList != null">
<h2><s:if test="isAnteriors">Pendents de generar</s:if><s:else>Encara no vençudes</s:else></h2>
<table border="1">
    <tr><th>Id</th><th>Nom</th><th>Cognoms</th><th>Tipus</th><th>Periodicitat</th><th>Import</th><th>Propera</th><th></th></tr>
    <s:iterator value="donacionsList">
    <tr><td><s:property value="idDonant"/></td><td><s:property value="nom"/></td><td><s:property value="cognoms"/></td>
        <td><s:property value="tipusDonacioPeriodica"/></td><td><s:property value="periodicitatDonacioPeriodica"/></td>
        <td><s:property value="importDonacioPeriodica"/></td><td><s:property value="dataProperaDonacioPeriodica"/></td>
        <td><a href="<s:url action='periodiques_periodiquesGenerar'><s:param name='idDonant' value='idDonant'/></s:url>">Generar</a></td></tr>
    </s:iterator>
</table>
<p><s:if test="isAnteriors"><a href="<s:url action='periodiques_periodiquesGenerarTotesPendents'/>">Generar totes les pendents</a></s:if>
   <s:else><a href="<s:url action='periodiques_periodiquesGenerarTotesPosteriors'/>">Generar totes les properes</a></s:else></p>
</s:if>
</body>
</html>
