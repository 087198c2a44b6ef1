/*
 * Sits between a source flow and a downstream collector, forwarding three event types and silently
 * dropping the rest.
 */
package app.di.injection

import app.checkin.ActivityEvent
import events.PassThroughEventA
import events.PassThroughEventB
import events.PassThroughEventC
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class FilteredFlowCollector(
    private val downstream: FlowCollector<ActivityEvent>
) : FlowCollector<ActivityEvent> {

    override suspend fun emit(value: ActivityEvent) {
        // Logs every incoming event, including the ones that are dropped below.
        Logger.v { "filter: ActivityEvent=$value" }
        // Only these event types are forwarded downstream; all others are dropped.
        when (value) {
            is PassThroughEventA,
            is PassThroughEventB,
            is PassThroughEventC,
            -> {
                // Suspends until the downstream collector has handled the value.
                downstream.emit(value)
            }

            else -> {
            }
        }
    }
}
