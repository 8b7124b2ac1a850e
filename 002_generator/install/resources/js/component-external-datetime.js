/* Placeholder for an outside library that nothing calls: date fields get the calendar of jQuery UI (function-jim-rendercomponent.js), times are typed. */
