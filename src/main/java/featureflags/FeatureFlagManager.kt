/*
 * Answers each feature flag by looking its name up in the stored tenant config's features map; the
 * boolean resource is read only when that key is absent.
 */
package featureflags

import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import logging.Logger
import repository.SharedPrefsRepository

/**
 * Which optional features are on: as the last stored tenant config says, else the app's default
 * from resources.
 */
class FeatureFlagManager(
    private val resources: Resources,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    fun isYirEnabled(): Boolean = flag("yir", R.bool.feature_yir_enabled)

    fun isCsatEnabled(): Boolean = flag("csat", R.bool.feature_csat_enabled)

    private fun flag(name: String, default: Int): Boolean {
        Logger.verbose { "flag $name" }
        // A stored false wins over a true default, because the elvis operator falls back only on
        // null.
        return sharedPrefsRepository.getTenantConfig().features[name] ?: resources.getBoolean(default)
    }
}
