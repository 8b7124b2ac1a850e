<%@ include file="/inc/ctx.jspf" %><%
	// The style sheet of one canvas (or its IE variant): one rule per CssStyle child.
	renderAll(pageContext, ctx(request), "CssStyle", "CssStyle");
%>