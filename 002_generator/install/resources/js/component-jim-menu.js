/*
 * Menus: the pointer on a menu item opens its sub menu (the element "<item id>-submenu") under a
 * main item of a horizontal menu, else beside the item; leaving the menus closes them.
 */
jQuery(document).on("mouseenter", ".menuitem", function() {
	var item = jQuery(this), submenu = jQuery("#" + item.attr("id") + "-submenu"), below = item.closest(".menu.horizontal").length > 0;
	jQuery(".submenu").not(item.parents(".submenu")).not(submenu).hide();
	if (submenu.length) {
		submenu.show().offset({
			"left": item.offset().left + (below ? 0 : item.outerWidth()),
			"top": item.offset().top + (below ? item.outerHeight() : 0)
		});
	}
});

jQuery(document).on("mouseover", function(event) {
	if (!jQuery(event.target).closest(".menu, .submenu").length) jQuery(".submenu").hide();
});
