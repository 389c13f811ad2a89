<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Ajuts</title></head>
<body>
<h1>Ajuts de <s:property value="displayMare"/></h1>
<s:actionerror/>
<s:actionmessage/>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>Tipus</th><th>Entregat</th><th></th></tr>
    <s:iterator value="listAjuts">
    <tr><td><s:property value="idAjut"/></td><td><s:property value="data"/></td>
        <td><s:property value="tipusAjut"/></td><td><s:property value="isEntregat"/></td>
        <td><s:if test="isEntregat != 'Si'"><a href="<s:url action='ajutMares_marcarAjut'><s:param name='idAjut' value='idAjut'/></s:url>">Marcar entregat</a></s:if>
            <a href="<s:url action='ajutMares_deleteAjut'><s:param name='idAjut' value='idAjut'/></s:url>">Eliminar</a></td></tr>
    </s:iterator>
</table>
<h2>Nou ajut</h2>
<s:form action="ajutMares_addAjut" method="post">
    <s:hidden name="idMare"/>
    <s:textfield name="data" label="Data" placeholder="dd/mm/aaaa"/>
    <s:select name="tipusAjut" label="Tipus" list="listTipusAjuts" headerKey="0" headerValue="--"/>
    <s:checkbox name="isEntregat" label="Entregat"/>
    <s:submit value="Afegir"/>
</s:form>
<p><a href="<s:url action='cercarMares_execute'/>">Cercar mares</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
