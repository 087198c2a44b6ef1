package app.injection.screen

import android.content.res.Resources
import app.analytics.EventAnalytics
import app.checkin.ActivityEvent
import app.checkin.StrictlyNecessaryEventSender
import checkin.LazyValue
import components.PricingState
import core.AppConfig
import core.Presenter
import db.MixpanelApiWrapper
import db.Repository
import kotlinx.coroutines.CoroutineScope
import session.Session
import tracking.Tracker

/** The state machine of the checkout's prices; its [pricingState] is made only when first read. */
class PricingScreen(
    private val scope: CoroutineScope,
    private val repository: Repository,
    private val pricingSource: PricingSource,
    private val config: AppConfig,
    private val resources: Resources,
    private val session: Session,
    private val analytics: EventAnalytics,
    private val eventSender: StrictlyNecessaryEventSender<ActivityEvent>,
    private val tracker: Tracker,
    private val presenter: Presenter,
    private val pricingState: LazyValue<PricingState>,
    private val mixpanelApiWrapper: MixpanelApiWrapper,
)

/** Where the checkout's prices come from. */
class PricingSource
