package app.di.injection

// TEMPORARY copy in the data-layer branch only, so that common.CsatHelper compiles: the home
// screen's session writes the real HomeEvent; on merge, keep theirs and drop this file.

/** A one-off dialog waiting in the home queue. */
sealed class HomeEvent {
    object Refresh : HomeEvent()
    object CheckInPrompt : HomeEvent()
    object BirthdayDialog : HomeEvent()
    object Csat : HomeEvent()
    data class YirRedirect(val data: String) : HomeEvent()
    data class Rate(val data: String) : HomeEvent()
}
