/*
 * Logs each tapped event verbosely, then records it with AnalyticsSink under "event", using the
 * constant's name.
 */
package app.analytics

import analytics.AnalyticsSink
import logging.Logger

/** Reports the member's taps to the analytics service ([AnalyticsSink] stands in for it). */
class EventAnalytics {
    fun track(event: EventAnalyticsEvent) {
        Logger.verbose { "track $event" }
        AnalyticsSink.record("event", event.name)
    }
}
