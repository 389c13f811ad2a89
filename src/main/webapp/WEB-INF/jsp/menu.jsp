<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Menú</title></head>
<body>
<h1>Menú</h1>
<p>Usuari: <s:property value="#session.user.nom"/> <s:property value="#session.user.cognoms"/></p>
<s:actionerror/>
<s:actionmessage/>
<ul>
    <s:if test="#session.user.allowMares">
    <li>Mares: <a href="<s:url action='cercarMares_execute'/>">Cercar</a> |
        <a href="<s:url action='mare_prepare'/>">Nova mare</a> |
        <a href="<s:url action='prepareCrearMare'/>">Alta ràpida</a> |
        <a href="<s:url action='crearContacte'/>">Nou contacte</a> |
        <a href="<s:url action='cercarAjuts_prepare'/>">Cercar ajuts</a> |
        <a href="<s:url action='cercarAssistencies_prepare'/>">Cercar assistències</a></li>
    </s:if>
    <s:if test="#session.user.allowVeldevia">
    <li>Donants: <a href="<s:url action='cercarVeldevia_execute'/>">Cercar</a> |
        <a href="<s:url action='donant_prepare'/>">Nou donant</a> |
        <a href="<s:url action='cercarDonacions_prepare'/>">Cercar donacions</a> |
        <a href="<s:url action='periodiques_periodiquesPendens'/>">Periòdiques pendents</a> |
        <a href="<s:url action='periodiques_periodiquesProperes'/>">Periòdiques properes</a></li>
    </s:if>
    <s:if test="#session.user.allowPelvelia">
    <li>Administració: <a href="<s:url action='cercarUsuaris_prepare'/>">Usuaris</a> |
        <a href="<s:url action='connexions_prepare'/>">Connexions</a> |
        <a href="<s:url action='operacions_prepare'/>">Operacions</a></li>
    </s:if>
    <li><a href="<s:url action='logout'/>">Sortir</a></li>
</ul>
</body>
</html>
