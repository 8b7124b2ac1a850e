/*
 * The values the events work with: reading and writing the value of an element or a variable,
 * and the functions of the expressions (math, text, comparison, logic, constants) as the model's
 * functions define them. Numbers may come as texts; a function that has no answer gives "".
 */
jQuery.extend(jimEvent, {
	/** The value an element shows: a field's text, a check box's "true"/"false", a list's records... */
	value: function(el) {
		el = jQuery(el).first();
		if (el.is(":checkbox,:radio")) return String(el.prop("checked"));
		if (el.is("input,textarea,select")) return el.val();
		if (el.is(".datalist,.datagrid")) return (el.data("jimRecords") || []).slice();
		if (el.is(".dropdown")) return el.find("input.value").val();
		if (el.is(".selectionlist,.multiselectionlist,.radiobuttonlist,.checkboxlist")) return jimEvent.selection(el).join(", ");
		if (el.is(".inputtext,.password,.inputdate,.inputtime,.inputfile")) return el.find("input").first().val();
		if (el.is(".image,.imagemap")) return el.find("img").attr("src");
		return el.text().trim();
	},

	/** Shows a value in an element, as value() reads it. */
	setValue: function(el, value, param) {
		var text = jimUtil.toText(value), spans;
		el = jQuery(el);
		jimEvent.rememberValue(el);
		if (el.is(":checkbox,:radio")) el.prop("checked", jimUtil.isTrue(value));
		else if (el.is("input,textarea,select")) el.val(text);
		else if (el.is(".datalist,.datagrid")) jimEvent.showGrid(el, jimData.list(value), param && param.gridTemplate);
		else if (el.is(".dropdown,.selectionlist,.multiselectionlist,.radiobuttonlist,.checkboxlist")) jimEvent.select(el, value);
		else if (el.is(".inputtext,.password,.inputdate,.inputtime,.inputfile")) el.find("input").first().val(text);
		else if (el.is(".image,.imagemap")) el.find("img").attr("src", text);
		else if ((spans = el.find("span[id]")).length) spans.first().text(text).end().slice(1).remove();
		else el.text(text);
	},

	/** The selected options of a drop-down, selection list or radio button / check box list. */
	selection: function(el) {
		el = jQuery(el);
		if (el.is(".dropdown")) el = jQuery("#" + el.attr("id") + "-options");
		return jQuery.map(el.find(".option.selected, input:checked"), function(o) {
			return jQuery(o).is("input") ? jQuery(o).val() : jQuery(o).text().trim();
		});
	},

	/** Selects the options whose text is the value, or one of the values of a list. */
	select: function(el, value) {
		var values = Array.isArray(value) ? jQuery.map(value, jimUtil.toText) : jimUtil.toText(value).split(/\s*,\s*/),
			options = el.is(".dropdown") ? jQuery("#" + el.attr("id") + "-options") : el;
		if (el.is(":checkbox,:radio")) return el.prop("checked", jimUtil.isTrue(value));
		options.find(".option").each(function() {
			jQuery(this).toggleClass("selected", jQuery.inArray(jQuery(this).text().trim(), values) >= 0);
		});
		options.find("input").each(function() {
			jQuery(this).prop("checked", jQuery.inArray(jQuery(this).val(), values) >= 0);
		});
		if (el.is(".dropdown")) el.find("input.value").val(jimEvent.selection(el)[0] || "");
	},

	/** While a mouse-over runs, keeps the style of the elements, to put it back on mouse out. */
	rememberStyle: function(elements) {
		var undo = jimEvent.current && jimEvent.current.undo;
		if (undo) jQuery(elements).each(function() {
			var el = jQuery(this), style = el.attr("style");
			undo.push(function() { if (style === undefined) el.removeAttr("style"); else el.attr("style", style); });
		});
	},

	/** While a mouse-over runs, keeps the value of the element, to put it back on mouse out. */
	rememberValue: function(el) {
		var undo = jimEvent.current && jimEvent.current.undo, value;
		if (undo && el.length) {
			value = jimEvent.value(el);
			undo.push(function() { jimEvent.setValue(el, value); });
		}
	},

	/** A function of numbers: "" when an argument is not a number. */
	math: function(args, f) {
		var numbers = jQuery.map(args, function(a) { return [jimUtil.toNumber(a)]; });
		for (var i = 0; i < numbers.length; i++) if (isNaN(numbers[i])) return "";
		var result = f.apply(null, numbers);
		return result === null || isNaN(result) ? "" : result;
	},

	/** Compares two values: as numbers, dates or times when both are, else as texts. */
	compare: function(a, b) {
		var x = jimUtil.toNumber(a), y = jimUtil.toNumber(b);
		if (isNaN(x) || isNaN(y)) {
			x = jimUtil.toTime(a);
			y = jimUtil.toTime(b);
		}
		if (isNaN(x) || isNaN(y)) {
			x = jimUtil.toText(a);
			y = jimUtil.toText(b);
		}
		return x < y ? -1 : x > y ? 1 : 0;
	}
});

