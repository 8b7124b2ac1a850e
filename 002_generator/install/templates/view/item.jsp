<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// One item of a group; "t" names the kind. The item's div carries the id the canvas CSS
	// places and sizes, and the classes the events select on.
	Context c = ctx(request);
	String t = request.getParameter("t");
	String id = s(c, "itemid");
	String value = s(c, "value");
	String ro = c.getBoolean("isreadonly") ? " readonly=\"readonly\"" : "";
	String dis = c.getBoolean("isreadonly") ? " disabled=\"disabled\"" : "";
	String name = a("name", s(c, "property"));

	if ("ViewItemLabel".equals(t)) {
%><div<%= item(c) %>><%= s(c, "text") %></div>
<%	} else if ("ViewItemRectangle".equals(t) || "ViewItemSeparationLine".equals(t)) {
%><div<%= item(c) %>></div>
<%	} else if ("ViewItemImage".equals(t)) {
%><div<%= item(c) %>><img src="<%= s(c, "path") %>" alt=""<%= a("data-property", s(c, "property")) %>></div>
<%	} else if ("ViewItemRichText".equals(t)) {
%><div<%= item(c) %>><div id="<%= id %>-container"><table><tr><td>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></td></tr></table></div></div>
<%	} else if ("ViewItemTable".equals(t)) {
%><table<%= item(c) %>>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></table>
<%	} else if ("ViewItemLayeredContainer".equals(t)) {
%><div id="<%= id %>" class="layeredcontainer">
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></div>
<%	} else if ("ViewItemInputText".equals(t) || "ViewItemPassword".equals(t)) {
%><div<%= item(c) %>><input type="<%= "ViewItemPassword".equals(t) ? "password" : "text" %>"<%= name %> value="<%= value %>"<%= ro %>></div>
<%	} else if ("ViewItemTextArea".equals(t)) {
%><textarea<%= item(c) %><%= name %><%= ro %>><%= value %></textarea>
<%	} else if ("ViewItemCheckBox".equals(t) || "ViewItemRadioButton".equals(t)) {
%><input type="<%= "ViewItemCheckBox".equals(t) ? "checkbox" : "radio" %>"<%= item(c) %><%= name %> value="true"<%= "true".equalsIgnoreCase(value) ? " checked=\"checked\"" : "" %><%= dis %>>
<%	} else if ("ViewItemInputDate".equals(t) || "ViewItemInputTime".equals(t) || "ViewItemInputFile".equals(t)) {
%><div id="<%= id %>-wrapper" class="wrapper"><div<%= item(c) %>><input type="text"<%= name %> value="<%= value %>"<%= ro %>></div><img src="<%= s(c, "path") %>" alt=""><%
		if ("ViewItemInputFile".equals(t)) { %><input type="file" class="fileinput"<%= dis %>><% } %></div>
<%	} else if ("ViewItemDropDown".equals(t)) {
%><div<%= item(c) %>><input type="text" class="value"<%= name %> value="<%= s(c, "description") %>" readonly="readonly"><img src="<%= s(c, "path") %>" alt=""></div>
<div id="<%= id %>-options"<%= cls("options", s(c, "canvasidentifier")) %>>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></div>
<%	} else if ("ViewItemSelectionList".equals(t)) {
%><div<%= item(c) %><%= name %><%= c.getBoolean("ismultiple") ? " data-multiple=\"true\"" : "" %>><table><tr><td<%= c.getBoolean("isreadonly") ? " class=\"disabled\"" : " class=\"enabled\"" %>>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></td></tr></table></div>
<%	} else if ("ViewItemRadioButtonCheckBoxList".equals(t)) {
		// Horizontal lists put every option in one row, vertical ones one option a row.
		boolean horizontal = c.getBoolean("ishorizontal");
%><div<%= item(c) %>><table>
<%		if (horizontal) out.print("<tr class=\"enabled\">");
		List<Context> options = c.getChild("ViewItemInner");
		if (options != null) for (Context o : options) {
			if (!horizontal) out.print("<tr class=\"enabled\">");
			render(pageContext, o, "ViewItemInner");
			if (!horizontal) out.println("</tr>");
		}
		if (horizontal) out.println("</tr>"); %></table></div>
<%	} else if ("ViewItemTree".equals(t)) {
%><div<%= item(c) %>><ul>
<%		List<Context> nodes = c.getChild("ViewItemInner");
		if (nodes != null) for (int i = 0; i < nodes.size(); i++) {
			nodes.get(i).addParam("islast", i == nodes.size() - 1);
			render(pageContext, nodes.get(i), "ViewItemInner");
		} %></ul></div>
<%	} else if ("ViewItemMenu".equals(t)) {
		// Main items in one row for a horizontal menu, one a row for a vertical one.
		boolean horizontal = "horizontal".equals(s(c, "orientation"));
%><div<%= item(c, s(c, "orientation")) %>><table>
<%		if (horizontal) out.print("<tr>");
		List<Context> entries = c.getChild("ViewItemInner");
		if (entries != null) for (Context e : entries) {
			out.print(horizontal ? "<td>" : "<tr><td>");
			render(pageContext, e, "ViewItemInner");
			out.println(horizontal ? "</td>" : "</td></tr>");
		}
		if (horizontal) out.println("</tr>"); %></table></div>
<%	} else if ("ViewItemDataGrid".equals(t)) {
		// The rows come from the "-gridtemplate" script of the screen, filled by the runtime.
%><table<%= item(c) %> data-gridsize="<%= s(c, "gridsize") %>"><thead>
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></thead><tbody></tbody></table>
<%	} else if ("ViewItemSummary".equals(t)) {
%><div<%= item(c) %><%= a("data-grid", s(c, "gridid")) %>><span class="total"></span><%= s(c, "summarytotal") %><span class="start"></span><%= s(c, "summarystart") %><span class="end"></span><%= s(c, "summaryend") %></div>
<%	} else if ("ViewItemIndex".equals(t)) {
%><div<%= item(c) %><%= a("data-grid", s(c, "gridid")) %>><%= s(c, "text") %></div>
<%	} else if ("ViewItemBrowserItemOther".equals(t)) {
%><div<%= item(c) %>><%= s(c, "htmlcontent") %></div>
<%	} else if ("ViewItemBrowserItemHtml".equals(t)) {
%><div<%= item(c) %>><iframe src="<%= s(c, "htmlcontent") %>" frameborder="0" width="100%" height="100%"></iframe></div>
<%	} else if ("ViewItemMasterItem".equals(t)) {
%><div id="<%= id %>" class="<%= s(c, "masterid") %>"><div class="offset">
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></div></div>
<%	} else if ("ViewItemGroupContainer".equals(t)) {
%><div id="<%= id %>" class="groupcontainer">
<%		renderAll(pageContext, c, "ViewItemInner", "ViewItemInner"); %></div>
<%	} %>