/*
 * The behaviour of the form components on the page: drop-downs open their options and take the
 * chosen one, selection lists select, date fields get a calendar (jQuery UI), file fields show
 * the chosen file's name. A choice fires the component's change event.
 */
var jimRender = {
	/** Starts the components in root. */
	init: function(root) {
		if (jQuery.fn.datepicker) {
			root.find(".inputdate input:not([readonly])").datepicker({"dateFormat": "mm/dd/yy"});
		}
	}
};

/* A drop-down opens its options under itself, or closes them. */
jQuery(document).on("click", ".dropdown", function(event) {
	var box = jQuery(this), options = jQuery("#" + box.attr("id") + "-options");
	if (box.find("input").prop("disabled")) return;
	jQuery(".options").not(options).hide();
	options.toggle().css("position", "absolute").offset({"left": box.offset().left, "top": box.offset().top + box.outerHeight()});
	event.stopPropagation();
});

/* An option of a drop-down becomes its value; one of a selection list is (un)selected. */
jQuery(document).on("click", ".options .option, .selectionlist .option, .multiselectionlist .option", function(event) {
	var option = jQuery(this), panel = option.closest(".options"),
		item = panel.length ? jQuery("#" + panel.attr("id").replace(/-options$/, "")) : option.closest(".selectionlist,.multiselectionlist");
	if (item.find(".disabled").length) return;
	if (panel.length || item.attr("data-multiple") !== "true") option.siblings().removeClass("selected");
	option.toggleClass("selected", panel.length > 0 || !option.hasClass("selected"));
	if (panel.length) {
		item.find("input.value").val(option.text().trim());
		panel.hide();
	}
	item.trigger("change");
	event.stopPropagation();
});

/* A click elsewhere closes the open drop-down options. */
jQuery(document).on("click", function() {
	jQuery(".options").hide();
});

/* The name of the chosen file goes into the file field. */
jQuery(document).on("change", ".inputfile input.fileinput, input.fileinput", function() {
	jQuery(this).closest(".wrapper").find("input[type=text]").val(this.value.replace(/^.*[\\\/]/, ""));
});
