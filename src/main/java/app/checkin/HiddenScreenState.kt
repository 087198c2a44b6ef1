package app.checkin

/** Loading is over: nothing covers the list. */
object HiddenScreenState : ScreenState()
