/*
 * Returns constant text naming the first-time check-in state change.
 */
package app.di.injection

object ShowFirstTimeCheckinLog : () -> String {
    override fun invoke(): String = "onEach: stateCallback.state = ReservationDetailsState.ShowFirstTimeCheckin"
}
