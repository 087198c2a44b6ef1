/*
 * Turns repository data and app-wide events into presentation states for the home screen, and
 * sends every state through the shared stateCallback. At construction it starts collecting four
 * event receivers, covering activity, geo check-in, loading and queue events. submitAction starts
 * the account, credit, membership and reservation loads. A successful load caches the data, builds
 * the feed and fills eventQueue with pending dialogs. Queue events then show those dialogs one at
 * a time. The banner-close handler rebuilds the feed from the cached fields, so it needs a
 * successful Init or Refresh to have run first.
 */
package app.di.injection

import adapter.Identifiable
import analytics.ScreenName
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.AdvertisingFormErrors
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.api.models.FormException
import com.caldano.gritty.repository.models.Account
import com.caldano.gritty.repository.models.Completion
import com.caldano.gritty.repository.models.Credit
import com.caldano.gritty.repository.models.Membership
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.repository.models.ReservationOrder
import com.caldano.gritty.repository.models.isClassEnded
import com.caldano.gritty.room.AppDatabase
import app.checkin.ActivityEvent
import common.AlertEvent
import common.CsatHelper
import app.checkin.ClassDetailsComponent as EventReceiver
import app.checkin.GeoCheckInEvent
import app.checkin.LoadingState
import common.MaintenanceBannerClosedEvent
import common.MaintenanceBannerHelper
import common.QueueEvent
import csat.CsatRepository
import separators.DividerItem
import featureflags.FeatureFlagManager
import forms.FormField
import helpers.DispatcherProvider
import helpers.ErrorMessageHelper
import db.MixpanelApiWrapper
import helpers.PreferenceHelper
import helpers.monthsBetween
import helpers.toTrackingProperties
import items.ClassDetailsComponent
import items.EmptyReservationsItem
import items.HomeHeaderState
import items.MaintenanceBanner
import items.UpcomingReservationsHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import repository.AccountRepository
import repository.AdvertisementRepository
import repository.SharedPrefsRepository
import settings.MarianaSettings
import settings.ThemePersistence
import widget.WidgetManager
import widget.WidgetUpdater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The four event receivers are used only while init runs and are not kept as fields; stateCallback
 * is the only way results leave this class.
 */
