/*
 * Implements both ends of a channel over one MutableSharedFlow, so senders and receivers must
 * share the instance.
 */
package app.checkin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger

/**
 * One channel per event type, shared by its senders and receivers: [send] never suspends and
 * hands the event to every collector that is subscribed at that moment.
 */
class EventChannel<T> : StrictlyNecessaryEventSender<T>, ClassDetailsComponent<T> {
    /**
     * No replay: late subscribers miss earlier events, and with no collector a sent event is
     * dropped.
     */
    private val events = MutableSharedFlow<T>(extraBufferCapacity = 64)

    override fun send(event: T) {
        Logger.verbose { "send $event" }
        events.tryEmit(event)
    }

    override fun flow(): Flow<T> = events.asSharedFlow()
}
