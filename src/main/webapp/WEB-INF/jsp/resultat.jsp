<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Resultat</title></head>
<body>
<h1>Resultat</h1>
<s:actionerror/>
<s:actionmessage/>
<s:fielderror/>
<p><a href="javascript:history.back()">Tornar</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
