<%@ include file="/inc/ctx.jspf" %><%@ include file="/event/event.jspf" %><%
	// A variable ("name": value), a business object ("name": {records, categories}), a record
	// ({_id, _datamaster, attribute: value..}) or an entry: a record's attribute value, or the
	// values of a category attribute when "values" is set. The values come escaped.
	Context c = ctx(request);
	String t = request.getParameter("t");
	if ("DataVariable".equals(t)) {
		out.print(q(c.getString("variable")) + ": " + qe(c.getString("value")));
	} else if ("DataMaster".equals(t)) {
%><%= q(c.getString("name")) %>: {"records": [<% join(pageContext, c, "DataMasterInstance", "DataMasterInstance", ",\n"); %>],
"categories": {<% if (c.getBoolean("hascategory")) join(pageContext, c, "DataMasterEntry", "DataMasterEntry", ", "); %>}}<%
	} else if ("DataMasterInstance".equals(t)) {
		out.print("{\"_id\": " + c.getInteger("masterinstanceid") + ", \"_datamaster\": " + q(c.getString("masterinstancemaster")));
		List<Context> entries = c.getChild("DataMasterEntry");
		if (entries != null) for (Context e : entries) {
			out.print(", ");
			render(pageContext, e, "DataMasterEntry");
		}
		out.print("}");
	} else if (c.getStrings("values") != null) {
		StringBuilder sb = new StringBuilder();
		for (String value : c.getStrings("values")) sb.append(sb.length() > 0 ? ", " : "").append(qe(value));
		out.print(q(c.getString("name")) + ": [" + sb + "]");
	} else {
		out.print(q(c.getString("name")) + ": " + qe(c.getString("value")));
	} %>