class HomeStateMachine constructor(
    activityEventReceiver: EventReceiver<ActivityEvent>,
    val stateCallback: SessionStore,
    private val dispatcher: DispatcherProvider,
    private val resources: Resources,
    private val accountRepository: AccountRepository,
    private val advertisementRepository: AdvertisementRepository,
    private val coroutineScope: CoroutineScope,
    private val marianaSettings: MarianaSettings,
    geoCheckInEventReceiver: EventReceiver<GeoCheckInEvent>,
    loadingEventReceiver: EventReceiver<LoadingState>,
    private val preferenceHelper: PreferenceHelper,
    queueEventReceiver: EventReceiver<QueueEvent>,
    private val mixpanelAPIWrapper: MixpanelApiWrapper,
    val featureFlagManager: FeatureFlagManager,
    private val widgetManager: WidgetManager,
    private val roomDatabase: AppDatabase,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val themePersistence: ThemePersistence
) {

    /**
     * These are set only in the all-success branch of submitAction; reading them before that, as
     * the banner-close handler does, throws UninitializedPropertyAccessException.
     */
    private lateinit var account: Account
    private lateinit var credits: List<Credit>
    private lateinit var memberships: List<Membership>
    /**
     * Set to true by buildHomeItems when there are more than two upcoming reservations.
     */
    private var hasMoreReservations = false

    private lateinit var upcomingReservations: List<Reservation>

    /**
     * Each job holds the latest collection of one request, so a new request can cancel the
     * previous one before it replaces it.
     */
    private var advertisementJob: Job? = null
    private var yirJob: Job? = null
    private var checkInJob: Job? = null
    private var submitJob: Job? = null

    /**
     * Read by shouldShowCsatDialog to decide whether to show the pending feedback dialog.
     */
    private var csatPending = false

    /** A CSAT prompt is waiting to be shown. */
    val isCsatPending: Boolean get() = csatPending


    /**
     * Each receiver's flow is collected on the background dispatcher inside coroutineScope, so
     * collection stops when that scope is cancelled.
     */
    init {
        Logger.traceInit()
        // Dispatch all activity events to the stateCallback.
        activityEventReceiver.flow()
            .filter {
                // The filter passes every event and only logs it.
                Logger.verbose { "home activity event filter $it" }
                true
            }
            .onEach {
            when (it) {
                is MaintenanceBannerClosedEvent -> {
                    Logger.verbose { "maintenance banner closed event" }
                    // "7" is the label addMaintenanceBanner gives the seven-day banner. Closing it
                    // sets the seven-day key and clears the one-day key, and any other label does
                    // the reverse, so at most one key is true after a close.
                    if (it.message == "7") {
                        Logger.trace { "sharedPreferences.edit with commit" }
                        val editor = sharedPreferences.edit()
                        Logger.verbose { "sharedPreferences.edit editor to putBoolean" }
                        editor.putBoolean(SharedPrefsRepository.sevenDayBannerClosedKey, true)
                        editor.putBoolean(SharedPrefsRepository.oneDayBannerClosedKey, false)
                        // commit() writes to disk synchronously, so the flags are stored before
                        // the feed is rebuilt below.
                        editor.commit()
                    } else {
                        Logger.trace { "sharedPreferences.edit with commit" }
                        val editor = sharedPreferences.edit()
                        Logger.verbose { "sharedPreferences.edit editor to putBoolean" }
                        editor.putBoolean(SharedPrefsRepository.oneDayBannerClosedKey, true)
                        editor.putBoolean(SharedPrefsRepository.sevenDayBannerClosedKey, false)
                        editor.commit()
                    }
                    // Rebuilds the feed from the cached fields so the maintenance banner decision
                    // runs again with the new flags.
                    val list = buildHomeItems(account, credits, memberships, upcomingReservations)
                    stateCallback.onStateChanged(PresentationState.PopulateFeed(list))
                }
                is AlertEvent -> {
                    // An alert whose text contains the welcome-first-class string becomes
                    // FirstClassWelcome; any other alert opens the opt-in dialog with its message.
                    if (it.message.contains(resources.getString(R.string.welcome_first_class_msg))) {
                        if (!it.handled) {
                            Logger.verbose { "welcome first class message on each emit" }
                            stateCallback.onStateChanged(PresentationState.FirstClassWelcome)
                        } else {
                            // An already handled welcome alert emits no state at all.
                            Logger.warn { "welcome first class message already handled" }
                        }
                    }
                    else {
                        Logger.verbose { "event on each emit" }
                        stateCallback.onStateChanged(PresentationState.ShowOptInDialogMessage(it.message))
                    }
                }
                else -> {
                    Logger.verbose { "on each emit $it" }
                    // Any other activity event is shown as a plain message.
                    stateCallback.onStateChanged(PresentationState.ShowMessage(it.message))
                }
            }
        } .flowOn(dispatcher.background())
            .launchIn(coroutineScope)

        geoCheckInEventReceiver
            .flow()
            .onEach {
                when (it) {
                    is GeoCheckInEvent.CheckedIn -> {
                        Logger.verbose { "it is CheckedIn geoCheckEventReceiver emit $it" }
                        // An event saying the user is already checked in offers check-in actions
                        // for that reservation and class.
                        stateCallback.onStateChanged(PresentationState.ShowCheckInActions(it.reservationId, it.scheduledClass))
                    }
                    is GeoCheckInEvent.Success -> {
                        Logger.verbose { "it is Success geoCheckEventReceiver emit" }
                        // A successful geo check-in emits Loading and then Refresh, in that order,
                        // so the screen reloads.
                        stateCallback.onStateChanged(PresentationState.Loading)
                        stateCallback.onStateChanged(PresentationState.Refresh)
                    }
                    else -> {
                        Logger.verbose { "geoCheckEventReceiver emit $it" }
                        // All other geo events are passed through unchanged.
                        stateCallback.onStateChanged(PresentationState.GeoCheckInEvent(it))
                    }
                }
            }
            .flowOn(dispatcher.background())
            .launchIn(coroutineScope)

        loadingEventReceiver.flow().onEach {
            Logger.verbose { "loadingEventReceiver emit $it" }
            // Only SHOW and HIDE map to states; any other value is ignored.
            when (it) {
                LoadingState.SHOW -> {
                    Logger.verbose { "loading show on each emit" }
                    stateCallback.onStateChanged(PresentationState.Loading)
                }
                LoadingState.HIDE -> {
                    Logger.verbose { "loading hide on each emit" }
                    stateCallback.onStateChanged(PresentationState.HideLoading)
                }
                else -> Unit
            }
        } .flowOn(dispatcher.background())
            .launchIn(coroutineScope)
        // Handles queue events by showing the current or the next queued home event
        queueEventReceiver.flow().onEach {
            Logger.verbose { "event $it" }
            when(it) {
                QueueEvent.SHOW_CURRENT -> {
                    // SHOW_CURRENT only peeks at the head, so the same event shows again until
                    // SHOW_NEXT removes it.
                    eventQueue.firstOrNull()?.run {
                        Logger.verbose { "event.show current" }
                        handleHomeEvent(this)
                    } ?: run {
                        Logger.verbose { "event.show current empty" }
                    }
                }
                QueueEvent.SHOW_NEXT -> {
                    Logger.verbose { "event show next" }
                    // SHOW_NEXT drops the head and then shows the new head. For example, with
                    // [Refresh, CheckInPrompt], SHOW_NEXT shows CheckInPrompt, and a second
                    // SHOW_NEXT empties the queue and shows nothing.
                    eventQueue.removeFirstOrNull()
                    Logger.verbose { "event remove show next" }
                    eventQueue.firstOrNull()?.run {
                        handleHomeEvent(this)
                    } ?: run {
                        Logger.verbose { "event.data = null" }
                    }
                }
                else -> Unit
            }
        } .flowOn(dispatcher.background())
            .launchIn(coroutineScope)
    }

    /**
     * Holds the dialogs waiting to be shown, in FIFO order. submitAction, showBirthdayBanner,
     * checkIfYirShouldBeQueued and the CsatHelper calls append to it, and the queue handler reads
     * and removes its head.
     */
    val eventQueue: ArrayDeque<HomeEvent> = ArrayDeque()
    /**
     * Uses the same preferences file that PreferenceHelper names; it stores the maintenance banner
     * close flags.
     */
    private val sharedPreferences: SharedPreferences = preferenceHelper.getSharedPreferences(preferenceHelper.getPreferencesName())

    // Builds the home feed: header with passes, maintenance banner, upcoming reservations header
    // and at most two upcoming reservations separated by dividers.
    private fun buildHomeItems(
        account: Account,
        credits: List<Credit>,
        memberships: List<Membership>,
        reservations: List<Reservation>
    ): MutableList<Identifiable> {
        Logger.trace()
        val items = mutableListOf<Identifiable>()
        // Comparing with == false or == true treats a null expired or isActive flag as not active.
        val activeCredits = credits.filter{
            Logger.verbose { "creditfilter credits ${it}" }
            it.expired == false}
        val activeMemberships = memberships.filter {
            Logger.verbose { "creditfilter memberships ${it}" }
            it.isActive == true}

        // The header shows the no-passes prompt only when there is no active credit and no active
        // membership. One active item of either kind is enough for the passes-available text.
        val passesItem = if (activeCredits.isEmpty() && activeMemberships.isEmpty()) {
            HomeHeaderState.PassesState.PassesItem.NoPassesItem(
                resources.getString(R.string.a_pass_is_needed_to_reserve),
                resources.getString(R.string.buy_one_now)
            )
        } else {
            HomeHeaderState.PassesState.PassesItem.PassesAvailableItem(
                resources.getString(R.string.you_have_passes_available),
                resources.getString(R.string.view_passes)
            )
        }

        // For example, with three reservations this is true and only the first two are listed
        // below.
        if (reservations.size > 2) {
            hasMoreReservations = true
        }

        items.add(
            HomeHeaderState(account.firstName, account.completedClassCount, passesItem)
        )

        // The feed order is fixed: header, optional maintenance banner, reservations header, then
        // the reservation rows.
        addMaintenanceBanner(items)
        Logger.verbose { "add header buildHomeItems reservation size is ${reservations.size}" }
        // The header gets the full reservation count, not the number of rows shown.
        items.add(
            UpcomingReservationsHeader(reservations.size)
        )

//        Only the first two reservations are shown
        if (reservations.isNotEmpty()) {
            // Rows are capped at two. A divider follows a row only when another reservation comes
            // after it in the full list. Three reservations give row 0, divider "0", row 1,
            // divider "1"; two give row 0, divider "0", row 1.
            reservations.forEachIndexed { index, reservation ->
                if (index < 2) {
                    items.add(
                        ClassDetailsComponent(
                            reservation.scheduledClass,
                            false,
                            true,
                            reservation.id,
                            reservation.spot?.name,
                            reservation.status,
                            reservation.reservationType,
                            reservation.isBookedForMe
                        )
                    )

                    if (index < reservations.size -1) {
                        items.add(DividerItem(index.toString()))
                    }
                }
            }
        } else {
            // With no reservations, a single empty-state item takes the place of the rows.
            items.add(
                EmptyReservationsItem()
            )
        }
        Logger.verbose { "items is $items size ${items.size}" }

        return items
    }

    private fun addMaintenanceBanner(list: MutableList<Identifiable>) {
        Logger.trace()
        // The banner window comes from the stored tenant config, not from a network call.
        val startDate = DateTime(sharedPrefsRepository.getTenantConfig().maintenanceWindowBannerStartDateTime)
        val endDate = DateTime(sharedPrefsRepository.getTenantConfig().maintenanceWindowBannerEndDateTime)

        val maintenanceItem = MaintenanceBannerHelper.shouldShowBanner(
            preferenceHelper,
            sharedPrefsRepository,
            startDate,
            endDate
        )

        // shouldShowBanner returns a Pair: first says whether to show a banner, and second gives
        // its type.
        if (maintenanceItem.first) {
            when (maintenanceItem.second) {
                // The "7" and "1" labels are the strings the close handler in init compares
                // against.
                MaintenanceBannerHelper.BannerType.SEVEN -> list.add(MaintenanceBanner("7", themePersistence, startDate, endDate, resources))
                MaintenanceBannerHelper.BannerType.ONE -> list.add(MaintenanceBanner("1", themePersistence, startDate, endDate, resources))
                else -> { /* Do nothing*/ }
            }
        }
    }

    private fun showBirthdayBanner(birthDate: String?) {
        Logger.trace()
        // A null birth date does nothing.
        birthDate?.let {
            try {
                val formatter = DateTimeFormat.forPattern("YYYY-MM-dd")
                val birthdayDateTime = formatter.parseDateTime(it)
                val nowDateTime = DateTime.now()

                // Only day and month are compared, so a birth date of 1990-03-14 queues the dialog
                // on March 14 of any year.
                if (nowDateTime.dayOfMonth() == birthdayDateTime.dayOfMonth() &&
                    nowDateTime.monthOfYear() == birthdayDateTime.monthOfYear()) {
                    Logger.verbose { "today is the account birthday, queue the birthday dialog" }
                    eventQueue.add(HomeEvent.BirthdayDialog)
                }

            } catch (ex: Exception) {
                // A birth date that fails to parse is logged and skipped, so the load continues
                // without a birthday dialog.
                Logger.warn { "Could not parse account birthdate $it $ex" }
            }
        }
    }

    // Queues the YIR redirect when the tenant config has an internal ads redirect url.
    private fun checkIfYirShouldBeQueued() {
        // Cancels any earlier tenant-config collection so two of them cannot queue the redirect at
        // the same time.
        yirJob?.cancel()
        yirJob = null
        yirJob =  accountRepository.getTenantConfig()
            .onEach { result ->
                when (result) {
                    is ApiState.Success -> {
                        Logger.verbose { "result is success" }
                        result.model.internalAdsFirstRedirectUrl.let {
                            // An empty redirect URL queues nothing. A non-empty one is queued, not
                            // shown, and waits for a queue event.
                            if (it.isNotEmpty()) {
                                Logger.verbose { "$it internalAdsFirstRedirectUrl" }

                                eventQueue.add(HomeEvent.YirRedirect(it))
                            }
                        }
                    }
                    is ApiState.Loading -> {
                        Logger.verbose { "result is loading" }
                        // While the tenant config loads, the whole screen shows Loading, and an
                        // error replaces the screen with an error state.
                        stateCallback.onStateChanged(PresentationState.Loading)
                    }

                    is ApiState.Error -> {
                        Logger.verbose { "result is error" }
                        stateCallback.onStateChanged(PresentationState.ShowError(ErrorMessageHelper.getErrorMessage(result.throwable)))
                    }
                }
            }
            .flowOn(dispatcher.background())
            .launchIn(coroutineScope)
    }

    private fun setMixpanelUser(id: String, isAMinor: Boolean) {
        Logger.trace()
        // Identifies the analytics user by account id and minor flag, after the account has loaded
        // successfully.
        mixpanelAPIWrapper.identify(id, isAMinor, preferenceHelper)
    }

//  Maps a queued home event to its presentation state
    private fun handleHomeEvent(event: HomeEvent) {
        Logger.trace { "handleHomeEvent $event" }
        // Each queued event maps to one presentation state; the queue handler in init calls this.
        when(event) {
            is HomeEvent.Refresh -> {
                Logger.verbose { "if is HomeEvent refresh show refresh prompt" }
                stateCallback.onStateChanged(PresentationState.RefreshPrompt)
            }
            is HomeEvent.CheckInPrompt -> {
                Logger.verbose { "if is HomeEvent checkInPrompt show check in actions" }
                stateCallback.onStateChanged(PresentationState.CheckInPrompt)
            }
            is HomeEvent.YirRedirect -> {
                Logger.verbose { "if is HomeEvent yirRedirect show yir actions" }
                stateCallback.onStateChanged(PresentationState.YirRedirect(event.url))
            }
            is HomeEvent.BirthdayDialog -> {
                Logger.verbose { "if is HomeEvent birthdayDialog show birthday dialog" }
                stateCallback.onStateChanged(PresentationState.BirthdayDialog)
            }
            is HomeEvent.Csat -> {
                Logger.verbose { "if is HomeEvent csat show csat dialog" }
                stateCallback.onStateChanged(PresentationState.Csat)
            }
            is HomeEvent.Rate -> {
                Logger.verbose { "if is HomeEvent rate show rate dialog" }
                stateCallback.onStateChanged(PresentationState.Rate(event.reservationId))
            }
        }
    }

    @SuppressLint("VisibleForTests")
    private fun handleFormException(throwable: FormException) {
        Logger.trace()
        val errors = throwable.formErrors

        // Advertising errors report the first userId error as a field error, then the first
        // non-field error, if any, as a message.
        if (errors is AdvertisingFormErrors) {
            Logger.verbose { "handleFormException errors is advertisingformErrors $throwable" }
            val formErrors = LinkedHashSet<FormField>()

            if (errors.userId.isNotEmpty()) {
                formErrors.add(FormField.UserId(errors.userId.first()))
            }

            // This is emitted even when formErrors is empty, so any earlier field errors are
            // replaced.
            stateCallback.onStateChanged(PresentationState.ShowFormErrors(formErrors))

            if (errors.non_field_errors.isNotEmpty()) {
                stateCallback.onStateChanged(PresentationState.ShowMessage(errors.non_field_errors.first()))
            }
        }

        else {
            Logger.verbose { "handleFormException errors $throwable" }
            // Other form errors use the first non-field error. If that list is null, the message
            // comes from the throwable itself.
            errors.non_field_errors?.let {
                if (it.isNotEmpty()) {

                    val message = it.first()

                    // A server message that contains the welcome-first-class string is shown as
                    // the first-class welcome instead of a plain message.
                    if (message.contains(resources.getString(R.string.welcome_first_class_msg))) {
                        stateCallback.onStateChanged(PresentationState.FirstClassWelcome)
                    }
                    else {
                        stateCallback.onStateChanged(PresentationState.ShowMessage(message))
                    }
                }
                else {
                    // An empty but non-null list falls back to the generic unexpected-error text.
                    stateCallback.onStateChanged(PresentationState.ShowError(ErrorMessageHelper.getString("ex_an_unexpected_error_has_occurred")))
                }
            } ?: run {
                stateCallback.onStateChanged(PresentationState.ShowError(ErrorMessageHelper.getErrorMessage(throwable)))
            }
        }
    }

    private fun retrieveAdvertisements(userId: String) {
        Logger.trace()
        // Cancels the previous advertisement request so only the latest user's results reach the
        // screen.
        advertisementJob?.cancel()

        advertisementJob = advertisementRepository.getAdvertisements(userId)
            .onEach {
                Logger.verbose { "it is $it advertisementRepository" }
                if (it is ApiState.Loading) {
                    Logger.verbose { "ApiState.Loading, loading advertisements" }
                    stateCallback.onStateChanged(PresentationState.LoadingAdvertisements)
                }
                else if (it is ApiState.Success) {
                    Logger.verbose { "ApiState.Success, advertisements loaded" }
                    // An empty successful list shows the empty state; a non-empty list opens the
                    // opt-in dialog with the advertisements.
                    if (it.model.isEmpty()) {
                        stateCallback.onStateChanged(PresentationState.ShowEmptyAdsList)
                    }
                    else {
                        stateCallback.onStateChanged(PresentationState.ShowOptInDialog(it.model))
                    }
                }
                else if (it is ApiState.Error) {
                    Logger.verbose { "HomeStateMachine advertisements - errorState ApiState.Error" }
                    // Errors are not shown to the user; they lead to the same empty state as an
                    // empty list.
                    stateCallback.onStateChanged(PresentationState.ShowEmptyAdsList)
                }
            }
            .flowOn(dispatcher.background())
            .launchIn(coroutineScope)
    }

    // Queues a CSAT prompt for the latest reservation once its class has ended,
    // then shows the pending feedback dialog if one is pending.
    private suspend fun shouldShowCsatDialog(reservations: List<Reservation>) {
        Logger.trace()
        // Needs a non-empty list, because first() throws NoSuchElementException on an empty one.
        // Only the head of the list, which the caller asks for newest first, is checked.
        val latestReservation = reservations.first()
        Logger.verbose { "shouldShowCsatDialog latestReservation is $latestReservation" }
        if (latestReservation.isClassEnded()) {
            // A class with no instructors has nothing to rate, so nothing is queued.
            if (latestReservation.scheduledClass.instructors.isEmpty()) {
                Logger.verbose { "shouldShowCsatDialog when you cannot rate a reservation $latestReservation" }
            } else {
                // Look up the stored completion for the reservation's first instructor
                val completion = CsatRepository.findCompletion(roomDatabase.csatDao(), latestReservation.scheduledClass.instructors[0].id)

                if (completion != null) {
                    Logger.verbose { "completion is not null" }
                    // completion.reservationId is compared as a string against the reservation's
                    // string id.
                    if (latestReservation.id == completion.reservationId.toString()) {
                        CsatHelper.queueMatchingCompletion(marianaSettings, eventQueue, completion, latestReservation, false, roomDatabase.csatDao())
                    } else {
                        Logger.verbose { "the latestReservation differs from the completion reservation" }
                        CsatHelper.queueMismatchedCompletion(roomDatabase.csatDao(), latestReservation, marianaSettings, eventQueue)
                    }
                }
                // With no stored completion for the instructor, a new one is created and queued.
                if (completion == null) {
                    Logger.verbose { "complete by default if completion is null and show dialog again" }
                    CsatHelper.queueNewCompletion(roomDatabase.csatDao(), latestReservation, eventQueue)
                }
            }
        }
        // This runs whether or not the latest class has ended.
        if (csatPending) {
            stateCallback.onStateChanged(PresentationState.ShowPendingFeedbackDialog)
        }
    }

    /** Runs the CSAT check for [UpcomingReservationsSubmitJob]. */
    suspend fun runShouldShowCsatDialog(reservations: List<Reservation>) = shouldShowCsatDialog(reservations)

    /**
     * Only ShowYirEmailDialog has an effect here: it fetches advertisements for the given user.
     * Any other state is logged as a warning.
     */
    fun onPresentationState(state: PresentationState, userId: String) {
        Logger.trace { "onPresentationState $userId" }
        when(state) {
            is PresentationState.ShowYirEmailDialog -> {
                Logger.verbose { "HomeStateMachine showYirEmailDialog" }
                retrieveAdvertisements(userId)
            }

            else -> {
                Logger.warn { "onPresentationState else $state" }
            }
        }
    }

    /**
     * Init and Refresh share one load path, and the two differ only in whether Loading is shown.
     * CheckIn runs its own request.
     */
    fun submitAction(action: HomeAction) {
        Logger.trace { "submitAction $action" }
        when(action) {
            is HomeAction.Init, is HomeAction.Refresh -> {
                Logger.verbose { "if action init or refresh" }
                // Cancelling the previous load stops an older collection from writing stale states
                // after a refresh.
                submitJob?.cancel()

                // combine waits until all five flows have emitted, then runs the block again on
                // each new emission from any of them. Every such run in the success branch
                // rebuilds the feed and appends the events again.
                submitJob = combine(
                        // Get the account first.
                        accountRepository.getAccount(),
                        // Get the credits.
                        accountRepository.getCredits(),
                        // Get the memberships.
                        accountRepository.getMemberships(),
                        // Then get the upcoming reservations for the home page.
                        accountRepository.getUpcomingReservations(true),
                        // Then get the reservations with the "check in" filter, newest first.
                        accountRepository.getReservations(false, ReservationOrder.START_DATE_TIME_DESC, "check in")
                ) { account, credits, memberships, reservations, pendingForReviewReservations ->
                    Logger.verbose { "$account $credits $memberships $reservations $pendingForReviewReservations" }
                    // Skip when any state is still loading.
                    if ((account !is ApiState.Loading) && (credits !is ApiState.Loading) &&
                        (memberships !is ApiState.Loading) && (reservations !is ApiState.Loading) &&
                        (pendingForReviewReservations !is ApiState.Loading)) {
                        // Once nothing is loading, the block succeeds only when all five results
                        // are Success. If any one is an Error, the block emits a generic error
                        // instead.
                        when {
                            account is ApiState.Success && credits is ApiState.Success &&
                                    memberships is ApiState.Success && reservations is ApiState.Success &&
                                    pendingForReviewReservations is ApiState.Success -> {

//                                Keep the fetched data for later rebuilds of the feed
                                this.account = account.model
                                this.credits = credits.model
                                this.memberships = memberships.model
                                this.upcomingReservations = reservations.model

//                                Trigger creation of home screen items for placement on the UI
                                val homeScreenItems = buildHomeItems(
                                    account.model,
                                    credits.model,
                                    memberships.model,
                                    reservations.model
                                )

                                // The feed is sent before any queued dialogs, so the list is
                                // already on screen when the queue is shown.
                                stateCallback.onStateChanged(PresentationState.PopulateFeed(homeScreenItems))

                                // A value of 0L is read as never prompted.
                                val lastPromptedAt = marianaSettings.prompts().lastPromptedAt()

                                // Minors never get the refresh prompt. An adult who was never
                                // prompted gets it on the first successful load.
                                if (lastPromptedAt == 0L && !account.model.isUserAMinor) {
                                    Logger.verbose { "LaunchTracking never prompted and the user is not a minor, add a refresh" }
                                    eventQueue.add(HomeEvent.Refresh)
                                }
                                else {
                                    val nowDateTime = DateTime.now()
                                    val lastPromptedDateTime = DateTime(lastPromptedAt)

                                    // An adult prompted seven months ago gets it again, since 7 >=
                                    // 6; one prompted five months ago does not.
                                    if (monthsBetween(lastPromptedDateTime, nowDateTime) >= 6 && !account.model.isUserAMinor) {
                                        Logger.verbose { "LaunchTracking last prompt is old enough and the user is not a minor, add a refresh" }
                                        eventQueue.add(HomeEvent.Refresh)
                                    }
                                }

                                // The check-in prompt is queued when the account flag asks for an
                                // SMS re-prompt.
                                if (account.model.shouldRepromptForSms) {
                                    Logger.verbose { "LaunchSms account.model.shouldRepromptForSms" }
                                    eventQueue.add(HomeEvent.CheckInPrompt)
                                }


//                                Add the birthday banner to the event queue once a day
                                val todaysDate = DateTime.now()
                                // Today's date is formatted as a string and compared with the
                                // stored last check date; the birthday check runs only when they
                                // differ.
                                val sdf = SimpleDateFormat("YYYY-MM-dd", Locale.getDefault())
                                val stringDate = sdf.format(Date(todaysDate.millis))
                                if (marianaSettings.user().lastBirthdayCheckDate() != stringDate) {
                                    showBirthdayBanner(account.model.birthDate)
                                }

                                // The year-in-review check runs only when the user has not seen it
                                // yet and the feature flag is on.
                                if (!marianaSettings.user().hasSeenYir()) {
                                    if (featureFlagManager.isYirEnabled()) {
                                        checkIfYirShouldBeQueued()
                                    }
                                }

                                // The stored minor flag is written only when it differs from the
                                // account, which keeps the stored value in step with the server.
                                if (account.model.isUserAMinor != marianaSettings.user().isUserAMinor()) {
//                                    Store the account type when it differs from the stored one
                                    Logger.verbose { "setting account type which is $account" }
                                    marianaSettings.user().setUserAMinor(account.model.isUserAMinor)
                                }

                                // While the widget notification has not been shown, a Csat event
                                // is queued on every successful load.
                                if (!marianaSettings.user().hasShownWidgetNotification()) {
                                    Logger.verbose { "HomeStateMachine widget notification not shown, queue the csat event" }
                                    eventQueue.add(HomeEvent.Csat)
                                }

                                // Runs in a separate coroutine so the CSAT work, which can
                                // suspend, does not hold up this combine block. It gets the
                                // check-in reservations sorted newest first.
                                coroutineScope.launch {
                                    UpcomingReservationsSubmitJob(this@HomeStateMachine, pendingForReviewReservations).run()
                                }

                                // The analytics identity is set on every successful load, using
                                // the fresh account.
                                setMixpanelUser(account.model.id, account.model.isUserAMinor)


                                // Completion is only a success marker; the real data has already
                                // been delivered through stateCallback.
                                ApiState.Success(Completion)
                            }

                            else -> ApiState.Error<Completion>(null, IllegalStateException("ex_an_unexpected_error_has_occurred"))
                        }
                    } else {
                        // While any source is still loading, this emits Loading so the onEach
                        // below can react.
                        ApiState.Loading<Completion>(null)
                    }

                }
                        .onEach { result ->
                            if (result is ApiState.Loading && action is HomeAction.Init) {
                                // Only Init shows the full Loading state; a Refresh keeps the
                                // current screen until new data arrives.
                                stateCallback.onStateChanged(PresentationState.Loading)
                            }
                            else if (result is ApiState.Error) {
                                // Both a generic combine error and any other error become a single
                                // error state.
                                stateCallback.onStateChanged(PresentationState.ShowError(ErrorMessageHelper.getErrorMessage(result.throwable)))
                            }
                        }
                        .flowOn(dispatcher.background())
                        .launchIn(coroutineScope)
            }

            is HomeAction.CheckIn -> {
                Logger.verbose { "if action is CheckIn" }
                // Cancels any check-in still running so two check-ins cannot report results at
                // once.
                checkInJob?.cancel()

//                Check in with the action's token
                checkInJob = accountRepository.checkIn(action.token)
                    .onEach {
                    // On success the spinner is hidden first, then a geo check-in success event is
                    // sent with the checked-in text and the class name.
                    if (it is ApiState.Success) {
                        Logger.verbose { "ApiState Success for the checkIn call $it" }
                        stateCallback.onStateChanged(PresentationState.HideLoading)
                        stateCallback.onStateChanged(
                            PresentationState.GeoCheckInEvent(
                                GeoCheckInEvent.Success(true, resources.getString(R.string.checked_in), it.model.scheduledClass.classEntity.name)
                            )
                        )

                        mixpanelAPIWrapper.track(ScreenName.CHECK_IN_SUCCESS, toTrackingProperties(action.source))
                        // Updates the home-screen widget after a successful check-in.
                        WidgetUpdater.update(widgetManager, preferenceHelper)
                    }
                    else if (it is ApiState.Loading) {
                        Logger.verbose { "ApiState Loading" }
                        stateCallback.onStateChanged(PresentationState.Loading)
                    }
                    else if (it is ApiState.Error) {
                        Logger.verbose { "ApiState Error" }
                        val ex = it.throwable
                        // Form errors go through handleFormException, which can show field errors,
                        // a first-class welcome or a message; other throwables get a generic
                        // error.
                        if (ex is FormException) {
                            handleFormException(ex)
                        }
                        else {
                            stateCallback.onStateChanged(PresentationState.ShowError(ErrorMessageHelper.getErrorMessage(ex)))
                        }

                        // The failure is tracked with the action's source for every error, whether
                        // or not it is a FormException.
                        mixpanelAPIWrapper.track(ScreenName.CHECK_IN_FAILED, toTrackingProperties(action.source))
                    }
                }
                        .flowOn(dispatcher.background())
                        .launchIn(coroutineScope)
            }
        }
    }
}
