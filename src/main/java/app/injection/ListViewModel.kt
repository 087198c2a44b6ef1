package app.injection

import app.checkin.ClassDetailsComponent
import app.checkin.StrictlyNecessaryEventSender
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.PaginatedScheduledClasses
import com.caldano.gritty.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import schedule.ScheduleRepository
import java.util.Date

/** The view model of a schedule list: it receives the pages of classes by day and sends the list's events. */
class ListViewModel(
    private val database: AppDatabase,
    private val session: SessionStore,
    private val pager: ClassDetailsComponent<Pair<Date, ApiState<PaginatedScheduledClasses>>>,
    private val repository: ScheduleRepository,
    private val observer: StrictlyNecessaryEventSender<ListEvent>,
    private val scope: CoroutineScope,
)
