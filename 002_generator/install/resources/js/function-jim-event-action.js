/*
 * The actions of the events: navigation (to a screen, back, to a URL, in a pop-up), show, hide,
 * enable, disable, focus, move, change style, set selection, insert and pause. Each gets the
 * parameter object the canvas script builds; "target" is a jQuery selector.
 */
jQuery.extend(jimEvent.fn, {
	/** Goes to a screen (target: its name), back (backward) or to a URL (external). */
	jimNavigation: function(param) {
		var url = param.external ? param.target : encodeURIComponent(param.target) + ".html", left = param.left, top = param.top;
		jimData.save();
		if (param.backward) {
			if (window.jimMain && jimMain.back) jimMain.back(); else window.history.back();
		} else if (param.popup) {
			if (param.center) {
				left = Math.max(0, (window.screen.width - param.width) / 2);
				top = Math.max(0, (window.screen.height - param.height) / 2);
			}
			window.open(url, "_blank", "width=" + param.width + ",height=" + param.height + ",left=" + left + ",top=" + top
					+ ",menubar=" + param.menubar + ",status=" + param.status + ",scrollbars=" + param.scrollbars
					+ ",toolbar=" + param.toolbar + ",resizable=" + param.resizable + ",location=" + param.location);
		} else if (!param.external && window.jimMain && jimMain.navigate) {
			jimMain.navigate(param.target);
		} else {
			window.location.href = url;
		}
	},

	/** Shows the target, at once or with a fade or slide effect of the given speed (ms). */
	jimShow: function(param) {
		jimEvent.effect(param, "show");
	},

	/** Hides the target, like jimShow. */
	jimHide: function(param) {
		jimEvent.effect(param, "hide");
	},

	jimEnable: function(param) {
		jimEvent.enable(param.target, true);
	},

	jimDisable: function(param) {
		jimEvent.enable(param.target, false);
	},

	/** Puts the focus on the target's field. */
	jimFocusOn: function(param) {
		var el = jQuery(param.target).first(), field = el.is(":input") ? el : el.find(":input").first();
		(field.length ? field : el).trigger("focus");
		if (el.length) el[0].scrollIntoView(false);
	},

	/**
	 * Moves the target: to a place (type "to": left and top within its container, or within the
	 * screen when absolute), by an offset ("byoffset"), with the pointer while a drag goes on
	 * ("withcursor", "withcursoraxisx", "withcursoraxisy") or back to where the drag found it
	 * ("todragstart"). With containment the target stays inside the screen.
	 */
	jimMove: function(param) {
		jQuery(param.target).each(function() {
			var el = jQuery(this), pos = el.position(), start = el.data("jimMoveStart"), e = jimEvent.current && jimEvent.current.event,
				canvas = el.closest("[data-screen]"), to;
			jimEvent.rememberStyle(el);
			if (!start && e && /cursor|dragstart/.test(param.type)) {
				start = {"left": pos.left, "top": pos.top, "pageX": (jimEvent.pressed || e).pageX, "pageY": (jimEvent.pressed || e).pageY};
				el.data("jimMoveStart", start);
				jimEvent.moved.push(this);
			}
			switch (param.type) {
			case "to":
				to = {"left": +param.left, "top": +param.top};
				if (param.position === "absolute" && canvas.length) {
					to.left += canvas.offset().left - el.offset().left + pos.left;
					to.top += canvas.offset().top - el.offset().top + pos.top;
				}
				break;
			case "byoffset":
				to = {"left": pos.left + +param.left, "top": pos.top + +param.top};
				break;
			case "todragstart":
				to = start || pos;
				break;
			default:
				to = {"left": start.left + (param.type === "withcursoraxisy" ? 0 : e.pageX - start.pageX),
					"top": start.top + (param.type === "withcursoraxisx" ? 0 : e.pageY - start.pageY)};
			}
			if (param.containment && canvas.length) {
				to.left = Math.max(0, Math.min(to.left, canvas.outerWidth() - el.outerWidth()));
				to.top = Math.max(0, Math.min(to.top, canvas.outerHeight() - el.outerHeight()));
			}
			el.css({"position": el.css("position") === "static" ? "relative" : el.css("position"), "left": to.left, "top": to.top});
		});
	},

	/** Sets style properties: {selector: {property: value}} for every element the action styles. */
	jimChangeStyle: function(param) {
		jQuery.each(param, function(selector, properties) {
			jimEvent.rememberStyle(jQuery(selector));
			jQuery(selector).css(properties);
		});
	},

	/** Selects the options of the target that the value names. */
	jimSetSelection: function(param) {
		jimEvent.rememberValue(jQuery(param.target));
		jimEvent.select(jQuery(param.target), param.value);
	},

	/** Puts the target into the container (parent): into its group, after the items there. */
	jimInsert: function(param) {
		var parent = jQuery(param.parent).first(),
			group = parent.children(".freelayout,.horizontallayout,.verticallayout").first();
		if (!group.length) group = parent.find(".freelayout,.horizontallayout,.verticallayout").first();
		jQuery(param.target).appendTo(group.length ? group : parent);
	},

	/** Waits: the next actions run after the pause (ms). */
	jimPause: function(param) {
		return Number(param.pause) || 0;
	}
});

jQuery.extend(jimEvent, {
	/** Shows or hides with the effect of an action. */
	effect: function(param, how) {
		var el = jQuery(param.target), speed = Number(param.speed) || 0;
		jimEvent.rememberStyle(el);
		if (param.effect === "fade") {
			el[how === "show" ? "fadeIn" : "fadeOut"](speed);
		} else if (param.effect === "slide" && el.effect) {
			el[how]("slide", {"direction": param.options ? param.options.direction : "left"}, speed);
		} else {
			el[how]();
		}
	},

	/** Makes the fields of an element usable or not. */
	enable: function(target, enable) {
		var el = jQuery(target);
		jimEvent.rememberStyle(el);
		el.find(":input").addBack(":input").prop("disabled", !enable);
		el.toggleClass("disabled", !enable);
	}
});
