package helpers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logging.Logger

/** The dispatchers the app's work runs on; open so a test can run everything on one. */
open class DispatcherProvider {
    /** CPU work off the main thread. */
    open fun background(): CoroutineDispatcher {
        Logger.logCall()
        return Dispatchers.Default
    }

    /** Blocking I/O. */
    open fun io(): CoroutineDispatcher {
        Logger.logCall()
        return Dispatchers.IO
    }
}
