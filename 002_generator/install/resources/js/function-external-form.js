/* Placeholder for an outside library that nothing calls: no prototype page includes it. */
