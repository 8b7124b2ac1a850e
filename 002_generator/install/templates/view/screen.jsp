<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// A screen page: its template's items, then its own, in one canvas div. The canvas ids are
	// both ids (the CSS) and classes (the events). Bare pages also carry the scripts.
	Context c = ctx(request);
	String screenid = s(c, "screenid");
	String templateid = s(c, "templateid");
%><!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title><%= s(c, "title") %></title>
<%
	renderAll(pageContext, c, "ViewIncludeStyle", "ViewIncludeStyle");
	renderAll(pageContext, c, "ViewIncludeStyleIE", "ViewIncludeStyleIE");
	renderAll(pageContext, c, "ViewIncludeScript", "ViewIncludeScript");
%></head>
<body>
<div id="<%= screenid %>"<%= cls(screenid, s(c, "classes")) %> data-screen="<%= s(c, "screenname") %>" data-canvases="<%= s(c, "canvases") %>">
<div id="<%= templateid %>"<%= cls(templateid, s(c, "classestemplate")) %>>
<%	renderAll(pageContext, c, "ViewGroupTemplate", "ViewGroup"); %></div>
<%
	renderAll(pageContext, c, "ViewGroup", "ViewGroup");
	renderAll(pageContext, c, "ViewItemInnerGridDataRow", "ViewItemInnerGridDataRow");
	renderAll(pageContext, c, "ViewSubMenu", "ViewItemInner");
%></div>
</body>
</html>
