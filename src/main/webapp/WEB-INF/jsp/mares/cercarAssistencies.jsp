<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Cercar assistències</title></head>
<body>
<h1>Cercar assistències</h1>
<s:form action="cercarAssistencies_filtrarAssistencia" method="post">
    <s:textfield name="idAssistencia" label="Id de l'assistència"/>
    <s:textfield name="idMare" label="Id de la mare"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:select name="isAssistit" label="Assistit" list="listAssistit"/>
    <s:textfield name="dataIni" label="Des de" placeholder="dd/mm/aaaa"/>
    <s:textfield name="dataFi" label="Fins a" placeholder="dd/mm/aaaa"/>
    <s:submit value="Cercar"/>
</s:form>
<s:if test="listAssistencia != null">
<table border="1">
    <tr><th>Id</th><th>Mare</th><th>Data</th><th>Assistit</th><th>Comentari</th></tr>
    <s:iterator value="listAssistencia">
    <tr><td><s:property value="idAssistencia"/></td>
        <td><a href="<s:url action='assistenciaMares_prepare'><s:param name='idMare' value='idMare'/></s:url>"><s:property value="idMare"/></a></td>
        <td><s:property value="data"/></td><td><s:property value="isAssistit"/></td><td><s:property value="comentari"/></td></tr>
    </s:iterator>
</table>
</s:if>
<p><a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
