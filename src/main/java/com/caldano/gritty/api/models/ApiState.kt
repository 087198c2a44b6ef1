/*
 * Lets callers read model from any state; only Success guarantees one, while Loading and Error may
 * carry an earlier model or null.
 */
package com.caldano.gritty.api.models

/**
 * The state of one request: [Loading] while it runs (with what is known so far), then [Success]
 * with its model, or [Error] with the failure.
 */
sealed class ApiState<out T> {
    abstract val model: T?

    data class Success<out T>(override val model: T) : ApiState<T>()
    data class Error<out T>(override val model: T?, val throwable: Throwable) : ApiState<T>()
    data class Loading<out T>(override val model: T?) : ApiState<T>()
}
