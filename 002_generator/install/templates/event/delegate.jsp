<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// One event type of a canvas: a handler on the canvas selector, which runs the cases of the
	// firer the event comes from. The destroy-drag and grid-load delegates have no firers.
	Context c = ctx(request);
	String t = request.getParameter("t");
	String selector = q(c.getString("delegateselector"));
	if ("EventDelegateDestroyDrag".equals(t)) {
%>jimEvent.bind("dragend", <%= selector %>, function(event, data) { jimEvent.destroyDrag(this); });
<%	} else if ("EventDelegateLoadGrid".equals(t)) {
%>jimEvent.gridLoad(<%= selector %>, [<%= c.getString("gridonloadfirer") %>]);
<%	} else {
%>jimEvent.bind(<%= q(c.getString("type")) %>, <%= selector %>, function(event, data) {
var jEvent = jimEvent(event, data), jFirer = jQuery(this), record = jEvent.record(), cases;
<%		renderAll(pageContext, c, "EventFirer", "EventFirer"); %>}, {"direct": <%= c.getBoolean("is_direct_firer") %>, "inDataRow": <%= c.getBoolean("isclickindatarow") %>});
<%	} %>
