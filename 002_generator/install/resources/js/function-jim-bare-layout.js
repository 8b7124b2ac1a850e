/*
 * Where the screens of a bare prototype are: every screen is a page of its own, named after the
 * screen, beside this one. The event actions navigate through jimMain.
 */
var jimMain = {
	/** Opens the page of the screen. */
	navigate: function(screen) {
		window.location.href = encodeURIComponent(screen) + ".html";
	},

	/** Goes back to the screen shown before. */
	back: function() {
		window.history.back();
	}
};
