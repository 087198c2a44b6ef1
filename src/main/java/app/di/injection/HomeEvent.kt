/*
 * Lists the kinds of queued one-off dialogs. Each name matches a PresentationState that HomeScreen
 * shows as a prompt, an opt-in panel or a dialog.
 */
package app.di.injection

/** A one-off dialog waiting in [HomeStateMachine.eventQueue]. */
sealed class HomeEvent {
    /** The tracking (refresh) prompt. */
    object Refresh : HomeEvent()

    /** The SMS prompt. */
    object CheckInPrompt : HomeEvent()
    data class YirRedirect(val url: String) : HomeEvent()
    object BirthdayDialog : HomeEvent()
    object Csat : HomeEvent()

    /** Rate the class of the reservation whose id is [reservationId]. */
    data class Rate(val reservationId: String) : HomeEvent()
}
