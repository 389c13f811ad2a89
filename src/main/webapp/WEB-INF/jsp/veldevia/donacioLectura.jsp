<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Donació</title></head>
<body>
<h1>Donació <s:property value="idDonacio"/></h1>
<table border="1">
    <tr><th>Donant</th><td><s:property value="idDonant"/>: <s:property value="nom"/> <s:property value="cognoms"/></td></tr>
    <tr><th>Data</th><td><s:property value="data"/></td></tr>
    <tr><th>Tipus</th><td><s:property value="tipus"/></td></tr>
    <tr><th>Import</th><td><s:property value="imp"/></td></tr>
    <tr><th>Rebuda</th><td><s:property value="rebut"/></td></tr>
    <tr><th>Periòdica</th><td><s:property value="periodic"/></td></tr>
    <tr><th>Observacions</th><td><s:property value="observacions"/></td></tr>
</table>
<p><a href="<s:url action='donant_prepare'><s:param name='isModificacio' value="'true?idDonant=' + idDonant"/></s:url>">Donant</a> |
   <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
