/*
 * Every call logs, then writes one AnalyticsSink record tagged track, screen or identify.
 */
package db

import analytics.AnalyticsSink
import analytics.ScreenName
import helpers.PreferenceHelper
import logging.Logger
import repository.SharedPrefsRepository

/** Reports screens and actions to the analytics service ([AnalyticsSink] stands in for it). */
class MixpanelApiWrapper {
    /**
     * Sends an empty property map.
     */
    fun track(screen: ScreenName) = track(screen, emptyMap())

    fun track(screen: ScreenName, properties: Map<String, Any?>) {
        Logger.verbose { "track $screen $properties" }
        AnalyticsSink.record("track", screen.name, properties)
    }

    fun trackScreen(screen: ScreenName) {
        Logger.verbose { "trackScreen $screen" }
        // No properties are recorded.
        AnalyticsSink.record("screen", screen.name)
    }

    /** Ties later reports to member [id] and remembers the id in the app's preferences. */
    fun identify(id: String, isMinor: Boolean, preferenceHelper: PreferenceHelper) {
        Logger.verbose { "identify $id minor=$isMinor" }
        // apply writes the id to memory at once and to disk in the background.
        preferenceHelper.preferences().edit().putString(SharedPrefsRepository.USER_ID_KEY, id).apply()
        // The id is the record's name; the minor flag goes as the is_minor property.
        AnalyticsSink.record("identify", id, mapOf("is_minor" to isMinor))
    }
}
