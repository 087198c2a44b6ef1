/*
 * Wraps two boolean flags in the app's preferences. Each getter reads false until its setter first
 * stores a value, and the setters write with apply, so the value reaches disk after the call
 * returns.
 */
package settings

import helpers.PreferenceHelper
import logging.Logger

/** What the app remembers about the member's check-ins, kept in the app's preferences. */
class UserSettings(preferenceHelper: PreferenceHelper) {
    private val prefs = preferenceHelper.preferences()

    /** True once the member was asked for the location permission. */
    fun hasRequestedLocation(): Boolean {
        Logger.logCall()
        return prefs.getBoolean(REQUESTED_LOCATION_KEY, false)
    }

    fun setRequestedLocation(requested: Boolean) {
        Logger.logCall()
        prefs.edit().putBoolean(REQUESTED_LOCATION_KEY, requested).apply()
    }

    /** True once the member's account showed a completed class. */
    fun hasCompletedFirstClass(): Boolean {
        Logger.logCall()
        return prefs.getBoolean(COMPLETED_FIRST_CLASS_KEY, false)
    }

    /**
     * Storing false again makes hasCompletedFirstClass report false; the first-class welcome test
     * relies on this.
     */
    fun setCompletedFirstClass(completed: Boolean) {
        Logger.logCall()
        prefs.edit().putBoolean(COMPLETED_FIRST_CLASS_KEY, completed).apply()
    }

    /**
     * Renaming a key loses the value already saved under the old string.
     */
    private companion object {
        const val REQUESTED_LOCATION_KEY = "user_has_requested_location"
        const val COMPLETED_FIRST_CLASS_KEY = "user_has_completed_first_class"
    }
}
