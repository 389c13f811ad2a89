<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Usuaris</title></head>
<body>
<h1>Usuaris trobats</h1>
<table border="1">
    <tr><th>Id</th><th>Login</th><th>Nom</th><th>Cognoms</th><th>Bloquejat</th><th>Baixa</th></tr>
    <s:iterator value="listUsuaris">
    <tr><td><s:property value="idUsuari"/></td><td><s:property value="login"/></td><td><s:property value="nom"/></td>
        <td><s:property value="cognoms"/></td><td><s:property value="isBloquejat"/></td><td><s:property value="dataBaixa"/></td></tr>
    </s:iterator>
</table>
<p><a href="<s:url action='cercarUsuaris_prepare'/>">Nova cerca</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
