package app.injection.screen

import app.analytics.EventAnalytics
import app.checkin.ScreenState
import checkin.StateHolder
import com.caldano.gritty.ui.navigation.Navigator
import core.AppConfig
import db.Repository
import kotlinx.coroutines.CoroutineScope
import tracking.Tracker

/** The state machine of the overview [Screen]: it keeps the screen's states in [stateHolder]. */
class HomeScreen(
    private val stateHolder: StateHolder<ScreenState>,
    private val scope: CoroutineScope,
    private val repository: Repository,
    private val config: AppConfig,
    private val tracker: Tracker,
    private val analytics: EventAnalytics,
    private val navigator: Navigator,
)
