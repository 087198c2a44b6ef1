/*
 * Renders the home feed in two lists, the feed and the opt-in panel, each with its own
 * ComponentAdapter over one ComponentFactory. Setup ends by submitting HomeAction.Init. After
 * that, HomeStateMachine calls onStateChanged, which moves to the main thread and, once the view
 * is started, routes each state through show. Some states go back to the state machine as actions.
 * Tags keep at most one queued prompt and one plain message dialog up at a time. Showing the feed
 * sends SHOW_CURRENT to queueEvents; closing a queued prompt or the opt-in panel sends SHOW_NEXT.
 */
package app.di.injection

import adapter.Identifiable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkin.ClassDetailsComponent
import app.checkin.GeoCheckIn
import app.checkin.GeoCheckInEvent
import app.checkin.LoadingState
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.setVisibleIf
import app.ui.components.AdvertisementItem
import app.ui.components.AdvertisingListComponent
import app.ui.components.ComponentFactory
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Advertisement
import com.caldano.gritty.ui.navigation.Navigator
import common.QueueEvent
import component.ComponentAdapter
import dagger.android.DispatchingAndroidInjector
import db.MixpanelApiWrapper
import db.withArgs
import injectors.YirDialogFragment
import logging.Logger
import org.joda.time.DateTime
import repository.SharedPrefsRepository
import settings.MarianaSettings
import settings.ThemePersistence
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home feed. It shows each [PresentationState] its [HomeStateMachine] publishes: the feed,
 * loading, messages and errors, check-in events and, one at a time, the queued prompts.
 */
