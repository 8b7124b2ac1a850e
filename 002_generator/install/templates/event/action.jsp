<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// An action, as a function the runtime calls in turn (a pause returns its delay), or an
	// action's parameters: "parameter" is the argument object, nested ones are its "name": {..}
	// members (effect options) or a style's "selector": {property: value} member.
	Context c = ctx(request);
	String t = request.getParameter("t");
	String action = c.getString("actiontype");
	if ("EventActionData".equals(t)) {
		// create, update, delete: the records, the grids that list them, the attribute setters
		if (c.getChild("EventExpressionDataSource") == null) {
			out.print("null");
		} else {
%>function() { return <%= action %>(<% render(pageContext, c.getChild("EventExpressionDataSource").get(0), "EventExpressionDataSource");
%>, [<% join(pageContext, c, "EventExpressionDataGrid", "EventExpressionDataGrid", ", "); %>], [<% join(pageContext, c, "EventExpression", "EventExpression", ", "); %>]); }<%
		}
	} else if ("EventActionPagination".equals(t)) {
		if (c.getString("gridid") == null) {
			out.print("null");
		} else {
%>function() { return <%= action %>({"target": <%= q(c.getString("gridid")) %>, "summaryids": <%= c.getString("summaryids") %>, "indexids": <%= c.getString("indexids") %>}); }<%
		}
	} else if ("EventActionParameterStyle".equals(t)) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : c.getExpressions().entrySet()) {
			if (e.getKey().equals("name")) continue;
			sb.append(", ").append(q(e.getKey())).append(": ").append(e.getValue());
		}
		String plain = pairs(c);
%><%= q(c.getString("name")) %>: {<%= plain %><%= plain.length() == 0 && sb.length() > 0 ? sb.substring(2) : sb %>}<%
	} else if (t.startsWith("EventActionParameter")) {
		String name = c.getString("name");
		String members = pairs(c);
		if (!"parameter".equals(name)) out.print(q(name) + ": ");
		out.print("{" + members);
		List<Context> nested = c.getChild("EventActionParameter");
		if (nested != null) for (Context n : nested) {
			out.print(members.length() > 0 || n != nested.get(0) ? ", " : "");
			render(pageContext, n, "EventActionParameter");
		}
		List<Context> value = c.getChild("EventExpression");
		if (value != null) {
			out.print((members.length() > 0 || nested != null ? ", " : "") + "\"value\": ");
			render(pageContext, value.get(0), "EventExpression");
		}
		out.print("}");
	} else if (action == null || action.length() == 0 || c.getChild("EventActionParameter") == null) {
		out.print("null");
	} else {
%>function() { return <%= action %>(<% render(pageContext, c.getChild("EventActionParameter").get(0), "EventActionParameter"); %>); }<%
	} %>
