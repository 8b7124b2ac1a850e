<%@ include file="/inc/ctx.jspf" %><%@ include file="/inc/view.jspf" %><%
	// The parts of the annotated shell; "t" names it: the page tree and its nodes, comments and
	// their replies, the marker layer of a screen and its markers.
	Context c = ctx(request);
	String t = request.getParameter("t");

	if ("ViewNavigationTree".equals(t)) {
%><div id="jim-navigationtree" class="navigationtree"><ul>
<%		renderAll(pageContext, c, "ViewNavigationTreeNode", "ViewNavigationTreeNode"); %></ul></div>
<%	} else if ("ViewNavigationTreeNode".equals(t)) {
		// A page links to its screen by name; a folder ("#") only opens and closes.
		String link = s(c, "link");
		boolean isPage = !link.equals("#");
		String home = CodeGenerator.getSingleton(request.getParameter("key")).getContext().getString("homescreen");
		String kind = !isPage ? s(c, "nodeicon") : link.equals(home) ? "page initialscreen" : "page accessible";
%><li<%= cls(s(c, "nodeclass"), kind) %><%= isPage ? a("data-link", link) : "" %>><span class="nodeicon"></span><a class="nodetext" href="#<%= isPage ? link : "" %>"><%= s(c, "nodetext") %></a>
<%		if (c.getBoolean("hassublevel")) { %><ul>
<%			renderAll(pageContext, c, "ViewNavigationTreeNode", "ViewNavigationTreeNode"); %></ul>
<%		} %></li>
<%	} else if ("ViewCommentRoot".equals(t) || "ViewCommentReply".equals(t)) {
		boolean root = "ViewCommentRoot".equals(t);
%><div class="<%= root ? "comment" : "reply" %>"<%= root ? a("data-screen", s(c, "comment_screenname")) + a("data-element", s(c, "comment_elementid")) + a("data-canvas", s(c, "canvasidentifier")) : "" %>>
<div class="commentheader"><span class="author"><%= s(c, "comment_author") %></span> <span class="date"><%= s(c, "comment_date") %></span><%
		if (root) { %> <span class="total" title="<%= s(c, "comment_lastreplydate") %>"><%= s(c, "comment_total") %></span><% } %></div>
<div class="content"><%= s(c, "comment_content") %></div>
<%		if (s(c, "comment_filename").length() > 0) { %><a class="attachment" href="<%= s(c, "comment_filepath") %>" target="_blank"><%= s(c, "comment_filename") %></a>
<%		}
		if (root) { %><div class="replies">
<%			renderAll(pageContext, c, "ViewCommentReply", "ViewCommentReply"); %></div>
<%		} %></div>
<%	} else if ("ViewMarkerLayer".equals(t)) {
%><div class="markerlayer" data-screen="<%= s(c, "screenname") %>">
<%		renderAll(pageContext, c, "ViewMarker", "ViewMarker"); %></div>
<%	} else if ("ViewMarker".equals(t)) {
		String id = s(c, "markerid");
%><div id="<%= id %>" class="marker" data-element="<%= id.replaceFirst("^marker-", "") %>" data-canvas="<%= s(c, "canvasidentifier") %>" style="top: <%= s(c, "markertop") %>; left: <%= s(c, "markerleft") %>;"><%= s(c, "markertotal") %></div>
<%	} %>