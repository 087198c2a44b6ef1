package app.checkin

/** A failure to show as [message]. */
data class ErrorScreenState(val message: String) : ScreenState()
