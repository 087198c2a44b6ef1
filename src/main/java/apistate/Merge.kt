/*
 * Reduces several request states to one, with Loading taking precedence over Error.
 */
package apistate

import com.caldano.gritty.api.models.ApiState
import logging.Logger

/**
 * Combines request states: [ApiState.Loading] if any is loading, else the first
 * [ApiState.Error] if any failed, else [ApiState.Success] with the list of models.
 */
fun merge(states: List<ApiState<*>>): ApiState<*> {
    Logger.logCall()
    // Example: [Success, Error, Loading] gives that Loading; an empty list gives
    // Success(emptyList()).
    return states.firstOrNull { it is ApiState.Loading }
        ?: states.firstOrNull { it is ApiState.Error }
        ?: ApiState.Success(states.map { it.model })
}
