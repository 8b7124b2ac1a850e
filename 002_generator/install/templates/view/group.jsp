<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// The items of a group. A free layout places them by the CSS; a horizontal layout puts them in
	// one table row, a vertical one in one column.
	Context c = ctx(request);
	String layout = s(c, "layout");
	List<Context> items = c.getChild("ViewItem");
	if (items == null) items = new ArrayList<Context>();
	String cell = "<td" + a("align", s(c, "align")) + a("valign", s(c, "valign")) + ">";
	if (layout.equals("horizontallayout")) {
%><div class="horizontallayout"><table class="layout"><tr>
<%		for (Context i : items) { out.print(cell); render(pageContext, i, "ViewItem"); out.println("</td>"); } %></tr></table></div>
<%	} else if (layout.equals("verticallayout")) { %><div class="verticallayout"><table class="layout">
<%		for (Context i : items) { out.print("<tr>" + cell); render(pageContext, i, "ViewItem"); out.println("</td></tr>"); } %></table></div>
<%	} else { %><div class="freelayout">
<%		for (Context i : items) render(pageContext, i, "ViewItem"); %></div>
<%	} %>