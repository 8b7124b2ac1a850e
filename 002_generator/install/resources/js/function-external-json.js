/* Placeholder for an outside library that nothing calls: the runtime uses the browser's own JSON object. */
