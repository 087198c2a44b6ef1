package injectors

import app.analytics.EventAnalytics
import app.checkin.StrictlyNecessaryEventSender
import checkin.SessionTimer
import data.ApiSession
import db.DataRepository

/** The view model of the booking screen; it sends [ClassEvent]s. */
class BookingViewModel(
    private val apiSession: ApiSession,
    private val eventSender: StrictlyNecessaryEventSender<ClassEvent>,
    private val dataRepository: DataRepository,
    private val sessionTimer: SessionTimer,
    private val analytics: EventAnalytics,
)

/** The view model of the class list screen; it sends [ClassEvent]s. */
class ClassListViewModel(
    private val apiSession: ApiSession,
    private val eventSender: StrictlyNecessaryEventSender<ClassEvent>,
    private val dataRepository: DataRepository,
    private val sessionTimer: SessionTimer,
    private val analytics: EventAnalytics,
)

/** An event about a class, sent by the booking and class list screens. */
abstract class ClassEvent

/** The model of a list of classes. */
class ClassListModel
