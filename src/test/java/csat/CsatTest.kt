package csat

import androidx.room.Room
import app.di.injection.HomeEvent
import com.caldano.gritty.api.models.ReservationType
import com.caldano.gritty.repository.models.ClassEntity
import com.caldano.gritty.repository.models.Instructor
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ScheduledClass
import com.caldano.gritty.room.AppDatabase
import common.CsatHelper
import helpers.PreferenceHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.MarianaSettings

/** The CSAT completion lookup and queueing against Room in memory. */
@RunWith(RobolectricTestRunner::class)
class CsatTest {
    @Test
    fun askedOncePerReservationByInstructor() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val dao = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build().csatDao()
        val settings = MarianaSettings(PreferenceHelper(app))
        val queue = ArrayDeque<HomeEvent>()
        val ended = ScheduledClass("304", "2020-01-01T10:00:00Z", "2020-01-01T10:45:00Z",
            ClassEntity("ride45", "Ride 45", null, null), null, listOf(Instructor("i1", "Sam Reyes", null)))
        val first = Reservation("1004", ended, null, "checked_in", ReservationType.STANDARD, true, false, null)

        assertNull(CsatRepository.findCompletion(dao, "i1"))
        CsatHelper.queueNewCompletion(dao, first, queue)
        val completion = CsatRepository.findCompletion(dao, "i1")!!
        assertEquals("1004", completion.reservationId.toString())

        CsatHelper.queueMatchingCompletion(settings, queue, completion, first, false, dao)
        CsatHelper.queueMismatchedCompletion(dao, first.copy(id = "1010"), settings, queue)
        assertEquals(listOf(HomeEvent.Rate("1004"), HomeEvent.Rate("1010")), queue.toList())
        assertEquals(1010L, CsatRepository.findCompletion(dao, "i1")!!.reservationId)
    }
}
