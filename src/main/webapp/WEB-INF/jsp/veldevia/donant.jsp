<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Donant</title></head>
<body>
<h1><s:if test="isModificacio">Modificació del donant <s:property value="idDonant"/></s:if><s:else>Alta de donant</s:else></h1>
<s:form action="donant_save" method="post">
    <s:if test="isModificacio">
        <s:hidden name="idDonant"/>
        <s:textfield name="dataAlta" label="Data d'alta" readonly="true"/>
        <s:textfield name="dataBaixa" label="Data de baixa" readonly="true"/>
    </s:if>
    <s:textfield name="dni" label="DNI" readonly="%{isModificacio}"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:textfield name="dataNaixement" label="Data de naixement" placeholder="dd/mm/aaaa"/>
    <s:textfield name="dir" label="Adreça"/>
    <s:select name="poblacio" label="Població" list="listPoblacions" headerKey="" headerValue="--"/>
    <s:textfield name="codiPostal" label="Codi postal"/>
    <s:textfield name="telefon" label="Telèfon"/>
    <s:textfield name="mobil" label="Mòbil"/>
    <s:textfield name="email" label="Email"/>
    <s:select name="nacionalitat" label="Nacionalitat" list="listNacionalitats" headerKey="" headerValue="--"/>
    <s:select name="idTipusDonacioPeriodica" label="Tipus de la donació periòdica" list="listTipusDonacions" headerKey="" headerValue="--"/>
    <s:select name="idPeriodicitatDonacioPeriodica" label="Periodicitat" list="listPeriodicitats" headerKey="" headerValue="--"/>
    <s:textfield name="importDonacioPeriodica" label="Import"/>
    <s:textfield name="dataProperaDonacioPeriodica" label="Propera donació" placeholder="dd/mm/aaaa"/>
    <s:submit value="Desar"/>
</s:form>
<s:if test="isModificacio">
<h2>Donacions</h2>
<p><a href="<s:url action='donacio_prepare'><s:param name='isModificacio' value="'false?idDonant=' + idDonant"/></s:url>">Nova donació</a></p>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>Tipus</th><th>Import</th><th>Rebuda</th><th>Periòdica</th><th>Observacions</th><th></th></tr>
    <s:iterator value="listDonacions">
    <tr><td><s:property value="idDonacio"/></td><td><s:property value="data"/></td><td><s:property value="tipusDonacio"/></td>
        <td><s:property value="imp"/></td><td><s:property value="isRebut"/></td><td><s:property value="isPeriodica"/></td>
        <td><s:property value="observacions"/></td>
        <td><a href="<s:url action='donacioLectura'><s:param name='idDonacio' value='idDonacio'/></s:url>">Veure</a>
            <a href="<s:url action='donacio_prepare'><s:param name='isModificacio' value="'true?idDonacio=' + idDonacio"/></s:url>">Modificar</a>
            <s:if test="isRebut != 'Si'"><a href="<s:url action='donacio_marcarRebutDonacio'><s:param name='idDonacio' value='idDonacio'/></s:url>">Marcar rebuda</a></s:if>
            <a href="<s:url action='donacio_deleteDonacio'><s:param name='idDonacio' value='idDonacio'/></s:url>">Eliminar</a></td></tr>
    </s:iterator>
</table>
</s:if>
<p><a href="<s:url action='cercarVeldevia_execute'/>">Cercar donants</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
