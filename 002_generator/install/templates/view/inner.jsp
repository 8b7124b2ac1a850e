<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// A part of a composite item (cells, rows, tabs, options, nodes, menu entries); "t" names it.
	Context c = ctx(request);
	String t = request.getParameter("t");
	String id = s(c, "itemid");

	if ("ViewItemInnerRow".equals(t)) {
%><tr>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></tr>
<%	} else if ("ViewItemInnerCell".equals(t) || "ViewItemInnerGridCell".equals(t)) {
%><td<%= item(c) %><%= a("colspan", s(c, "columnspan")) %><%= a("rowspan", s(c, "rowspan")) %>><div id="<%= id %>-container">
<%		renderAll(pageContext, c, "ViewGroup", "ViewGroup"); %></div></td>
<%	} else if ("ViewItemInnerTextCell".equals(t)) {
%><td<%= item(c) %><%= a("colspan", s(c, "columnspan")) %><%= a("rowspan", s(c, "rowspan")) %>><div id="<%= id %>-container"><table><tr><td<%= a("align", s(c, "align")) %><%= a("valign", s(c, "valign")) %>>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></td></tr></table></div></td>
<%	} else if ("ViewItemInnerRichTextRange".equals(t)) {
		// no white space between two ranges: a range may end inside a word
%><span id="<%= id %>"><%= s(c, "text") %></span><%
	} else if ("ViewItemInnerTab".equals(t)) {
		// Only the default tab shows at first; a show event removes the inline display.
		boolean rounded = c.getBoolean("hasroundedborder");
%><div<%= item(c) %><%= c.getBoolean("isdefaulttab") ? "" : " style=\"display: none;\"" %>><%= rounded ? "<div id=\"" + id + "-container\">" : "" %>
<%		renderAll(pageContext, c, "ViewGroup", "ViewGroup"); %><%= rounded ? "</div>" : "" %></div>
<%	} else if ("ViewItemInnerOptionSelect".equals(t)) {
%><div class="option<%= c.getBoolean("isselected") ? " selected" : "" %>"><%= s(c, "value") %></div>
<%	} else if ("ViewItemInnerOptionBoolean".equals(t)) {
%><td><input type="<%= s(c, "optiontype") %>"<%= a("name", s(c, "name")) %> value="<%= s(c, "value") %>"<%= c.getBoolean("isselected") ? " checked=\"checked\"" : "" %><%= c.getBoolean("isreadonly") ? " disabled=\"disabled\"" : "" %>><span><%= s(c, "value") %></span></td>
<%	} else if ("ViewItemInnerTreeNode".equals(t)) {
		// leaf without children, else closed or open; "islast" is set by the parent's loop.
		boolean sub = c.getBoolean("hassublevel");
		boolean closed = c.getAttributes().containsKey("isclosed") ? c.getBoolean("isclosed") : !c.getBoolean("isopen");
		String state = !sub ? "leaf" : closed ? "closed" : "open";
		String icon = closed ? s(c, "closediconpath") : s(c, "openiconpath");
%><li<%= item(c, state, c.getBoolean("islast") ? "last" : "") %>><table><tr><td class="treeicon"></td><td id="<%= id %>-nodecontent" class="nodecontent"><%= icon.length() > 0 ? "<img src=\"" + icon + "\" alt=\"\">" : "" %><span id="<%= id %>-nodetext"><%= s(c, "text") %></span></td></tr></table>
<%		List<Context> nodes = c.getChild("ViewItemInner");
		if (sub && nodes != null) {
			out.println("<ul>");
			for (int i = 0; i < nodes.size(); i++) {
				nodes.get(i).addParam("islast", i == nodes.size() - 1);
				render(pageContext, nodes.get(i), "ViewItemInner");
			}
			out.println("</ul>");
		} %></li>
<%	} else if ("ViewItemInnerMainMenuItem".equals(t)) {
		String icon = s(c, "nodeiconpath");
%><div<%= item(c) %>><%= icon.length() > 0 ? "<img src=\"" + icon + "\" alt=\"\">" : "" %><%= s(c, "text") %></div>
<%	} else if ("ViewItemInnerSubMenu".equals(t)) {
%><div id="<%= id %>"<%= cls("submenu", s(c, "canvasidentifier"), s(c, "masteritemid")) %>><table>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></table></div>
<%	} else if ("ViewItemInnerSubMenuItem".equals(t)) {
		String icon = s(c, "nodeiconpath");
		String subicon = s(c, "submenuiconpath");
%><tr<%= item(c) %>><td id="<%= id %>-nodeicon" class="nodeicon"><%= icon.length() > 0 ? "<img src=\"" + icon + "\" alt=\"\">" : "" %></td><td id="<%= id %>-nodetext" class="nodetext"><%= s(c, "text") %></td><td id="<%= id %>-submenuicon" class="submenuicon"><%= subicon.length() > 0 ? "<img src=\"" + subicon + "\" alt=\"\">" : "" %>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></td></tr>
<%	} else if ("ViewItemInnerGridHeaderRow".equals(t)) {
%><tr id="<%= s(c, "headerid") %>"<%= cls(s(c, "classes")) %>>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></tr>
<%	} else if ("ViewItemInnerGridDataRow".equals(t)) {
		// The row template of a data list, filled per record by the runtime.
%><script type="text/x-jquery-tmpl" id="<%= s(c, "gridid") %>"><tr<%= item(c) %>>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></tr></script>
<%	} else if ("ViewItemInnerContainer".equals(t)) {
		renderAll(pageContext, c, "ViewGroup", "ViewGroup");
	} %>