<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// The events of one canvas: one jimEvent.bind statement per event type, so that the scripts of
	// all canvases can be concatenated (prototype.js).
	Context c = ctx(request);
	renderAll(pageContext, c, "EventIndirect", "EventDelegate");
%>
