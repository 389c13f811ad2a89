<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Assistències</title></head>
<body>
<h1>Assistències de <s:property value="displayMare"/></h1>
<s:actionerror/>
<s:actionmessage/>
<table border="1">
    <tr><th>Id</th><th>Data</th><th>Assistit</th><th>Comentari</th><th></th></tr>
    <s:iterator value="listAssistencies">
    <tr><td><s:property value="idAssistencia"/></td><td><s:property value="data"/></td>
        <td><s:property value="isAssistit"/></td><td><s:property value="comentari"/></td>
        <td><s:if test="isAssistit != 'Si'"><a href="<s:url action='assistenciaMares_marcarAssistencia'><s:param name='idAssistencia' value='idAssistencia'/></s:url>">Marcar assistit</a></s:if>
            <a href="<s:url action='assistenciaMares_deleteAssistencia'><s:param name='idAssistencia' value='idAssistencia'/></s:url>">Eliminar</a></td></tr>
    </s:iterator>
</table>
<h2>Nova assistència</h2>
<s:form action="assistenciaMares_addAssistencia" method="post">
    <s:hidden name="idMare"/>
    <s:textfield name="data" label="Data" placeholder="dd/mm/aaaa"/>
    <s:textarea name="comentari" label="Comentari"/>
    <s:checkbox name="isAssistit" label="Assistit"/>
    <s:submit value="Afegir"/>
</s:form>
<p><a href="<s:url action='cercarMares_execute'/>">Cercar mares</a> | <a href="<s:url action='menu'/>">Menú</a></p>
</body>
</html>
