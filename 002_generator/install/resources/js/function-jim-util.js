/*
 * Helpers shared by the prototype's scripts: conversions between texts, numbers, booleans and
 * dates, and a store that keeps values for the browser session, from page to page.
 */
var jimUtil = {
	/** The number a value stands for ("1,5" too), or NaN. */
	toNumber: function(value) {
		if (typeof value === "number") return value;
		if (value === null || value === undefined || String(value).trim() === "") return NaN;
		return Number(String(value).replace(",", "."));
	},

	/** A value as text: "" for nothing, lists joined with ", ". */
	toText: function(value) {
		if (value === null || value === undefined || (typeof value === "number" && isNaN(value))) return "";
		if (Array.isArray(value)) return jQuery.map(value, jimUtil.toText).join(", ");
		return String(value);
	},

	/** Whether a value stands for true: true itself or the text "true" in any case. */
	isTrue: function(value) {
		return value === true || String(value).toLowerCase() === "true";
	},

	/** The time of a date ("MM/dd/yyyy") or a time ("HH:mm:ss") text, or NaN. */
	toTime: function(value) {
		var d = /^(\d{1,2})\/(\d{1,2})\/(\d{4})$/.exec(value), t = /^(\d{1,2}):(\d{2})(?::(\d{2}))?$/.exec(value);
		if (d) return new Date(+d[3], d[1] - 1, +d[2]).getTime();
		if (t) return ((+t[1] * 60) + +t[2]) * 60 + (+t[3] || 0);
		return NaN;
	},

	/** Two digits. */
	pad: function(n) {
		return (n < 10 ? "0" : "") + n;
	},

	/** Keeps a value (as JSON) for the session of this browser tab. */
	store: function(name, value) {
		window.sessionStorage.setItem(name, JSON.stringify(value));
	},

	/** The value kept by store, or undefined. */
	restore: function(name) {
		var text = window.sessionStorage.getItem(name);
		return text ? JSON.parse(text) : undefined;
	}
};
