/*
 * Logs each action name verbosely, then passes it to AnalyticsSink.record together with the
 * literal "track".
 */
package tracking

import analytics.AnalyticsSink
import logging.Logger

/** Reports named actions to the analytics service ([AnalyticsSink] stands in for it). */
class Tracker {
    fun track(name: String) {
        Logger.verbose { "track $name" }
        AnalyticsSink.record("track", name)
    }
}
