package analytics

/** The screen whose view events are logged, by [name]. */
data class ViewEventSource(val name: String)
