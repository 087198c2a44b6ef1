/*
 * Builds an onEach message from the given loading state's toString.
 */
package app.di.injection

import app.checkin.LoadingState

class LoadingEventLog(
    private val loadingEvent: LoadingState,
) : () -> String {
    override fun invoke(): String = "onEach: loadingEvent -> $loadingEvent"
}
