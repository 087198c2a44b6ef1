/*
 * Wraps a blocking call as a cold flow; each collection runs call again.
 */
package app.api

import com.caldano.gritty.api.models.ApiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger

/**
 * One API request as a flow: Loading(null), then Success with what [call] returns or Error with
 * what it threw. [call] blocks, so it runs on Dispatchers.IO.
 */
fun <T> apiFlow(call: () -> T): Flow<ApiState<T>> = flow {
    // Collectors always see Loading first, even when call throws at once.
    emit(ApiState.Loading(null))
    val result = try {
        ApiState.Success(call())
    } catch (e: Exception) {
        Logger.warn { "request failed: $e" }
        // Any Exception becomes Error with a null model; it is logged, not rethrown.
        ApiState.Error(null, e)
    }
    emit(result)
}.flowOn(Dispatchers.IO)
