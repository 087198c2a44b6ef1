/*
 * Stamps one refresh time into the app's preferences and hands that same value to updateAll, so
 * the stored time and the redraw agree.
 */
package widget

import helpers.PreferenceHelper
import logging.Logger

/** Refreshes the home-screen widget after the member's reservations changed. */
object WidgetUpdater {
    private const val LAST_UPDATE_KEY = "widget_last_update"

    /** Stores the time of this refresh in the app's preferences and has every widget redrawn. */
    fun update(widgetManager: WidgetManager, preferenceHelper: PreferenceHelper) {
        Logger.logCall()
        val now = System.currentTimeMillis()
        preferenceHelper.preferences().edit().putLong(LAST_UPDATE_KEY, now).apply()
        widgetManager.updateAll(now)
    }
}
