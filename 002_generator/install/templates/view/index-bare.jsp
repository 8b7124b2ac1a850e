<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// The bare index only leads to the home screen, which sits in the html folder.
	Context c = ctx(request);
	String home = CodeGenerator.getSingleton(request.getParameter("key")).getPathUtils().htmlFolder + s(c, "homescreen") + ".html";
%><!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title><%= s(c, "projectname") %></title>
<meta http-equiv="refresh" content="0; url=<%= home %>">
<script type="text/javascript">window.location.replace("<%= home %>");</script>
</head>
<body>
<a href="<%= home %>"><%= s(c, "projectname") %></a>
</body>
</html>
