/*
 * Supplies the brand's logo URL and two theme colours. The URL is read again from the tenant
 * config that SharedPrefsRepository stores each time it is asked for, and the colours are resolved
 * from resources.
 */
package settings

import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import logging.Logger
import repository.SharedPrefsRepository

/** The brand's look: its colours from resources, its logo from the stored tenant config. */
class ThemePersistence(
    private val resources: Resources,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    /** The light version of the brand's logo, or null when the brand has none. */
    fun lightMarkUrl(): String? {
        Logger.logCall()
        return sharedPrefsRepository.getTenantConfig().lightMarkUrl
    }

    fun backgroundColor(): Int {
        Logger.logCall()
        // A null theme means the colour does not depend on any activity's theme attributes.
        return resources.getColor(R.color.theme_background, null)
    }

    fun accentColor(): Int {
        Logger.logCall()
        return resources.getColor(R.color.theme_accent, null)
    }
}
