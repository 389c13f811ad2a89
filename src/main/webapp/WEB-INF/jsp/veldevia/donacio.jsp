<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Donació</title></head>
<body>
<h1><s:if test="idDonacio != null">Modificació de la donació <s:property value="idDonacio"/></s:if><s:else>Nova donació</s:else>
    de <s:property value="nom"/> <s:property value="cognoms"/></h1>
<s:actionerror/>
<s:form action="donacio_save" method="post">
    <s:if test="idDonacio != null"><s:hidden name="idDonacio"/></s:if>
    <s:hidden name="idDonant"/>
    <s:hidden name="nom"/>
    <s:hidden name="cognoms"/>
    <s:textfield name="data" label="Data" placeholder="dd/mm/aaaa [hh:mm:ss]"/>
    <s:select name="idTipus" label="Tipus" list="listTipus" headerKey="0" headerValue="--"/>
    <s:textfield name="imp" label="Import"/>
    <s:checkbox name="isRebut" label="Rebuda"/>
    <s:checkbox name="isPeriodic" label="Periòdica"/>
    <s:textarea name="observacions" label="Observacions"/>
    <s:submit value="Desar"/>
</s:form>
<p><a href="<s:url action='donant_prepare'><s:param name='isModificacio' value="'true?idDonant=' + idDonant"/></s:url>">Donant</a> |
   <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
