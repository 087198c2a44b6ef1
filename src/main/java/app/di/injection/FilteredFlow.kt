/*
 * Wraps a source flow so that each collection subscribes to the source through a new
 * FilteredFlowCollector, which filters events for that collector only.
 */
package app.di.injection

import app.checkin.ActivityEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val source: Flow<ActivityEvent>,
) : Flow<ActivityEvent> {
    override suspend fun collect(collector: FlowCollector<ActivityEvent>) {
        source.collect(FilteredFlowCollector(collector))
    }
}
