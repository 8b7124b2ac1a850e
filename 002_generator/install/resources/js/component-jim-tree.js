/*
 * Trees: a click on the sign before a node that has sub nodes opens or closes it.
 */
jQuery(document).on("click", ".tree li.open > table td.treeicon, .tree li.closed > table td.treeicon", function() {
	jQuery(this).closest("li").toggleClass("open closed");
});
