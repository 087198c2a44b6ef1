/*
 * Builds a geo check-in launch message from the event's toString.
 */
package app.di.injection

import app.checkin.GeoCheckInEvent

class LaunchGeoCheckInStateLog(
    private val event: GeoCheckInEvent,
) : () -> String {
    override fun invoke(): String = "stateCallbackState.state = HomeState.LaunchGeoCheckIn($event)"
}