class HomeScreen : Fragment(), SessionStore {
    /**
     * These public fields are set from outside before onViewCreated, which already uses
     * componentFactory and stateMachine. Reading one that is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var advertisements: ClassDetailsComponent<Advertisement>
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var componentFactory: ComponentFactory
    lateinit var geoCheckInEvents: StrictlyNecessaryEventSender<GeoCheckInEvent>
    lateinit var stateMachine: HomeStateMachine
    lateinit var loadingEvents: StrictlyNecessaryEventSender<LoadingState>
    lateinit var marianaSettings: MarianaSettings
    lateinit var mixpanelApiWrapper: MixpanelApiWrapper
    lateinit var navigator: Navigator
    lateinit var queueEvents: StrictlyNecessaryEventSender<QueueEvent>
    lateinit var sharedPrefsRepository: SharedPrefsRepository
    lateinit var themePersistence: ThemePersistence

    /**
     * Bound to the main looper, so onStateChanged can pass states from any thread to the UI
     * thread.
     */
    private val mainThread = Handler(Looper.getMainLooper())
    private lateinit var feedAdapter: ComponentAdapter
    private lateinit var optInAdapter: ComponentAdapter
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter()
        super.onCreate(savedInstanceState)
        // Registered in onCreate because an activity result launcher must be registered before the
        // fragment is created. The launcher is handed to GeoCheckIn.handleGeoCheckInEvent, and its
        // result is only logged.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            Logger.verbose { "location permissions $it" }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        // The adapters are made for this view. A newly created view gets new adapters, which the
        // later states fill.
        feedAdapter = ComponentAdapter(componentFactory)
        optInAdapter = ComponentAdapter(componentFactory)
        view.findViewById<RecyclerView>(R.id.home_feed).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = feedAdapter
        }
        view.findViewById<RecyclerView>(R.id.home_opt_in_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = optInAdapter
        }
        // Closing the opt-in panel counts as closing a queued prompt: it hides the panel and lets
        // the queue move on to its next entry.
        view.findViewById<View>(R.id.home_opt_in_close).setOnClickListener {
            view.findViewById<View>(R.id.home_opt_in).visibility = View.GONE
            onPromptClosed()
        }
        // Init comes last because the states it leads to may reach populate or showOptIn, which
        // need the adapters and lists set up above.
        stateMachine.submitAction(HomeAction.Init)
    }

    /**
     * Called from the state machine's thread: the state is shown on the main thread, once the
     * screen is started (a dialog can't be shown after the screen's state is saved).
     */
    override fun onStateChanged(state: PresentationState) {
        Logger.verbose { "onStateChanged $state" }
        // The view check sits inside the posted block because the view may be gone when the block
        // runs, and viewLifecycleOwner throws without a view. launchWhenStarted holds the state
        // until the view lifecycle is STARTED and drops it if that lifecycle is destroyed first.
        mainThread.post { if (view != null) viewLifecycleOwner.lifecycleScope.launchWhenStarted { show(state) } }
    }

    private fun show(state: PresentationState) {
        Logger.trace { "show $state" }
        // Every state has a branch. Idle and ShowYirEmailDialog need nothing here, while Refresh
        // and ShowCheckInActions go back to the state machine as actions. Form errors are joined
        // one per line: errors with the messages "Name required" and "Email invalid" appear as
        // those two lines in home_message.
        when (state) {
            is PresentationState.Idle -> Unit
            is PresentationState.Loading, is PresentationState.LoadingAdvertisements -> setLoading(true)
            is PresentationState.HideLoading -> setLoading(false)
            is PresentationState.Refresh -> stateMachine.submitAction(HomeAction.Refresh)
            is PresentationState.PopulateFeed -> populate(state.items)
            is PresentationState.ShowMessage -> showMessage(state.message)
            is PresentationState.ShowError -> showMessage(state.message)
            is PresentationState.ShowFormErrors -> showMessage(state.errors.joinToString("\n") { it.message })
            is PresentationState.FirstClassWelcome ->
                prompt(R.string.welcome_title, getString(R.string.welcome_first_class_msg), queued = false)
            is PresentationState.ShowCheckInActions ->
                stateMachine.submitAction(HomeAction.CheckIn(state.reservationId, CHECK_IN_SOURCE))
            is PresentationState.GeoCheckInEvent ->
                GeoCheckIn.handleGeoCheckInEvent(permissionLauncher, childFragmentManager, state.event, navigator)
            is PresentationState.RefreshPrompt -> {
                // Stored as epoch milliseconds from Joda's DateTime.now, at the moment the prompt
                // is asked for.
                marianaSettings.prompts().setLastPromptedAt(DateTime.now().millis)
                prompt(R.string.tracking_prompt_title, getString(R.string.tracking_prompt_msg))
            }
            is PresentationState.CheckInPrompt -> showOptIn()
            is PresentationState.YirRedirect -> showYir(state.url)
            is PresentationState.BirthdayDialog -> {
                // The state machine compares this date with today's in the same pattern and locale.
                marianaSettings.user().setLastBirthdayCheckDate(SimpleDateFormat("YYYY-MM-dd", Locale.getDefault()).format(Date()))
                prompt(R.string.birthday_title, getString(R.string.birthday_msg))
            }
            is PresentationState.Csat -> {
                // The flag is set when the prompt is requested, not when the member closes it.
                marianaSettings.user().setShownWidgetNotification(true)
                prompt(R.string.widget_prompt_title, getString(R.string.widget_prompt_msg))
            }
            is PresentationState.Rate -> prompt(R.string.rate_title, getString(R.string.rate_msg))
            is PresentationState.ShowPendingFeedbackDialog ->
                prompt(R.string.rate_title, getString(R.string.pending_feedback_msg), queued = false)
            is PresentationState.ShowOptInDialogMessage -> optInText(state.message)
            is PresentationState.ShowYirEmailDialog -> Unit
            is PresentationState.ShowEmptyAdsList -> {
                // Both opt-in results first hide the loading indicator shown for
                // LoadingAdvertisements.
                setLoading(false)
                optInText(getString(R.string.no_advertisements))
                // An empty list clears any advertisements left over from an earlier
                // ShowOptInDialog.
                optInAdapter.setComponents(emptyList())
            }
            is PresentationState.ShowOptInDialog -> {
                setLoading(false)
                optInText(getString(R.string.opt_in_msg))
                // All ads go into one AdvertisingListComponent, so the opt-in list holds a single
                // component: three ads give one component wrapping three AdvertisementItems.
                optInAdapter.setComponents(listOf(AdvertisingListComponent(state.ads.map { AdvertisementItem(it) })))
            }
        }
    }

    private fun populate(items: List<Identifiable>) {
        setLoading(false)
        requireView().findViewById<View>(R.id.home_message).visibility = View.GONE
        // toList copies the state's MutableList, so later changes to that list don't reach the
        // adapter.
        feedAdapter.setComponents(items.toList())
        // The head of the prompt queue appears once the feed is shown.
        queueEvents.send(QueueEvent.SHOW_CURRENT)
    }

    /**
     * The visibility of home_loading follows loading through setVisibleIf. Each result state turns
     * it off again.
     */
    private fun setLoading(loading: Boolean) = requireView().findViewById<View>(R.id.home_loading).setVisibleIf(loading)

    private fun showMessage(message: String) {
        // Any message also ends loading. The next populate hides the message again.
        setLoading(false)
        requireView().findViewById<TextView>(R.id.home_message).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    /**
     * Shows a prompt unless one of its kind is up: a [queued] one (the queue's head) lets the queue
     * move on when closed; the others are messages beside the queue.
     */
    private fun prompt(title: Int, message: String, queued: Boolean = true) {
        // Queued prompts share PromptDialog.TAG and plain messages use MESSAGE_TAG. A welcome
        // message can therefore appear over a queued prompt, but two dialogs of the same kind
        // never stack.
        val tag = if (queued) PromptDialog.TAG else MESSAGE_TAG
        // A prompt just closed may still be on its way out: let it go before looking.
        childFragmentManager.executePendingTransactions()
        // A prompt of a kind that is already up is dropped, not held for later.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        PromptDialog.newInstance(getString(title), message, queued).show(childFragmentManager, tag)
    }

    private fun showYir(url: String) {
        // A YIR dialog that is already up blocks another, whatever its url.
        if (childFragmentManager.findFragmentByTag(YIR_TAG) != null) return
        YirDialogFragment().withArgs(YirDialogFragment.ARGS_INTERNAL_AD to url).show(childFragmentManager, YIR_TAG)
    }

    /** The opt-in to the brand's lists: its panel, filled by the advertisements request. */
    private fun showOptIn() {
        val panel = requireView().findViewById<View>(R.id.home_opt_in)
        // A second CheckInPrompt while the panel is open does nothing, so the request below runs
        // once per opening.
        if (panel.visibility == View.VISIBLE) return
        panel.visibility = View.VISIBLE
        optInText(getString(R.string.opt_in_msg))
        // ShowYirEmailDialog goes straight to the state machine with the user id, bypassing show.
        // Without a user id, no request is made and the panel keeps the opt-in message.
        sharedPrefsRepository.getUserId()?.let { stateMachine.onPresentationState(PresentationState.ShowYirEmailDialog, it) }
    }

    private fun optInText(message: String) {
        requireView().findViewById<TextView>(R.id.home_opt_in_message).text = message
    }

    /** A queued prompt was closed: the next one may show. */
    fun onPromptClosed() {
        Logger.enter()
        // Public because PromptDialog calls it on its parent when a queued prompt closes. The
        // opt-in close button calls it too.
        queueEvents.send(QueueEvent.SHOW_NEXT)
    }

    companion object {
        /**
         * Sent with every check-in this screen submits. The two tags below differ from
         * PromptDialog.TAG, so each dialog kind is looked up separately.
         */
        const val CHECK_IN_SOURCE = "home"
        private const val YIR_TAG = "YirDialogFragment"
        private const val MESSAGE_TAG = "HomeMessageDialog"
    }
}
