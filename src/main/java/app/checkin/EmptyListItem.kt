/*
 * Singleton ActivityEvent built from an empty string and null.
 */
package app.checkin

import logging.Logger

internal object EmptyListItem : ActivityEvent("", null) {
    init {
        Logger.logCreation()
    }
}
