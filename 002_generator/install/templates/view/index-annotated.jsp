<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// The annotated shell: the page tree, the area the screens are loaded into, and, when the
	// project has comments, the comment panel and the markers of each screen. All scripts live
	// here; the screen pages bring only their style sheets.
	Context c = ctx(request);
	String folder = CodeGenerator.getSingleton(request.getParameter("key")).getPathUtils().htmlFolderUrl;
%><!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title><%= s(c, "projectname") %></title>
<%
	renderAll(pageContext, c, "ViewIncludeStyle", "ViewIncludeStyle");
	renderAll(pageContext, c, "ViewIncludeStyleIE", "ViewIncludeStyleIE");
	renderAll(pageContext, c, "ViewIncludeScript", "ViewIncludeScript");
%></head>
<body class="annotated">
<div id="jim-layout"<%= c.getBoolean("hascomments") ? " class=\"hascomments\"" : "" %> data-home="<%= s(c, "homescreen") %>" data-htmlfolder="<%= folder %>">
<div id="jim-sidebar">
<div id="jim-projectname"><%= s(c, "projectname") %></div>
<%	renderAll(pageContext, c, "ViewNavigationTree", "ViewNavigationTree"); %></div>
<div id="jim-content">
<div id="jim-screen"></div>
<%	renderAll(pageContext, c, "ViewMarkerLayer", "ViewMarkerLayer"); %></div>
<%	if (c.getBoolean("hascomments")) { %><div id="jim-comments" class="commentpanel">
<div class="commentpaneltitle">Comments</div>
<%		renderAll(pageContext, c, "ViewCommentRoot", "ViewCommentRoot"); %></div>
<%	} %></div>
</body>
</html>