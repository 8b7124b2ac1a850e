/*
 * The data functions of the events over the session data (jimData): create, update and delete
 * records; select, filter, count, sum, min, max, average, distinct, add to and remove from;
 * and the data grids that list records, page by page, with their summary and page index.
 * A data source gives a list of records; the expressions to evaluate per record come as
 * functions of the record.
 */
jQuery.extend(jimEvent.fn, {
	/** Adds a record to the business object of the source; the setters give its attributes. */
	jimCreateData: function(source, grids, setters) {
		var name = source && source.datamaster, master, record;
		if (!name) return;
		master = jimData.datamasters[name] = jimData.datamasters[name] || {"records": [], "categories": {}};
		record = {"_id": 1, "_datamaster": name};
		jQuery.each(master.records, function(i, r) {
			record._id = Math.max(record._id, r._id + 1);
		});
		jQuery.each(master.records[0] || {}, function(key) {
			if (record[key] === undefined) record[key] = "";
		});
		jimEvent.setAttributes(record, setters);
		master.records.push(record);
		jimEvent.refreshGrids(grids);
	},

	/** Sets the attributes the setters give on every record of the source. */
	jimUpdateData: function(source, grids, setters) {
		jQuery.each(jimData.list(source), function(i, record) {
			jimEvent.setAttributes(jimData.stored(record) || record, setters);
		});
		jimEvent.refreshGrids(grids);
	},

	/** Removes the records of the source from their business object and from the grids. */
	jimDeleteData: function(source, grids) {
		var gone = jimData.list(source), keep = function(list) {
			return jQuery.grep(list, function(r) {
				return !jQuery.grep(gone, function(g) { return jimData.same(r, g); }).length;
			});
		};
		jQuery.each(jimData.datamasters, function(name, master) {
			master.records = keep(master.records);
		});
		jQuery.each(grids || [], function(i, grid) {
			jQuery(grid.target).data("jimRecords", keep(jQuery(grid.target).data("jimRecords") || []));
		});
		jimEvent.refreshGrids(grids);
	},

	/** The value of the expression for every record. */
	jimSelectData: function(source, expression) {
		return jQuery.map(jimData.list(source), function(r) { return [expression(r)]; });
	},

	/**
	 * The records for which the condition holds or, when the expression gives a text, the records
	 * that have an attribute value holding every word of the text.
	 */
	jimFilterData: function(source, expression) {
		var result = jQuery.grep(jimData.list(source), function(r) {
			var value = expression(r), words;
			if (typeof value === "boolean") return value;
			words = jimUtil.toText(value).toLowerCase().split(" ");
			return jQuery.grep(jQuery.map(r, function(v, key) { return key.charAt(0) === "_" ? null : jimUtil.toText(v).toLowerCase(); }), function(text) {
				return jQuery.grep(words, function(w) { return text.indexOf(w) < 0; }).length === 0;
			}).length > 0;
		});
		result.datamaster = source && source.datamaster;
		return result;
	},

	/** The records of the first source, and those of the second it does not have. */
	jimAddToData: function(first, second) {
		var result = jimData.list(first).concat(jQuery.grep(jimData.list(second), function(r) {
			return !jQuery.grep(jimData.list(first), function(f) { return jimData.same(r, f); }).length;
		}));
		result.datamaster = first && first.datamaster;
		return result;
	},

	/** The records of the first source that the second does not have. */
	jimRemoveFromData: function(first, second) {
		var result = jQuery.grep(jimData.list(first), function(r) {
			return !jQuery.grep(jimData.list(second), function(s) { return jimData.same(r, s); }).length;
		});
		result.datamaster = first && first.datamaster;
		return result;
	},

	jimCountData: function(source) {
		return jimData.list(source).length;
	},

	jimSumData: function(source, expression) {
		return jimEvent.aggregate(source, expression, function(numbers) {
			var sum = 0;
			jQuery.each(numbers, function(i, n) { sum += n; });
			return sum;
		});
	},

	jimMaxData: function(source, expression) {
		return jimEvent.aggregate(source, expression, function(numbers) { return numbers.length ? Math.max.apply(null, numbers) : ""; });
	},

	jimMinData: function(source, expression) {
		return jimEvent.aggregate(source, expression, function(numbers) { return numbers.length ? Math.min.apply(null, numbers) : ""; });
	},

	jimAvgData: function(source, expression) {
		return jimEvent.aggregate(source, expression, function(numbers) {
			return numbers.length ? jimEvent.fn.jimSumData(source, expression) / numbers.length : "";
		});
	},

	/** The different values of the expression, in the order of the records. */
	jimDistinctData: function(source, expression) {
		var values = [];
		jQuery.each(jimData.list(source), function(i, r) {
			var value = jimUtil.toText(expression(r));
			if (jQuery.inArray(value, values) < 0) values.push(value);
		});
		return values;
	},

	jimFirstPageData: function(param) {
		jimEvent.showPage(jQuery(param.target), 0);
	},

	jimPrevPageData: function(param) {
		jimEvent.showPage(jQuery(param.target), (jQuery(param.target).data("jimPage") || 0) - 1);
	},

	jimNextPageData: function(param) {
		jimEvent.showPage(jQuery(param.target), (jQuery(param.target).data("jimPage") || 0) + 1);
	},

	jimLastPageData: function(param) {
		jimEvent.showPage(jQuery(param.target), Number.MAX_VALUE);
	}
});

