<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Cercar ajuts</title></head>
<body>
<h1>Cercar ajuts</h1>
<s:form action="cercarAjuts_filtrarAjuts" method="post">
    <s:textfield name="idAjut" label="Id de l'ajut"/>
    <s:textfield name="idMare" label="Id de la mare"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:select name="idTipusAjut" label="Tipus" list="listTipusAjuts" headerKey="0" headerValue="--"/>
    <s:textfield name="dataIni" label="Des de" placeholder="dd/mm/aaaa"/>
    <s:textfield name="dataFi" label="Fins a" placeholder="dd/mm/aaaa"/>
    <s:submit value="Cercar"/>
</s:form>
<s:if test="listAjuts != null">
<table border="1">
    <tr><th>Id</th><th>Mare</th><th>Data</th><th>Tipus</th><th>Entregat</th></tr>
    <s:iterator value="listAjuts">
    <tr><td><s:property value="idAjut"/></td>
        <td><a href="<s:url action='ajutMares_prepare'><s:param name='idMare' value='idMare'/></s:url>"><s:property value="idMare"/></a></td>
        <td><s:property value="data"/></td><td><s:property value="tipusAjut"/></td><td><s:property value="isEntregat"/></td></tr>
    </s:iterator>
</table>
</s:if>
<p><a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
