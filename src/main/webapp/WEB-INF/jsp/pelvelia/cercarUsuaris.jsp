<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Cercar usuaris</title></head>
<body>
<h1>Cercar usuaris</h1>
<s:form action="cercarUsuaris_cercar" method="post">
    <s:textfield name="id" label="Id"/>
    <s:textfield name="login" label="Login"/>
    <s:textfield name="nom" label="Nom"/>
    <s:textfield name="cognoms" label="Cognoms"/>
    <s:select name="isBloquejat" label="Bloquejat" list="listBloquejat" headerKey="0" headerValue="Qualsevol"/>
    <s:submit value="Cercar"/>
</s:form>
<p><a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
