<%@ include file="/inc/ctx.jspf" %><%
	// One rule: "name" is the selector, every other parameter a property. Sorted by name, so a
	// shorthand (background, border) comes before its longhands.
	Context c = ctx(request);
	Map<String, Object> props = new TreeMap<String, Object>(c.getAttributes());
	Object selector = props.remove("name");
	out.println(selector + " {");
	for (Map.Entry<String, Object> p : props.entrySet()) {
		out.println("  " + p.getKey() + ": " + p.getValue() + ";");
	}
	out.println("}");
%>