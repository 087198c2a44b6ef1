package app.checkin

/** The screen before its first load. */
object InitialScreenState : ScreenState()
