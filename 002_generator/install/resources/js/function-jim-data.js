/*
 * The prototype's session data: the global variables and the records of every business object
 * (data master). The generated js/function-jim-sessiondata.js hands over the data the project
 * starts with (jimData.load); what events change is kept for the browser session, so the next
 * page starts from it.
 */
var jimData = {
	/** Variable name: value. */
	variables: {},

	/** Business object name: {"records": [{_id, _datamaster, attribute: value..}], "categories": {attribute: [values]}}. */
	datamasters: {},

	/** Takes the project's data, or the data of this session when a page kept it before. */
	load: function(initial) {
		var kept = jimUtil.restore("jimData");
		jQuery.extend(jimData, kept || initial);
	},

	/** Keeps the data for the next page. */
	save: function() {
		jimUtil.store("jimData", {"variables": jimData.variables, "datamasters": jimData.datamasters});
	},

	/** The records of a business object. */
	records: function(datamaster) {
		var master = jimData.datamasters[datamaster];
		return master ? master.records : [];
	},

	/** The record a data row shows, from the data row an element is in. */
	rowRecord: function(element) {
		var row = jQuery(element).closest("tr");
		return row.length && jQuery.fn.tmplItem && row.tmplItem().data && row.tmplItem().data._datamaster ? row.tmplItem().data : null;
	},

	/**
	 * The value a data source stands for: the records of a business object ("datamaster"), those
	 * a data grid lists ("datalist"), the record of the row the event comes from ("row"), a
	 * variable's value ("variable") or the result of a data function ("action", value).
	 */
	source: function(source) {
		var value, record;
		switch (source.sourcetype) {
		case "datamaster":
			value = jimData.records(source.datamaster).slice();
			break;
		case "datalist":
			value = (jQuery(source.sourceelement).data("jimRecords") || []).slice();
			break;
		case "row":
			record = jimEvent.current ? jimData.rowRecord(jimEvent.current.event.target) : null;
			value = record ? [record] : [];
			break;
		case "variable":
			value = jimData.variables[source.sourceelement];
			break;
		default:
			value = source.value || [];
		}
		// a list keeps the name of its business object, so that even an empty one can get a record
		if (Array.isArray(value) && source.datamaster) value.datamaster = source.datamaster;
		return value;
	},

	/** The value of a record's attribute; "" without a record. */
	attribute: function(record, name) {
		return record && record[name] !== undefined ? record[name] : "";
	},

	/** The records of a value that holds records, [] for any other. */
	list: function(value) {
		return jQuery.grep(Array.isArray(value) ? value : [], function(r) { return r && r._datamaster !== undefined; });
	},

	/** Whether the two records are the same record. */
	same: function(a, b) {
		return a._datamaster === b._datamaster && a._id === b._id;
	},

	/** The stored record a record stands for. */
	stored: function(record) {
		return jQuery.grep(jimData.records(record._datamaster), function(r) { return jimData.same(r, record); })[0];
	}
};
