/*
 * Looks up the stored CSAT completion for an instructor.
 */
package csat

import com.caldano.gritty.room.CsatCompletion
import com.caldano.gritty.room.CsatDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/** Reads the stored class ratings (CSAT). */
object CsatRepository {
    /** The reservation the member was last asked to rate for [instructorId], or null. */
    suspend fun findCompletion(dao: CsatDao, instructorId: String): CsatCompletion? {
        Logger.logCall()
        // The DAO read runs on the IO dispatcher, so callers may suspend from the main thread.
        return withContext(Dispatchers.IO) { dao.findByInstructor(instructorId) }
    }
}
