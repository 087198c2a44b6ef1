/*
 * Implemented by EventChannel; collectors receive only events sent after they subscribe.
 */
package app.checkin

import kotlinx.coroutines.flow.Flow

/** The receiving end of an event channel: a hot flow of what is sent from now on. */
interface ClassDetailsComponent<T> {
    fun flow(): Flow<T>
}
