<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Donacions</title></head>
<body>
<h1>Donacions trobades</h1>
<table border="1">
    <tr><th>Id</th><th>Nom</th><th>Cognoms</th><th>Data</th><th>Tipus</th><th>Import</th><th>Rebuda</th><th>Periòdica</th><th>Observacions</th></tr>
    <s:iterator value="listDonacions">
    <tr><td><a href="<s:url action='donacioLectura'><s:param name='idDonacio' value='idDonacio'/></s:url>"><s:property value="idDonacio"/></a></td>
        <td><s:property value="nom"/></td><td><s:property value="cognoms"/></td><td><s:property value="data"/></td>
        <td><s:property value="tipusDonacio"/></td><td><s:property value="imp"/></td><td><s:property value="isRebut"/></td>
        <td><s:property value="isPeriodica"/></td><td><s:property value="observacions"/></td></tr>
    </s:iterator>
</table>
<p><a href="<s:url action='cercarDonacions_prepare'/>">Nova cerca</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
