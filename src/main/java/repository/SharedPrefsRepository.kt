/*
 * Caches the API's tenant config as a JSON string in the app's preferences and derives the current
 * brand from it. It also reads the member id stored under USER_ID_KEY. saveTenantConfig has to run
 * before getTenantConfig can return anything but its fallback, and the keys in the companion are
 * the preference names both sides use.
 */
package repository

import app.api.toTenantConfig
import com.caldano.gritty.repository.models.Brand
import com.caldano.gritty.repository.models.TenantConfig
import helpers.PreferenceHelper
import logging.Logger
import org.json.JSONObject

/** What the app keeps of the API's answers between launches, in the app's preferences. */
class SharedPrefsRepository(preferenceHelper: PreferenceHelper) {
    private val prefs = preferenceHelper.preferences()

    /** The last tenant config the API gave, or an empty one before any was fetched. */
    fun getTenantConfig(): TenantConfig {
        Logger.logCall()
        // Every call parses the stored string again, so a config saved a moment ago is seen on the
        // next read.
        return prefs.getString(TENANT_CONFIG_KEY, null)?.let { JSONObject(it).toTenantConfig() }
            ?: TenantConfig("", "", null, null, null)
    }

    /** Keeps [config] (the API's JSON) as the last tenant config. */
    fun saveTenantConfig(config: JSONObject) {
        Logger.logCall()
        prefs.edit().putString(TENANT_CONFIG_KEY, config.toString()).apply()
    }

    fun getCurrentBrand(): Brand {
        Logger.logCall()
        // The brand is built from whatever brandName the stored config holds, so before any save
        // it comes from the fallback config.
        return Brand(getTenantConfig().brandName)
    }

    /** The member last identified (see [db.MixpanelApiWrapper.identify]), or null. */
    fun getUserId(): String? {
        Logger.logCall()
        return prefs.getString(USER_ID_KEY, null)
    }

    companion object {
        const val USER_ID_KEY = "analytics_identified_user"
        const val sevenDayBannerClosedKey = "IS_7_DAYS_MAINTENANCE_BANNER_CLOSED"
        const val oneDayBannerClosedKey = "IS_1_DAY_MAINTENANCE_BANNER_CLOSED"
        private const val TENANT_CONFIG_KEY = "tenant_config"
    }
}
