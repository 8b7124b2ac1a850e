/*
 * The event core of the prototype. A canvas script binds one handler per event type
 * (jimEvent.bind); the handler makes a jimEvent of the browser event and launches the cases of
 * the firer: for each case, the first block whose condition holds runs its actions in turn.
 * The actions and functions (jimEvent.fn.*) are in function-jim-event-base/-action/-data.js.
 */
var jimEvent = function(event, data) {
	return new jimEvent.fn.init(event, data);
};

jimEvent.fn = jimEvent.prototype = {
	init: function(event, data) {
		this.event = event;
		this.data = data || {};
	},

	/** The record of the data row the event comes from, or null. */
	record: function() {
		return jimData.rowRecord(this.event.target);
	},

	/**
	 * Runs the cases. An action that returns a delay (a pause) stops the run, which goes on with
	 * the next action once the delay is over.
	 */
	launchCases: function(cases) {
		var self = this, queue = cases.slice();
		(function next() {
			var item, blocks, i, wait;
			jimEvent.current = self;
			try {
				while (queue.length) {
					item = queue.shift();
					if (typeof item === "function") {
						wait = item();
						if (typeof wait === "number" && wait > 0) {
							setTimeout(next, wait);
							return;
						}
					} else if (item && (!item.test || item.test())) {
						blocks = item.blocks;
						for (i = 0; i < blocks.length; i++) {
							if (!blocks[i].condition || jimUtil.isTrue(blocks[i].condition())) {
								queue = blocks[i].actions.concat(queue);
								break;
							}
						}
					}
				}
			} finally {
				jimEvent.current = null;
				jimData.save();
			}
		})();
	},

	/** Mouse over: runs the cases, keeping what they change so that unhover can undo it. */
	hover: function(firer, cases) {
		this.undo = [];
		jQuery(firer).data("jimUndo", this.undo);
		this.launchCases(cases);
	},

	/** Mouse out: undoes what the mouse-over cases of the firer changed, last change first. */
	unhover: function(firer) {
		var undo = jQuery(firer).data("jimUndo") || [];
		while (undo.length) undo.pop()();
	},

	/** Whether the key of a key event is the case's key (10101010 stands for any key). */
	isKey: function(key, ctrl, shift, alt, any) {
		var e = this.event;
		return (any || e.which === key) && !!e.ctrlKey === ctrl && !!e.shiftKey === shift && !!e.altKey === alt;
	},

	/** Whether a drag ended over the element. */
	isDropOn: function(target) {
		var at = {"left": this.event.pageX, "top": this.event.pageY}, found = false;
		jQuery(target).each(function() {
			var o = jQuery(this).offset();
			found = found || (at.left >= o.left && at.left < o.left + jQuery(this).outerWidth()
					&& at.top >= o.top && at.top < o.top + jQuery(this).outerHeight());
		});
		return found;
	}
};
jimEvent.fn.init.prototype = jimEvent.fn;

jQuery.extend(jimEvent, {
	/** The event whose actions run now. */
	current: null,

	/** Canvas selectors with load or unload handlers; drag firer selectors; grid-load firers. */
	loads: [],
	unloads: [],
	drags: [],
	gridLoads: [],

	/**
	 * Binds a handler of an event type on a canvas selector. Page load and unload are run by
	 * pageLoad and pageUnload; a key handler of a canvas also gets the keys typed outside any
	 * element; drag firers are made draggable (jQuery UI) when the page loads.
	 */
	bind: function(type, selector, handler, options) {
		switch (type) {
		case "load":
		case "unload":
			jimEvent[type + "s"].push(selector);
			jQuery(document).on("jim" + type, selector, handler);
			break;
		case "keyup.jim":
			jQuery(document).on(type, function(event) {
				var canvas = jQuery(event.target).closest(selector);
				canvas = canvas.length ? canvas : jQuery(selector);
				if (canvas.length) handler.call(canvas[0], event);
			});
			break;
		case "mousedown":
			jQuery(document).on("contextmenu", selector, false);
			jQuery(document).on(type, selector, handler);
			break;
		case "dragstart":
		case "drag":
		case "dragend":
			jimEvent.drags.push(selector);
			jQuery(document).on(type === "dragend" ? "dragstop" : type, selector, handler);
			break;
		default:
			jQuery(document).on(type, selector, handler);
		}
	},

	/** Items in data rows of the canvas whose load events run when a grid shows its rows. */
	gridLoad: function(canvas, firers) {
		jimEvent.gridLoads.push({"canvas": canvas, "firers": firers.join(",")});
	},

	/** Starts the page (or the screen loaded into root): components, drags, load events. */
	pageLoad: function(root) {
		root = jQuery(root || document);
		if (window.jimRender) jimRender.init(root);
		jimEvent.initDrag(root);
		jQuery.each(jimEvent.loads, function(i, selector) {
			root.find(selector).trigger("jimload");
		});
	},

	/** Runs the unload events of the page (or of the screen in root), and keeps the data. */
	pageUnload: function(root) {
		root = jQuery(root || document);
		jQuery.each(jimEvent.unloads, function(i, selector) {
			root.find(selector).trigger("jimunload");
		});
		jimData.save();
	},

	/** Runs the load events of the items in the rows a grid has just shown. */
	rowsLoaded: function(rows) {
		jQuery.each(jimEvent.gridLoads, function(i, load) {
			if (rows.closest(load.canvas).length) rows.find(load.firers).trigger("jimload");
		});
		jimEvent.initDrag(rows);
	},

	/**
	 * Makes the drag firers in root draggable (jQuery UI, whose drag events are dragstart, drag
	 * and dragstop). The firer stays in place; the move actions place their elements.
	 */
	initDrag: function(root) {
		if (!jimEvent.drags.length || !jQuery.fn.draggable) return;
		root.find(jimEvent.drags.join(",")).draggable({"helper": function() { return jQuery("<div></div>"); }});
	},

	/** Elements a drag moved, with where they were when it started (jimMove). */
	moved: [],

	/** Forgets where the elements the drag moved started from. */
	destroyDrag: function(firer) {
		jQuery(jimEvent.moved).removeData("jimMoveStart");
		jimEvent.moved = [];
	}
});

/* Where the pointer went down: where a drag starts from (jimMove). */
jQuery(document).on("mousedown", function(event) {
	jimEvent.pressed = {"pageX": event.pageX, "pageY": event.pageY};
});
