<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// A case (blocks tried in turn: the first whose condition holds runs its actions), a block, or
	// a block's condition. Drop and key-press cases first test the drop target or the key.
	Context c = ctx(request);
	String t = request.getParameter("t");
	if ("EventCondition".equals(t)) {
%>function() { return (<% renderAll(pageContext, c, "EventExpression", "EventExpression"); %>); }<%
	} else if ("EventBlock".equals(t)) {
		List<Context> condition = c.getChild("EventCondition");
%>{"condition": <% if (condition == null) out.print("null"); else render(pageContext, condition.get(0), "EventCondition"); %>,
"actions": [<% join(pageContext, c, "EventAction", "EventAction", ",\n"); %>]}<%
	} else {
		String test = null;
		if ("EventCaseDrop".equals(t) && c.getString("target") != null && c.getString("target").length() > 0) {
			test = "jEvent.isDropOn(" + q(c.getString("target")) + ")";
		} else if ("EventCaseKeyPress".equals(t)) {
			test = "jEvent.isKey(" + c.getInteger("key") + ", " + c.getBoolean("ctrlkey") + ", " + c.getBoolean("shiftkey")
					+ ", " + c.getBoolean("altkey") + ", " + c.getBoolean("anykey") + ")";
		}
%>{"test": <%= test == null ? "null" : "function() { return " + test + "; }" %>,
"blocks": [<% join(pageContext, c, "EventBlock", "EventBlock", ",\n"); %>]}<%
	} %>
