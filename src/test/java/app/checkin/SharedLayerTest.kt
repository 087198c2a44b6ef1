/*
 * Checks three shared pieces in isolation: EventChannel broadcasting to several collectors,
 * FilteredFlow keeping only pass-through events, and merge ranking ApiStates as Loading over Error
 * over Success.
 */
package app.checkin

import apistate.merge
import app.di.injection.FilteredFlow
import com.caldano.gritty.api.models.ApiState
import events.PassThroughEventB
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedLayerTest {
    @Test
    fun channelDeliversEachEventToEveryCollector() = runBlocking {
        val channel = EventChannel<LoadingState>()
        // UNDISPATCHED runs each collector up to its first suspension at once, so both are
        // collecting before the first send and each can receive both events.
        val first = async(start = CoroutineStart.UNDISPATCHED) { channel.flow().take(2).toList() }
        val second = async(start = CoroutineStart.UNDISPATCHED) { channel.flow().take(2).toList() }
        channel.send(LoadingState.SHOW)
        channel.send(LoadingState.HIDE)
        assertEquals(listOf(LoadingState.SHOW, LoadingState.HIDE), first.await())
        assertEquals(listOf(LoadingState.SHOW, LoadingState.HIDE), second.await())
    }

    @Test
    fun filteredFlowPassesOnlyThePassThroughEvents() = runBlocking {
        val passed = PassThroughEventB("b")
        val events = flowOf(ActivityEvent("plain", null), passed, ShowWelcomeMessage("welcome", false))
        // From a plain ActivityEvent, a PassThroughEventB and a ShowWelcomeMessage, only the
        // PassThroughEventB comes through.
        assertEquals(listOf(passed), FilteredFlow(events).toList())
    }

    @Test
    fun mergeIsLoadingThenErrorThenSuccess() {
        val failure = IllegalStateException("down")
        val error = ApiState.Error<String>(null, failure)
        val loading = ApiState.Loading<String>(null)
        // Any Loading wins, even over an Error. With no Loading, the Error's throwable is carried.
        // Only all-Success lists merge into a Success holding their models in order.
        assertTrue(merge(listOf(ApiState.Success("a"), error, loading)) is ApiState.Loading)
        assertEquals(failure, (merge(listOf(ApiState.Success("a"), error)) as ApiState.Error).throwable)
        assertEquals(listOf("a", "b"), merge(listOf(ApiState.Success("a"), ApiState.Success("b"))).model)
    }
}
