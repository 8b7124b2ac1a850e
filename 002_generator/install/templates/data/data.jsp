<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// The session data the prototype starts with: the variables with their default values and,
	// per business object, its records and the values of its category attributes. The runtime
	// keeps it for the session (jimData.load).
	Context c = ctx(request);
%>jimData.load({"variables": {<% join(pageContext, c, "DataVariable", "DataVariable", ",\n"); %>},
"datamasters": {<% join(pageContext, c, "DataMaster", "DataMaster", ",\n"); %>}});
