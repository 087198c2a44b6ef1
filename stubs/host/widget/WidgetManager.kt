// STAND-IN for the home-screen widget host (a host service that is not rebuilt): records redraws.

package widget

import java.util.Collections

/**
 * STAND-IN for the home-screen widget host (Android's AppWidgetManager with the app's widget, a
 * host service that is not rebuilt): it draws nothing and records each redraw it is asked for.
 */
class WidgetManager {
    /** The times (epoch milliseconds) of the redraws asked for, in order. */
    val updates: MutableList<Long> = Collections.synchronizedList(mutableListOf())

    fun updateAll(atMillis: Long) {
        updates.add(atMillis)
    }
}
