/*
 * Formats a check-in message from the event's reservation id; the event must be a CheckedIn, or
 * the cast throws.
 */
package app.di.injection

import app.checkin.GeoCheckInEvent

class AttemptCheckInStateLog(
    private val event: GeoCheckInEvent,
) : () -> String {
    override fun invoke(): String =
        "stateCallbackState.state = HomeState.AttemptCheckIn(${(event as GeoCheckInEvent.CheckedIn).reservationId})"
}
