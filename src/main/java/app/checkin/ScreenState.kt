package app.checkin

/** What a list screen shows besides its list: loading, nothing, an error, or new components. */
abstract class ScreenState
