/*
 * The panes of the annotated shell: the page tree and the comment panel each get a control that
 * folds the pane to a thin strip and back, so the screen can use the whole window.
 */
jQuery(function($) {
	var layout = $("#jim-layout");

	function toggle(pane, foldedClass) {
		$("<span class='jim-toggle' title='Fold or unfold this pane'>&#x2194;</span>").prependTo(pane).on("click", function() {
			layout.toggleClass(foldedClass);
		});
	}

	toggle($("#jim-projectname"), "nosidebar");
	toggle($("#jim-comments .commentpaneltitle"), "nocomments");
});
