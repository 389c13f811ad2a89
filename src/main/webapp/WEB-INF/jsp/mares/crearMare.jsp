<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Alta de mare</title></head>
<body>
<h1>Alta de mare</h1>
<s:form action="mare_save" method="post">
<%@ include file="contacteFields.jsp" %>
    <s:submit value="Desar"/>
</s:form>
<p><a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
