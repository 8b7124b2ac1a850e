/* Placeholder for an outside library that nothing calls: jimFocusOn scrolls with the browser's own scrollIntoView. */
