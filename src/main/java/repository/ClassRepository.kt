/*
 * Fetches scheduled classes, studios and instructors from the API and reserves places in classes,
 * each call returning the flow that apiFlow builds around a single request. Single objects are
 * read with getObject or post, lists with getArray, and every object of a list is mapped to its
 * model. The repository keeps no state of its own, so its calls can come in any order.
 */
package repository

import android.net.Uri
import app.api.ApiClient
import app.api.apiFlow
import app.api.objects
import app.api.toInstructor
import app.api.toLocation
import app.api.toReservation
import app.api.toScheduledClass
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Instructor
import com.caldano.gritty.repository.models.Location
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ScheduledClass
import kotlinx.coroutines.flow.Flow
import logging.Logger

/** Scheduled classes from the API, the studios and instructors that give them, and reserving a place in one. */
class ClassRepository(private val api: ApiClient) {
    fun getScheduledClass(id: String): Flow<ApiState<ScheduledClass>> {
        Logger.logCall()
        // Uri.encode keeps an id holding a slash or a space from changing the path; for example,
        // "a/b" becomes "a%2Fb".
        return apiFlow { api.getObject("classes/${Uri.encode(id)}/").toScheduledClass() }
    }

    /** Reserves the member a place in class [classId]; a refusal fails with a FormException. */
    fun reserve(classId: String): Flow<ApiState<Reservation>> {
        Logger.logCall()
        return apiFlow { api.post("classes/${Uri.encode(classId)}/reserve/").toReservation() }
    }

    /** The brand's studios. */
    fun getLocations(): Flow<ApiState<List<Location>>> {
        Logger.logCall()
        return apiFlow { api.getArray("locations/").objects { it.toLocation() } }
    }

    /** The brand's instructors. */
    fun getInstructors(): Flow<ApiState<List<Instructor>>> {
        Logger.logCall()
        return apiFlow { api.getArray("instructors/").objects { it.toInstructor() } }
    }
}
