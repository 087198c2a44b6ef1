/*
 * Fetches the tenant config. refresh is the one fetch path, used directly or inside configFlow; it
 * parses the JSON and hands the raw JSON to SharedPrefsRepository.
 */
package repositories

import app.api.ApiClient
import app.api.apiFlow
import app.api.toTenantConfig
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.TenantConfig
import kotlinx.coroutines.flow.Flow
import logging.Logger
import repository.SharedPrefsRepository

/** The studio brand's config from the API; each one fetched is kept as the last one. */
class TenantRepository(
    private val api: ApiClient,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    fun configFlow(): Flow<ApiState<TenantConfig>> {
        Logger.logCall()
        return apiFlow { refresh() }
    }

    /** Fetches the config and keeps it as the last one; blocks: call it off the main thread. */
    fun refresh(): TenantConfig {
        Logger.logCall()
        val json = api.getObject("config/")
        // The raw JSON is saved only after it parses, so a parse failure leaves the earlier stored
        // config in place.
        return json.toTenantConfig().also { sharedPrefsRepository.saveTenantConfig(json) }
    }
}
