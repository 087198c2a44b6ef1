/*
 * Builds an onEach message from the given queue event's toString.
 */
package app.di.injection

import common.QueueEvent

class QueueEventLog(
    private val queueEvent: QueueEvent,
) : () -> String {
    override fun invoke(): String = "onEach: queueEvent -> $queueEvent"
}
