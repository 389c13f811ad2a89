<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Cercar donacions</title></head>
<body>
<h1>Cercar donacions</h1>
<s:form action="cercarDonacions_cercar" method="post">
    <s:textfield name="idDonacio" label="Id de la donació"/>
    <s:textfield name="idDonant" label="Id del donant"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:select name="idTipus" label="Tipus" list="listTipus" headerKey="0" headerValue="--"/>
    <s:textfield name="importMin" label="Import mínim"/>
    <s:textfield name="importMax" label="Import màxim"/>
    <s:textfield name="dataIni" label="Des de" placeholder="dd/mm/aaaa"/>
    <s:textfield name="horaIni" label="Hora" placeholder="hh:mm:ss"/>
    <s:textfield name="dataFi" label="Fins a" placeholder="dd/mm/aaaa"/>
    <s:textfield name="horaFi" label="Hora" placeholder="hh:mm:ss"/>
    <s:submit value="Cercar"/>
</s:form>
<p><a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
