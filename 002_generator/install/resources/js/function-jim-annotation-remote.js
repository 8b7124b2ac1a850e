/* Placeholder for the remote annotations of the review version: they are the publishing service's notes, and nothing in this project names that service's notes interface. It does nothing. */
