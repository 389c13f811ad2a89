<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- The mother's form: new from mare_prepare or prepareCrearContacte, filled in when editing --%>
<!DOCTYPE html>
<html>
<head><title>Mare</title></head>
<body>
<h1><s:if test="idMare != null">Modificació de la mare <s:property value="idMare"/></s:if><s:else>Alta de mare</s:else></h1>
<s:form action="mare_save" method="post">
    <s:if test="idMare != null">
        <s:hidden name="idMare"/>
        <s:textfield name="dataAlta" label="Data d'alta" readonly="true"/>
        <s:textfield name="dataFinalitzacioAjut" label="Data de baixa" readonly="true"/>
    </s:if>
<%@ include file="contacteFields.jsp" %>
    <s:select name="zona" label="Zona" list="listZonas" headerKey="" headerValue="--"/>
    <s:select name="regimVivenda" label="Règim de vivenda" list="listRegimsVivenda" headerKey="" headerValue="--"/>
    <s:select name="estatCivil" label="Estat civil" list="listEstatsCivils != null ? listEstatsCivils : listEstatsCivilsVivenda" headerKey="" headerValue="--"/>
    <s:select name="estudis" label="Estudis" list="listEstudis" headerKey="" headerValue="--"/>
    <s:checkbox name="isAdolescent" label="Adolescent"/>
    <s:textfield name="dataNaixementNado" label="Naixement del nadó" placeholder="dd/mm/aaaa"/>
    <s:checkbox name="isPartMultiple" label="Part múltiple"/>
    <s:textfield name="fills01" label="Fills de 0 a 1 anys"/>
    <s:textfield name="fills13" label="Fills d'1 a 3 anys"/>
    <s:textfield name="fillsm3" label="Fills de més de 3 anys"/>
    <s:textfield name="altresFamiliars" label="Altres familiars"/>
    <s:checkbox name="isFamiliaNombrosa" label="Família nombrosa"/>
    <s:checkbox name="isFamiliaMonoparental" label="Família monoparental"/>
    <s:checkbox name="isFamiliaCompleta" label="Família completa"/>
    <s:checkbox name="hasIngressosLaborals" label="Ingressos laborals"/>
    <s:textfield name="ingressos" label="Promig d'ingressos mensuals"/>
    <s:select name="programaSubvencio" label="Programa de subvenció" list="listSubvencions" headerKey="" headerValue="--"/>
    <s:textfield name="dataIniciAjut" label="Inici de l'ajut" placeholder="dd/mm/aaaa"/>
    <s:select name="tipusEntitatDerivadora" label="Procedència" list="listProcedencia" headerKey="" headerValue="--"/>
    <s:select name="entitatDerivadora" label="Entitat derivadora" list="listEntitats" headerKey="" headerValue="--"/>
    <s:textfield name="contacteEntitatDerivadora" label="Contacte de l'entitat"/>
    <s:textfield name="dirEntitatDerivadora" label="Adreça de l'entitat"/>
    <s:textfield name="telefonEntitatDerivadora" label="Telèfon de l'entitat"/>
    <s:textfield name="emailEntitatDerivadora" label="Email de l'entitat"/>
    <s:submit value="Desar"/>
</s:form>
<s:if test="idMare != null">
<%@ include file="llistes.jsp" %>
</s:if>
<p><a href="<s:url action='cercarMares_execute'/>">Cercar mares</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
