<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Historial</title></head>
<body>
<h1>Historial de <s:property value="displayMare"/></h1>
<s:actionerror/>
<s:actionmessage/>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>Comentari</th><th></th></tr>
    <s:iterator value="listHistorial">
    <tr><td><s:property value="idHistorials"/></td><td><s:property value="data"/></td>
        <td><s:property value="comentari"/></td>
        <td><a href="<s:url action='historialMares_deleteHistorial'><s:param name='idHistorial' value='idHistorials'/></s:url>">Eliminar</a></td></tr>
    </s:iterator>
</table>
<h2>Nova entrada</h2>
<s:form action="historialMares_addHistorial" method="post">
    <s:hidden name="idMare"/>
    <s:textfield name="data" label="Data" placeholder="dd/mm/aaaa"/>
    <s:textarea name="comentari" label="Comentari"/>
    <s:submit value="Afegir"/>
</s:form>
<p><a href="<s:url action='cercarMares_execute'/>">Cercar mares</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
