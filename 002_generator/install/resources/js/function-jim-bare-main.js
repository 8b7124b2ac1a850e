/*
 * Starts a bare prototype page once it is loaded: its components, and its page-load events;
 * runs the page-unload events when the browser leaves it.
 */
jQuery(function() {
	if (window.jimEvent) jimEvent.pageLoad(document);
	else if (window.jimRender) jimRender.init(jQuery(document));
});

jQuery(window).on("pagehide", function() {
	if (window.jimEvent) jimEvent.pageUnload(document);
});
