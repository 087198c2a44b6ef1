/*
 * Builds a message from the event's message property, which is read only when invoked.
 */
package app.di.injection

import app.checkin.ActivityEvent

class HomeMessageStateLog(
    private val event: ActivityEvent,
) : () -> String {
    override fun invoke(): String = "onEach: stateCallback.state = HomeState.Message(${event.message})"
}
