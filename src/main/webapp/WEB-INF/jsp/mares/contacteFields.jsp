<%@ page pageEncoding="UTF-8" %>
<%-- The personal data of a new or edited mother, inside a form that posts to mare_save --%>
    <s:textfield name="dni" label="DNI" readonly="%{idMare != null}"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:textfield name="dataNaixement" label="Data de naixement" placeholder="dd/mm/aaaa"/>
    <s:textfield name="dir" label="Adreça"/>
    <s:select name="poblacio" label="Població" list="listPoblacions" headerKey="" headerValue="--"/>
    <s:textfield name="codiPostal" label="Codi postal"/>
    <s:textfield name="telefon" label="Telèfon"/>
    <s:textfield name="mobil" label="Mòbil"/>
    <s:textfield name="emailX" label="Email"/>
    <s:select name="nacionalitat" label="Nacionalitat" list="listNacionalitats" headerKey="" headerValue="--"/>
