<%@ page pageEncoding="UTF-8" %>
<%-- A mother's aids, attendances and history, from listAjuts, listAssistencies and listHistorials --%>
<h2>Ajuts</h2>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>Tipus</th><th>Entregat</th></tr>
    <s:iterator value="listAjuts">
    <tr><td><s:property value="idAjut"/></td><td><s:property value="data"/></td>
        <td><s:property value="tipusAjut"/></td><td><s:property value="isEntregat"/></td></tr>
    </s:iterator>
</table>
<h2>Assistències</h2>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>Assistit</th><th>Comentari</th></tr>
    <s:iterator value="listAssistencies">
    <tr><td><s:property value="idAssistencia"/></td><td><s:property value="data"/></td>
        <td><s:property value="isAssistit"/></td><td><s:property value="comentari"/></td></tr>
    </s:iterator>
</table>
<h2>Historial</h2>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>Comentari</th></tr>
    <s:iterator value="listHistorials">
    <tr><td><s:property value="idHistorials"/></td><td><s:property value="data"/></td>
        <td><s:property value="comentari"/></td></tr>
    </s:iterator>
</table>
