/*
 * Each action goes to HomeStateMachine through submitAction. HomeScreen sends Init, Refresh and
 * CheckIn.
 */
package app.di.injection

/** What the home screen asks of [HomeStateMachine]. */
sealed class HomeAction {
    object Init : HomeAction()
    object Refresh : HomeAction()

    /** Check in to the reservation whose id is [token]; [source] names the screen, for tracking. */
    data class CheckIn(val token: String, val source: String) : HomeAction()
}
