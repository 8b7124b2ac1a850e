/*
 * The page tree of the annotated shell: a click on a folder opens or closes it, a click on a page
 * shows its screen. The page of the shown screen is marked "current", its folders opened.
 */
jQuery(function($) {
	var tree = $("#jim-navigationtree");

	tree.on("click", "li.folder > a.nodetext, li.folder > .nodeicon", function(event) {
		event.preventDefault();
		var node = $(this).parent();
		if (node.hasClass("closed")) node.removeClass("closed").addClass("open");
		else if (node.hasClass("open")) node.removeClass("open").addClass("closed");
	});

	tree.on("click", "li.page > a.nodetext, li.page > .nodeicon", function(event) {
		event.preventDefault();
		jimMain.navigate($(this).parent().attr("data-link"));
	});

	$(document).on("jim-screenshown", function(event, name) {
		tree.find("li.current").removeClass("current");
		tree.find("li.page").filter(function() {
			return $(this).attr("data-link") === name;
		}).addClass("current").parents("li.closed").removeClass("closed").addClass("open");
	});
});