jQuery.extend(jimEvent.fn, {
	/** The value of an element ({"target": selector}) or of a variable ({"variable": name}). */
	jimGetValue: function(param) {
		return param.variable !== undefined ? jimData.variables[param.variable] : jimEvent.value(param.target);
	},

	/** Gives an element, a variable or a data grid (its records) the value. */
	jimSetValue: function(param) {
		if (param.variable !== undefined) jimData.variables[param.variable] = param.value;
		else jimEvent.setValue(param.target, param.value, param);
	},

	/** The selected options of an element. */
	jimGetSelection: function(param) {
		return jimEvent.selection(param.target);
	},

	jimSystemDate: function() {
		var d = new Date();
		return jimUtil.pad(d.getMonth() + 1) + "/" + jimUtil.pad(d.getDate()) + "/" + d.getFullYear();
	},

	jimSystemTime: function() {
		var d = new Date();
		return jimUtil.pad(d.getHours()) + ":" + jimUtil.pad(d.getMinutes()) + ":" + jimUtil.pad(d.getSeconds());
	},

	jimRandom: function() {
		return Math.random();
	},

	/** The size of a style property of an element, in pixels. */
	getCurrentStyle: function(property, selector) {
		return parseFloat(jQuery(selector).css(property)) || 0;
	},

	jimMax: function(a, b) { return jimEvent.math(arguments, Math.max); },
	jimMin: function(a, b) { return jimEvent.math(arguments, Math.min); },
	jimAvg: function(a, b) { return jimEvent.math(arguments, function(x, y) { return (x + y) / 2; }); },
	jimSqrt: function(a) { return jimEvent.math(arguments, Math.sqrt); },
	jimMod: function(a, b) { return jimEvent.math(arguments, function(x, y) { return x % y; }); },
	jimAbs: function(a) { return jimEvent.math(arguments, Math.abs); },
	jimPercent: function(a, b) { return jimEvent.math(arguments, function(x, y) { return x * y / 100; }); },
	jimMinus: function(a, b) { return jimEvent.math(arguments, function(x, y) { return x - y; }); },
	jimPlus: function(a, b) { return jimEvent.math(arguments, function(x, y) { return x + y; }); },
	jimMultiply: function(a, b) { return jimEvent.math(arguments, function(x, y) { return x * y; }); },
	jimDivide: function(a, b) { return jimEvent.math(arguments, function(x, y) { return y === 0 ? null : x / y; }); },
	/** The number with the given count of decimals, as text. */
	jimRound: function(a, digits) { return jimEvent.math(arguments, function(x, d) { return x.toFixed(Math.max(0, Math.floor(d))); }); },

	jimConcat: function(a, b) { return jimUtil.toText(a) + jimUtil.toText(b); },
	/** The text from start to end (not included), both kept within the text. */
	jimSubstring: function(text, start, end) {
		text = jimUtil.toText(text);
		var clamp = function(n) { return Math.min(Math.max(Math.floor(jimUtil.toNumber(n)) || 0, 0), text.length); };
		return text.substring(clamp(start), clamp(end));
	},
	jimContains: function(text, part) { return jimUtil.toText(text).toLowerCase().indexOf(jimUtil.toText(part).toLowerCase()) >= 0; },
	jimIndexOf: function(text, part) { return jimUtil.toText(text).indexOf(jimUtil.toText(part)); },
	jimLower: function(text) { return jimUtil.toText(text).toLowerCase(); },
	jimUpper: function(text) { return jimUtil.toText(text).toUpperCase(); },
	jimFirstUpper: function(text) { text = jimUtil.toText(text); return text.charAt(0).toUpperCase() + text.substring(1); },
	/** Whether the whole text matches the pattern. */
	jimRegExp: function(text, pattern) {
		try {
			return new RegExp("^(?:" + jimUtil.toText(pattern) + ")$").test(jimUtil.toText(text));
		} catch (e) {
			return false;
		}
	},
	/** The count of characters of a text. */
	jimCount: function(text) { return jimUtil.toText(text).length; },

	jimEquals: function(a, b) { return jimUtil.toText(a) === jimUtil.toText(b) || (!isNaN(jimUtil.toNumber(a)) && jimUtil.toNumber(a) === jimUtil.toNumber(b)); },
	jimNotEquals: function(a, b) { return jimUtil.toText(a).toLowerCase() !== jimUtil.toText(b).toLowerCase(); },
	jimGreater: function(a, b) { return jimEvent.compare(a, b) > 0; },
	jimGreaterOrEquals: function(a, b) { return jimEvent.compare(a, b) >= 0; },
	jimLess: function(a, b) { return jimEvent.compare(a, b) < 0; },
	jimLessOrEquals: function(a, b) { return jimEvent.compare(a, b) <= 0; },

	jimAnd: function(a, b) { return jimUtil.isTrue(a) && jimUtil.isTrue(b); },
	jimOr: function(a, b) { return jimUtil.isTrue(a) || jimUtil.isTrue(b); },
	jimXOr: function(a, b) { return jimUtil.isTrue(a) !== jimUtil.isTrue(b); },
	jimNot: function(a) { return !jimUtil.isTrue(a); }
});
