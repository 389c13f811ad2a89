<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Cercar donants</title></head>
<body>
<h1>Cercar donants</h1>
<s:form action="cercarVeldevia_veldeviaCercar" method="post">
    <s:textfield name="id" label="Id"/>
    <s:textfield name="dni" label="DNI"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:submit value="Cercar"/>
</s:form>
<p><a href="<s:url action='cercarVeldevia_veldeviaCercarTots'/>">Tots</a> |
   <a href="<s:url action='cercarVeldevia_veldeviaCercarPeriodics'/>">Periòdics</a> |
   <a href="<s:url action='cercarVeldevia_veldeviaCercarPuntuals'/>">Puntuals</a> |
   <a href="<s:url action='donant_prepare'/>">Nou donant</a> |
   <a href="<s:url action='menu'/>">Menú</a></p>
<s:if test="donantList != null">
<table border="1">
    <tr><th>Id</th><th>DNI</th><th>Nom</th><th>Cognoms</th><th>Telèfon</th><th>Edat</th><th>Alta</th>
        <th>Periòdic</th><th>Tipus</th><th>Periodicitat</th><th>Import</th><th>Propera</th><th></th></tr>
    <s:iterator value="donantList">
    <tr><td><s:property value="idDonant"/></td><td><s:property value="dni"/></td><td><s:property value="nom"/></td>
        <td><s:property value="cognoms"/></td><td><s:property value="telefonDisponible"/></td><td><s:property value="edad"/></td>
        <td><s:property value="dataAlta"/></td><td><s:property value="isPeriodic"/></td>
        <td><s:property value="tipusDonacioPeriodica"/></td><td><s:property value="periodicitatDonacioPeriodica"/></td>
        <td><s:property value="importDonacioPeriodica"/></td><td><s:property value="dataProperaDonacioPeriodica"/></td>
        <td><a href="<s:url action='donant_prepare'><s:param name='isModificacio' value="'true?idDonant=' + idDonant"/></s:url>">Modificar</a>
            <a href="<s:url action='donacio_prepare'><s:param name='isModificacio' value="'false?idDonant=' + idDonant"/></s:url>">Nova donació</a></td></tr>
    </s:iterator>
</table>
</s:if>
</body>
</html>
