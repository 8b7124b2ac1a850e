<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// A JavaScript expression. The expressions a data function evaluates per record become
	// functions of that record, which object attributes read; elsewhere "record" is the data row
	// the event comes from. An included expression may start on a new line: after "return" it
	// goes in brackets.
	Context c = ctx(request);
	String t = request.getParameter("t");
	if ("EventExpressionConstantValue".equals(t)) {
		out.print(qe(c.getString("constantvalue")));
	} else if ("EventExpressionConstantFunction".equals(t)) {
		out.print(c.getString("constantfunction") + "()");
	} else if ("EventExpressionFunction".equals(t)) {
		out.print(c.getString("expressionfunction") + "(");
		join(pageContext, c, "EventExpression", "EventExpression", ", ");
		out.print(")");
	} else if ("EventExpressionFunctionData".equals(t)) {
		out.print(c.getString("expressionfunction") + "(");
		join(pageContext, c, "EventExpressionDataSource", "EventExpressionDataSource", ", ");
		List<Context> l = c.getChild("EventExpression");
		if (l != null) for (Context e : l) {
			out.print(", function(record) { return (");
			render(pageContext, e, "EventExpression");
			out.print("); }");
		}
		out.print(")");
	} else if ("EventExpressionFunctionDataSetValue".equals(t)) {
		out.print("{\"attribute\": " + q(c.getChild("EventExpressionObjectAttribute").get(0).getString("objectattribute"))
				+ ", \"value\": function(record) { return (");
		render(pageContext, c.getChild("EventExpression").get(0), "EventExpression");
		out.print("); }}");
	} else if ("EventExpressionDataSource".equals(t)) {
		out.print("jimData.source({" + pairs(c));
		List<Context> l = c.getChild("EventExpression");
		if (l != null) {
			out.print(", \"value\": ");
			render(pageContext, l.get(0), "EventExpression");
		}
		out.print("})");
	} else if ("EventExpressionDataGrid".equals(t)) {
		out.print("{" + pairs(c) + "}");
	} else if ("EventExpressionMutableValue".equals(t)) {
		out.print(c.getString("expressionfunction") + "({" + pairs(c, "expressionfunction") + "})");
	} else if ("EventExpressionObjectAttribute".equals(t)) {
		out.print("jimData.attribute(record, " + q(c.getString("objectattribute")) + ")");
	} else {
		out.print("null");
	} %>
