package repository

import android.net.Uri
import app.api.ApiClient
import app.api.apiFlow
import app.api.toReservation
import app.api.toScheduledClass
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ScheduledClass
import kotlinx.coroutines.flow.Flow
import logging.Logger

/** Scheduled classes from the API, and reserving a place in one. */
class ClassRepository(private val api: ApiClient) {
    fun getScheduledClass(id: String): Flow<ApiState<ScheduledClass>> {
        Logger.logCall()
        return apiFlow { api.getObject("classes/${Uri.encode(id)}/").toScheduledClass() }
    }

    /** Reserves the member a place in class [classId]; a refusal fails with a FormException. */
    fun reserve(classId: String): Flow<ApiState<Reservation>> {
        Logger.logCall()
        return apiFlow { api.post("classes/${Uri.encode(classId)}/reserve/").toReservation() }
    }
}
