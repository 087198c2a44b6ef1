/*
 * Covers three cases for the member's latest ended reservation: already asked about, newer than
 * the one last asked about with its instructor, or with an instructor never asked about. The last
 * two share record, which stores a completion and then queues a Rate event; the first only queues
 * when askAgain is set. Events collect in the caller's queue until it drains them.
 */
package common

import app.di.injection.HomeEvent
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.room.CsatCompletion
import com.caldano.gritty.room.CsatDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import settings.MarianaSettings

/**
 * Queues the prompt to rate a class (CSAT, [HomeEvent.Rate] with the reservation id) for the
 * member's latest ended reservation, and records in [CsatDao] that it was asked for, by the
 * class's first instructor. The member is asked once per reservation.
 */
object CsatHelper {
    /**
     * The member was already asked about [reservation] (it is [completion]'s reservation): nothing
     * is queued unless [askAgain]. [settings] and [dao] are not needed by this rule.
     */
    @Suppress("UNUSED_PARAMETER")
    fun queueMatchingCompletion(
        settings: MarianaSettings,
        queue: ArrayDeque<HomeEvent>,
        completion: CsatCompletion,
        reservation: Reservation,
        askAgain: Boolean,
        dao: CsatDao,
    ) {
        Logger.verbose { "matching completion ${completion.reservationId} askAgain=$askAgain" }
        if (askAgain) queue.add(HomeEvent.Rate(reservation.id))
    }

    /** [reservation] is newer than the reservation last rated with its instructor: ask about [reservation]. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun queueMismatchedCompletion(dao: CsatDao, reservation: Reservation, settings: MarianaSettings, queue: ArrayDeque<HomeEvent>) {
        Logger.verbose { "New reservation." }
        record(dao, reservation, queue)
    }

    /** The member attended a class with an instructor never rated before: ask about [reservation]. */
    suspend fun queueNewCompletion(dao: CsatDao, reservation: Reservation, queue: ArrayDeque<HomeEvent>) {
        Logger.verbose { "User has attended a class with new instructor." }
        record(dao, reservation, queue)
    }

    private suspend fun record(dao: CsatDao, reservation: Reservation, queue: ArrayDeque<HomeEvent>) {
        // The class must list at least one instructor: first() throws NoSuchElementException on an
        // empty list, and then nothing is saved or queued.
        val completion = CsatCompletion(reservation.scheduledClass.instructors.first().id, reservation.id.toLong())
        // Saving runs on the IO dispatcher and before queuing, so if the save throws the member is
        // not asked.
        withContext(Dispatchers.IO) { dao.save(completion) }
        queue.add(HomeEvent.Rate(reservation.id))
    }
}
