/*
 * Picks a banner by where now falls against start and end, hiding a type once it was closed.
 */
package common

import helpers.PreferenceHelper
import logging.Logger
import org.joda.time.DateTime
import repository.SharedPrefsRepository

/** Decides which maintenance banner the home feed shows, if any. */
object MaintenanceBannerHelper {
    /** The seven-day banner (more than a day before the window) or the one-day banner (from a day before to its end). */
    enum class BannerType { SEVEN, ONE }

    /**
     * (true, type) while a banner of that type is due and was not closed; (false, null) when the
     * tenant config has no maintenance window, outside the window's last seven days, or after it.
     */
    fun shouldShowBanner(
        pref: PreferenceHelper,
        repo: SharedPrefsRepository,
        start: DateTime,
        end: DateTime,
    ): Pair<Boolean, BannerType?> {
        Logger.logCall()
        val config = repo.getTenantConfig()
        if (config.maintenanceWindowBannerStartDateTime == null || config.maintenanceWindowBannerEndDateTime == null) {
            return false to null
        }
        val prefs = pref.getSharedPreferences(pref.getPreferencesName())
        // Read once so every branch compares the same instant.
        val now = DateTime.now()
        return when {
            // isBefore is strict: exactly seven days before start falls through to the SEVEN
            // branch, and exactly at end still gives ONE.
            now.isAfter(end) || now.isBefore(start.minusDays(7)) -> false to null
            // Example: start five days away gives SEVEN; twelve hours away, or during the window,
            // gives ONE. A closed type returns false with the type still set.
            now.isBefore(start.minusDays(1)) ->
                !prefs.getBoolean(SharedPrefsRepository.sevenDayBannerClosedKey, false) to BannerType.SEVEN
            else -> !prefs.getBoolean(SharedPrefsRepository.oneDayBannerClosedKey, false) to BannerType.ONE
        }
    }
}
