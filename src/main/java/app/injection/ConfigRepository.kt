package app.injection

import android.content.res.Resources
import app.api.ApiClient
import app.checkin.BookingComponent
import app.checkin.ClassDetailsComponent
import app.checkin.ClassDetailsEvent
import app.checkin.ScheduleComponent
import app.storage.SettingsStore
import com.caldano.gritty.room.AppDatabase
import db.ClassesStore
import db.MixpanelApiWrapper
import kotlinx.coroutines.CoroutineScope
import session.Session

/** The studio's configuration for the member's [session], kept up to date by the reservation events it receives. */
class ConfigRepository(
    private val database: AppDatabase,
    private val resources: Resources,
    private val api: ApiClient,
    private val session: Session,
    private val scope: CoroutineScope,
    private val reservationList: ClassDetailsComponent<ClassDetailsEvent>,
    private val reservationDetails: ClassDetailsComponent<ScheduleComponent>,
    private val reservationStatus: ClassDetailsComponent<BookingComponent>,
    private val mixpanelApiWrapper: MixpanelApiWrapper,
    private val settingsStore: SettingsStore,
    private val classesStore: ClassesStore,
)
