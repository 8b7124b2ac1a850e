/* Placeholder for an outside library that nothing calls: none of the bare or event scripts here calls it. */