jQuery.extend(jimEvent, {
	/** Sets the attributes of a record from the setters (null: attribute left as it is). */
	setAttributes: function(record, setters) {
		jQuery.each(setters || [], function(i, setter) {
			if (setter) record[setter.attribute] = jimUtil.toText(setter.value(record));
		});
	},

	/** A function of the numbers of the records; "" when a value is not a number. */
	aggregate: function(source, expression, f) {
		var numbers = jQuery.map(jimData.list(source), function(r) { return [jimUtil.toNumber(expression(r))]; });
		for (var i = 0; i < numbers.length; i++) if (isNaN(numbers[i])) return "";
		return f(numbers);
	},

	/** Lists the records in the grid, from its first page. */
	showGrid: function(grid, records, template) {
		grid.data("jimRecords", records).data("jimTemplate", template || grid.attr("id") + "-gridtemplate");
		jimEvent.showPage(grid, 0);
	},

	/** Shows the grids again, at the page they show. */
	refreshGrids: function(grids) {
		jQuery.each(grids || [], function(i, grid) {
			var el = jQuery(grid.target);
			if (el.data("jimRecords")) jimEvent.showPage(el, el.data("jimPage") || 0);
		});
	},

	/**
	 * Shows a page of the grid's records through its row template (jQuery templates), with
	 * "odd" and "even" rows, and updates the summaries and page indexes of the grid.
	 */
	showPage: function(grid, page) {
		var records = grid.data("jimRecords") || [], size = Number(grid.attr("data-gridsize")) || records.length || 1,
			pages = Math.max(1, Math.ceil(records.length / size)), body = grid.children("tbody"), rows, index;
		page = Math.max(0, Math.min(page, pages - 1));
		grid.data("jimPage", page);
		body.empty();
		rows = jQuery("#" + grid.data("jimTemplate")).tmpl(records.slice(page * size, (page + 1) * size)).appendTo(body);
		rows.filter("tr").each(function(i) {
			jQuery(this).addClass(i % 2 ? "even" : "odd");
		});
		jQuery("[data-grid='" + grid.attr("id") + "']").each(function() {
			var pager = jQuery(this);
			if (pager.find(".total").length) {
				pager.find(".total").text(records.length);
				pager.find(".start").text(records.length ? page * size + 1 : 0);
				pager.find(".end").text(Math.min((page + 1) * size, records.length));
			} else {
				pager.find(".page").remove();
				for (index = 0; index < pages; index++) {
					pager.append(jQuery("<span class='page'></span>").text(index + 1).toggleClass("current", index === page).data("jimPage", index));
				}
			}
		});
		jimEvent.rowsLoaded(rows);
	}
});

/* A page number of an index shows that page of its grid. */
jQuery(document).on("click", "[data-grid] .page", function() {
	jimEvent.showPage(jQuery("#" + jQuery(this).parent().attr("data-grid")), jQuery(this).data("jimPage"));
	jimData.save();
});
