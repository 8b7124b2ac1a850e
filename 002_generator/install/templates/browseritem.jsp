<%@ include file="/inc/ctx.jspf" %><%
	// An HTML browser item's document, written as it is.
	out.print(ctx(request).getString("htmlcontent"));
%>