/*
 * Implemented by EventChannel; send returns at once without suspending.
 */
package app.checkin

/** The sending end of an event channel: every collector of the channel receives what is sent. */
interface StrictlyNecessaryEventSender<T> {
    fun send(event: T)
}
