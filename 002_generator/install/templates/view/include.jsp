<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// One style or script include; IE style sheets only for IE.
	Context c = ctx(request);
	String uri = s(c, "uri");
	boolean ie = "ViewIncludeStyleIE".equals(request.getParameter("t"));
	if (uri.endsWith(".js")) {
%><script type="text/javascript" src="<%= uri %>"></script>
<%	} else if (ie) { %><!--[if IE]><link rel="stylesheet" type="text/css" href="<%= uri %>"><![endif]-->
<%	} else { %><link rel="stylesheet" type="text/css" href="<%= uri %>">
<%	} %>