/* Placeholder for an outside library that nothing calls: the drag events come from jQuery UI's draggable (function-jim-event.js). */
