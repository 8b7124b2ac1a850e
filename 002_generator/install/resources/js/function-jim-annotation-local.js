/*
 * Comments of the annotated prototype, read from the shell page itself (a local prototype has no
 * comment service): the panel lists the comments of the shown screen with their replies, the
 * screen's markers sit at their elements. A click on a comment marks its element and marker; a
 * click on a marker marks its comments.
 */
jQuery(function($) {
	var panel = $("#jim-comments");

	/** The elements of a screen's canvas, or its comments, that belong to an element id. */
	function element(id) {
		return $("#jim-screen").find("[id='" + id + "']");
	}

	function comments(id) {
		return panel.find(".comment").filter(function() {
			return $(this).attr("data-element") === id;
		});
	}

	function clear() {
		panel.find(".comment.selected").removeClass("selected");
		$(".marker.selected").removeClass("selected");
		$(".jim-highlight").removeClass("jim-highlight");
	}

	$(document).on("jim-screenshown", function(event, name) {
		clear();
		var shown = panel.find(".comment").hide().filter(function() {
			return $(this).attr("data-screen") === name;
		}).show();
		panel.find(".nocomments").remove();
		if (!shown.length) $("<div class='nocomments'>No comments on this screen.</div>").appendTo(panel);
		$(".markerlayer").removeClass("current").filter(function() {
			return $(this).attr("data-screen") === name;
		}).addClass("current");
	});

	panel.on("click", ".comment", function() {
		var id = $(this).attr("data-element");
		clear();
		$(this).addClass("selected");
		if (id) {
			element(id).addClass("jim-highlight");
			$("#marker-" + id.replace(/([^\w-])/g, "\\$1")).addClass("selected");
		}
	});

	$("#jim-content").on("click", ".marker", function() {
		var id = $(this).attr("data-element"), marked = comments(id);
		clear();
		$(this).addClass("selected");
		element(id).addClass("jim-highlight");
		marked.addClass("selected");
		if (marked.length) panel.scrollTop(panel.scrollTop() + marked.first().position().top - 40);
	});
});
