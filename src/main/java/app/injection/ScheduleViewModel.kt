package app.injection

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventAnalytics
import app.api.ApiClient
import app.api.ItemSource
import app.checkin.ClassDetailsComponent
import app.checkin.ClassDetailsEvent
import app.checkin.DateFormatter
import app.checkin.StrictlyNecessaryEventSender
import app.ui.components.ListObserver
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.PaginatedScheduledClasses
import com.caldano.gritty.room.AppDatabase
import com.caldano.gritty.ui.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/** The view model of the class schedule: it sends the pages of classes by day that the lists receive. */
class ScheduleViewModel(
    private val database: AppDatabase,
    private val observer: ClassDetailsComponent<ClassDetailsEvent>,
    private val listObserver: ClassDetailsComponent<ListObserver>,
    private val detailObserver: ClassDetailsComponent<ScheduleEvent.DetailObserver>,
    private val session: SessionStore,
    private val lifecycle: LifecycleOwner,
    private val state: ScheduleState,
    private val navigator: Navigator,
    private val analytics: EventAnalytics,
    private val filter: ScheduleFilter,
    private val resources: Resources,
    private val settings: Settings,
    private val dateFormat: DateFormatter,
    private val resultObserver: StrictlyNecessaryEventSender<Pair<Date, ApiState<PaginatedScheduledClasses>>>,
    private val schedule: ItemSource,
    private val api: ApiClient,
    private val pager: SchedulePager,
    private val scope: CoroutineScope,
)
