/*
 * The annotated shell shows one screen at a time in #jim-screen. A screen is fetched from its own
 * page (htmlFolder + name + ".html"): its style sheets replace those of the screen shown before
 * and its canvas takes the old one's place. The location's hash names the shown screen, so the
 * page tree's links, bookmarks and the browser's back button all work. Browsers fetch pages only
 * over HTTP, not from file:// pages, so the shell has to be served (see the message below).
 * The event runtime, when the project has events, runs the unload events of the screen that goes
 * and the load events of the one that comes, and navigates through jimMain.navigate and back.
 * Each shown screen is announced with the document event "jim-screenshown" (name, canvas).
 */
var jimMain = (function($) {
	var shown = null;

	function layout() {
		return $("#jim-layout");
	}

	/** The screen the hash names, else the home screen. */
	function wanted() {
		var hash = window.location.hash.substring(1);
		return hash ? decodeURIComponent(hash) : layout().attr("data-home");
	}

	function show(name) {
		var url = (layout().attr("data-htmlfolder") || "") + encodeURIComponent(name) + ".html";
		$.ajax({url: url, dataType: "text", cache: false}).done(function(html) {
			var page = new DOMParser().parseFromString(html, "text/html");
			$("link.jim-screenstyle").remove();
			$(page).find("head link[rel='stylesheet']").each(function() {
				$("<link rel='stylesheet' type='text/css' class='jim-screenstyle'>").attr("href", $(this).attr("href")).appendTo("head");
			});
			var canvas = $(document.importNode(page.body, true)).children();
			if (shown !== null && window.jimEvent) jimEvent.pageUnload($("#jim-screen"));
			$("#jim-content").scrollTop(0).scrollLeft(0);
			$("#jim-screen").empty().append(canvas);
			if (window.jimEvent) jimEvent.pageLoad($("#jim-screen"));
			else if (window.jimRender) jimRender.init($("#jim-screen"));
			shown = name;
			document.title = $(page).find("title").text() || document.title;
			$(document).trigger("jim-screenshown", [name, canvas]);
		}).fail(function() {
			$("#jim-screen").empty().append($("<div class='jim-loaderror'>").text("The screen \"" + name
				+ "\" could not be loaded. Screens are loaded into this page, which browsers allow only when the"
				+ " prototype is served over HTTP: serve its folder (for example with \"python3 -m http.server\")"
				+ " and open index.html from there."));
		});
	}

	$(window).on("hashchange", function() {
		if (wanted() !== shown) show(wanted());
	});

	$(function() {
		show(wanted());
	});

	return {
		/** Shows the screen of that name and records it in the location's hash. */
		navigate: function(name) {
			if (wanted() === name) show(name);
			else window.location.hash = encodeURIComponent(name);
		},

		/** Shows the screen shown before this one. */
		back: function() {
			window.history.back();
		},

		/** The name of the screen shown, or null before the first one. */
		shown: function() {
			return shown;
		}
	};
})(jQuery);
