<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Cercar mares</title></head>
<body>
<h1>Cercar mares</h1>
<s:form action="cercarMares_maresCercar" method="post">
    <s:textfield name="id" label="Id"/>
    <s:textfield name="dni" label="DNI"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:submit value="Cercar"/>
</s:form>
<p><a href="<s:url action='cercarMares_maresCercarTots'/>">Totes</a> |
   <a href="<s:url action='cercarMares_maresCercarActius'/>">Actives</a> |
   <a href="<s:url action='cercarMares_maresCercarNoActius'/>">No actives</a> |
   <a href="<s:url action='mare_prepare'/>">Nova mare</a> |
   <a href="<s:url action='menu'/>">Menú</a></p>
<s:if test="maresList != null">
<table border="1">
    <tr><th>Id</th><th>DNI</th><th>Nom</th><th>Cognoms</th><th>Mòbil</th><th>Edat</th><th>Alta</th><th>Baixa</th><th></th></tr>
    <s:iterator value="maresList">
    <tr><td><s:property value="id"/></td><td><s:property value="dni"/></td><td><s:property value="nom"/></td>
        <td><s:property value="cognoms"/></td><td><s:property value="mobil"/></td><td><s:property value="edad"/></td>
        <td><s:property value="dataAlta"/></td><td><s:property value="dataBaixa"/></td>
        <td><a href="<s:url action='mareLectura'><s:param name='idMare' value='id'/></s:url>">Veure</a>
            <a href="<s:url action='mare_prepare'><s:param name='isModificacio' value="'true?idMare=' + id"/></s:url>">Modificar</a>
            <a href="<s:url action='ajutMares_prepare'><s:param name='idMare' value='id'/></s:url>">Ajuts</a>
            <a href="<s:url action='assistenciaMares_prepare'><s:param name='idMare' value='id'/></s:url>">Assistències</a>
            <a href="<s:url action='historialMares_prepare'><s:param name='idMare' value='id'/></s:url>">Historial</a>
            <a href="<s:url action='mare_baixa'><s:param name='idMare' value='id'/></s:url>">Donar de baixa</a></td></tr>
    </s:iterator>
</table>
</s:if>
</body>
</html>
