<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Mare</title></head>
<body>
<h1>Mare <s:property value="idMare"/>: <s:property value="nom"/> <s:property value="cognoms"/></h1>
<table border="1">
    <tr><th>DNI</th><td><s:property value="dni"/></td></tr>
    <tr><th>Data d'alta</th><td><s:property value="dataAlta"/></td></tr>
    <tr><th>Data de naixement</th><td><s:property value="dataNaixement"/></td></tr>
    <tr><th>Adreça</th><td><s:property value="adreça"/></td></tr>
    <tr><th>Població</th><td><s:property value="poblacio"/></td></tr>
    <tr><th>Codi postal</th><td><s:property value="codiPostal"/></td></tr>
    <tr><th>Zona</th><td><s:property value="zona"/></td></tr>
    <tr><th>Telèfon</th><td><s:property value="telefon"/></td></tr>
    <tr><th>Mòbil</th><td><s:property value="mobil"/></td></tr>
    <tr><th>Email</th><td><s:property value="email"/></td></tr>
    <tr><th>Nacionalitat</th><td><s:property value="nacionalitat"/></td></tr>
    <tr><th>Règim de vivenda</th><td><s:property value="regimVivenda"/></td></tr>
    <tr><th>Estat civil</th><td><s:property value="estatCivil"/></td></tr>
    <tr><th>Estudis</th><td><s:property value="estudis"/></td></tr>
    <tr><th>Adolescent</th><td><s:property value="isAdolencent"/></td></tr>
    <tr><th>Naixement del nadó</th><td><s:property value="dataNaixementNado"/></td></tr>
    <tr><th>Part múltiple</th><td><s:property value="isPartMultiple"/></td></tr>
    <tr><th>Fills de 0 a 1 anys</th><td><s:property value="fills01"/></td></tr>
    <tr><th>Fills d'1 a 3 anys</th><td><s:property value="fills13"/></td></tr>
    <tr><th>Fills de més de 3 anys</th><td><s:property value="fillsm3"/></td></tr>
    <tr><th>Família nombrosa</th><td><s:property value="isFamiliaNombrosa"/></td></tr>
    <tr><th>Família monoparental</th><td><s:property value="isFamiliaMonoparental"/></td></tr>
    <tr><th>Família completa</th><td><s:property value="isFamiliaCompleta"/></td></tr>
    <tr><th>Ingressos laborals</th><td><s:property value="hasIngressosLaborals"/></td></tr>
    <tr><th>Promig d'ingressos mensuals</th><td><s:property value="promigIngressosMensuals"/></td></tr>
    <tr><th>Programa de subvenció</th><td><s:property value="subvencioAjut"/></td></tr>
    <tr><th>Inici de l'ajut</th><td><s:property value="dataIniciAjut"/></td></tr>
    <tr><th>Data de baixa</th><td><s:property value="dataFinalitzacioAjut"/></td></tr>
    <tr><th>Procedència</th><td><s:property value="procedencia"/></td></tr>
    <tr><th>Entitat derivadora</th><td><s:property value="entitatDerivadora"/></td></tr>
    <tr><th>Contacte de l'entitat</th><td><s:property value="contacteEntitatDerivadora"/></td></tr>
    <tr><th>Adreça de l'entitat</th><td><s:property value="adreçaEntitatDerivadora"/></td></tr>
    <tr><th>Telèfon de l'entitat</th><td><s:property value="telefonEntitatDerivadora"/></td></tr>
    <tr><th>Email de l'entitat</th><td><s:property value="emailEntitatDerivadora"/></td></tr>
</table>
<%@ include file="llistes.jsp" %>
<p><a href="<s:url action='cercarMares_execute'/>">Cercar mares</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
