/*
 * Singleton screen state that carries no data.
 */
package app.checkin

import logging.Logger

object EmptyScreenState : ScreenState() {
    init {
        Logger.created()
    }
}
