/*
 * Reads the advertisement lists one member can join from the API and hands them on as the flow of
 * ApiState that apiFlow builds.
 */
package repository

import app.api.ApiClient
import app.api.apiFlow
import app.api.objects
import app.api.toAdvertisement
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Advertisement
import kotlinx.coroutines.flow.Flow
import logging.Logger

/** The marketing lists a member can opt into, from the API. */
class AdvertisementRepository(private val api: ApiClient) {
    /** A bad [userId] fails with a FormException carrying AdvertisingFormErrors. */
    fun getAdvertisements(userId: String): Flow<ApiState<List<Advertisement>>> {
        Logger.logCall()
        // userId is sent as the user_id query parameter, and each object of the returned array
        // becomes one Advertisement.
        return apiFlow { api.getArray("advertisements/", mapOf("user_id" to userId)).objects { it.toAdvertisement() } }
    }
}
