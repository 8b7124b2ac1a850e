<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// The element an event comes from, and its cases. Load and unload test the event's own
	// target, key press and drop also elements inside the firer; mouse-over leave undoes what
	// mouse-over enter did.
	Context c = ctx(request);
	String t = request.getParameter("t");
	String firer = q(c.getString("firer"));
	String test;
	if ("EventFirerLoadUnload".equals(t)) test = "jQuery(event.target).is(" + firer + ")";
	else if ("EventFirerMetaCondition".equals(t)) test = "jFirer.is(" + firer + ") || jQuery(event.target).closest(" + firer + ").length";
	else if ("EventFirerRightClick".equals(t)) test = "event.which === 3 && jFirer.is(" + firer + ")";
	else test = "jFirer.is(" + firer + ")";
%>if (<%= test %>) {
<%	if ("EventFirerMouseOverLeave".equals(t)) {
%>jEvent.unhover(this);
<%	} else {
%>cases = [<% join(pageContext, c, "EventCase", "EventCase", ",\n"); %>];
<%= "EventFirerMouseOverEnter".equals(t) ? "jEvent.hover(this, cases);" : "jEvent.launchCases(cases);" %>
<%	} %>}
