/*
 * Hands out coroutine dispatchers: a private single-thread daemon executor for serial background
 * work, and the shared IO pool for blocking calls.
 */
package helpers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import logging.Logger
import java.util.concurrent.Executors

/** The dispatchers the app's work runs on. */
class DispatcherProvider {
    /**
     * The thread is a daemon, so it alone does not keep the process running; each provider
     * instance makes its own thread.
     */
    private val background = Executors.newSingleThreadExecutor { Thread(it, "background").apply { isDaemon = true } }
        .asCoroutineDispatcher()

    /**
     * The state machines' work off the main thread, one task at a time on one thread, so the
     * state they keep between events is never touched by two threads at once.
     */
    fun background(): CoroutineDispatcher {
        Logger.logCall()
        return background
    }

    /** Blocking I/O. */
    fun io(): CoroutineDispatcher {
        Logger.logCall()
        return Dispatchers.IO
    }
}
