package com.caldano.gritty

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.Clock
import app.api.ItemSource
import app.api.TimeSource
import app.checkin.BookingComponent
import app.checkin.DateFormatter
import app.checkin.DeviceDisplay
import app.checkin.DialogSource
import app.checkin.EventChannel
import app.checkin.ScheduleComponent
import app.di.fragments.BookingModule
import app.di.fragments.CalendarViewInjector
import app.di.fragments.ContextModule
import app.di.fragments.ContextModule_Factory
import app.di.fragments.CoroutineScopeModule
import app.di.fragments.CoroutineScopeModule_Factory
import app.di.fragments.CreditCardFormComponent
import app.di.fragments.FifthTabActivityInjector
import app.di.fragments.FragmentProviderFactory
import app.di.fragments.ModelBindingInjector
import app.di.fragments.ModelViewInjector
import app.di.fragments.ReservationInjector
import app.di.fragments.ReserveFactory
import app.di.fragments.ReserveFragmentProvider
import app.di.fragments.ReserveModule
import app.di.fragments.ReserveStateHolderFactory
import app.di.fragments.ReserveStateModule
import app.di.fragments.ScheduleFactory
import app.di.fragments.ScheduleFragmentFactory
import app.di.fragments.ScheduleModule
import app.di.fragments.ScheduleRepositoryFactory
import app.di.fragments.ScheduleRepositoryModule
import app.di.fragments.TodayClassWidgetInjector
import app.formatting.Formatter
import app.injection.ConfigFactory
import app.injection.DispatcherViewModelFactory
import app.injection.FragmentInjector
import app.injection.LifecycleViewModelFactory
import app.injection.ListEvent
import app.injection.ListViewModelFactory
import app.injection.ReserveActivityInjector
import app.injection.ReserveFragmentInjector
import app.injection.ReserveNavigation
import app.injection.ReserveStateFactory
import app.injection.ReserveViewModelFactory
import app.injection.ResourcesReserveFactory
import app.injection.ScheduleEvent
import app.injection.ScheduleFilter
import app.injection.SchedulePager
import app.injection.ScheduleState
import app.injection.ScheduleViewModelFactory
import app.injection.SessionActivity
import app.injection.SessionActivityInjector
import app.injection.SessionStore
import app.injection.Settings
import app.injection.activity.ActivityFieldInjector
import app.injection.activity.ActivityPresenter
import app.injection.activity.BaseActivity
import app.injection.fragment.FragmentAnalytics
import app.injection.fragment.FragmentFieldInjector
import app.injection.navigation.NavigationFieldInjector
import app.injection.navigation.NavigationScreen
import app.injection.screen.HomeScreenFactory
import app.injection.screen.PricingScreenFactory
import app.injection.screen.PricingSource
import app.injection.screen.Screen
import app.injection.screen.ScreenFieldInjector
import app.mapping.ResultMapper
import app.storage.SettingsStore
import app.ui.components.ListObserver
import booking.ReserveFieldsSource
import booking.ReserveParams
import booking.ScopeHolder
import checkin.ActivityState
import checkin.ComponentsEvent
import checkin.Dispatcher
import checkin.LazyValue
import checkin.NavigationEvent
import checkin.SessionTimer
import checkin.WaitlistEvent
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.PaginatedScheduledClasses
import com.caldano.gritty.ui.navigation.FifthTabActivity
import com.caldano.gritty.ui.reserve.ReserveActivity
import com.caldano.gritty.ui.reserve.ReserveActivityViewModel
import com.caldano.gritty.ui.reserve.ReserveArguments
import com.caldano.gritty.ui.reserve.ReserveFragment
import com.caldano.gritty.ui.reserve.ReserveRepository
import com.caldano.gritty.ui.stripe.CreditCardFormActivity
import com.caldano.gritty.widgets.TodayClassWidget
import components.PricingState
import core.AppConfig
import core.Presenter
import dagger.android.AndroidInjector
import dagger.internal.Factory
import data.AnalyticsTracker
import data.ApiSession
import db.ClassesStore
import db.DataRepository
import db.Repository
import db.ViewModelSource
import injectors.BookingViewModelFactory
import injectors.ClassEvent
import injectors.ClassListFactory
import injectors.ClassListViewModelFactory
import injectors.ProfileInjectors
import injectors.ProfileScreen
import injectors.ScheduleInjectors
import injectors.ScheduleScreen
import injectors.SettingsInjectors
import injectors.SettingsScreen
import injectors.SettingsViewInjectors
import injectors.SettingsViewScreen
import injectors.WaitlistInjectors
import injectors.WaitlistScreen
import ixderix.Host
import ixderix.HostFactory
import ixderix.HostInjectors
import ixderix.SessionHost
import logging.Logger
import reservations.ModelBinding
import reservations.ReservationView
import schedule.CalendarView
import schedule.FragmentArgs
import schedule.ModelView
import schedule.ScheduleFragmentArgs
import session.Session
import tracking.NavigationRepository
import tracking.Theme
import waitlist.WaitlistPresenter
import java.util.Date
import app.di.fragments.BookingViewModelFactory as BookingModuleViewModelFactory
import app.di.fragments.ReserveStateFactory as LazyReserveStateFactory
import app.di.fragments.ReserveViewModelFactory as BookingReserveViewModelFactory
import app.di.fragments.ScheduleViewModelFactory as TimetableViewModelFactory
import app.injection.BaseFragment as ListFragment
import app.injection.fragment.BaseFragment as NavigationFragment

/**
 * The single instances only the wired screens use: one event channel per event type (shared by
 * its senders and receivers), and their repositories, stores and sessions.
 */
class Wiring(application: Application) {
    val deviceDisplay = DeviceDisplay(application)
    val session = Session()
    val sessionStore = SessionStore()
    val sessionTimer = SessionTimer()
    val apiSession = ApiSession()
    val dataRepository = DataRepository()
    val repository = Repository()
    val reserveRepository = ReserveRepository()
    val navigationRepository = NavigationRepository()
    val appConfig = AppConfig()
    val settingsStore = SettingsStore()
    val classesStore = ClassesStore()
    val analyticsTracker = AnalyticsTracker()

    val scheduleComponents = EventChannel<ScheduleComponent>()
    val bookingComponents = EventChannel<BookingComponent>()
    val listObservers = EventChannel<ListObserver>()
    val detailObservers = EventChannel<ScheduleEvent.DetailObserver>()
    val scheduledClassPages = EventChannel<Pair<Date, ApiState<PaginatedScheduledClasses>>>()
    val listEvents = EventChannel<ListEvent>()
    val viewModelSources = EventChannel<ViewModelSource>()
    val navigationEvents = EventChannel<NavigationEvent>()
    val classEvents = EventChannel<ClassEvent>()
    val waitlistEvents = EventChannel<WaitlistEvent>()
}

/**
 * The injectors of the wired activities, fragments and the widget: each runs the
 * member injector of its target (and of the target's base class) when the target is created.
 */
fun AppGraph.wiringInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    FifthTabActivity::class.java to FifthTabActivityInjector.Factory { FifthTabActivityInjector { a -> injectBase(a) } },
    CreditCardFormActivity::class.java to CreditCardFormComponent.Builder { CreditCardFormComponent { a -> injectBase(a) } },
    TodayClassWidget::class.java to TodayClassWidgetInjector.Factory { TodayClassWidgetInjector { } },
    CalendarView::class.java to CalendarViewInjector.Factory { CalendarViewInjector { f -> injectBase(f) } },
    ModelView::class.java to ModelViewInjector.Factory { ModelViewInjector { f -> injectBase(f) } },
    ModelBinding::class.java to ModelBindingInjector.Factory { ModelBindingInjector { f -> injectBase(f) } },
    ReservationView::class.java to ReservationInjector.Factory { ReservationInjector { f -> injectBase(f) } },
    injector<ReserveActivity> { activity ->
        ReserveActivityInjector.setAndroidInjector(activity, androidInjector)
        ReserveActivityInjector.setComponentFactory(activity, componentFactory)
        ReserveActivityInjector.setScheduleComponents(activity, wiring.scheduleComponents)
        ReserveActivityInjector.setBookingComponents(activity, wiring.bookingComponents)
        ReserveActivityInjector.setMixpanelApiWrapper(activity, mixpanelApiWrapper)
        ReserveActivityInjector.setNavigator(activity, navigator)
        ReserveActivityInjector.setViewModel(activity, ReserveActivityViewModel())
        ReserveActivityInjector.setUserSettings(activity, userSettings)
        ReserveActivityInjector.setEventLogger(activity, viewEventLogger(activity, "reserve"))
    },
    injector<ReserveFragment> { fragment ->
        ReserveFragmentInjector.setDialogSource(fragment, DialogSource())
        ReserveFragmentInjector.setComponentFactory(fragment, componentFactory)
        ReserveFragmentInjector.setEventAnalytics(fragment, eventAnalytics)
        ReserveFragmentInjector.setFormatter(fragment, Formatter())
        ReserveFragmentInjector.setNavigator(fragment, navigator)
        ReserveFragmentInjector.setViewModel(fragment, reserveViewModelFactory(fragment).get())
        ReserveFragmentInjector.setDeviceDisplay(fragment, wiring.deviceDisplay)
        ReserveFragmentInjector.setReserveState(fragment, ReserveStateFactory.create().get())
        ReserveFragmentInjector.setClock(fragment, Clock())
    },
    injector<SessionActivity> { activity ->
        SessionActivityInjector.setAndroidInjector(activity, androidInjector)
        SessionActivityInjector.setComponentFactory(activity, componentFactory)
        SessionActivityInjector.setViewModelSource(activity, wiring.viewModelSources)
        SessionActivityInjector.setEventAnalytics(activity, eventAnalytics)
        SessionActivityInjector.setNavigator(activity, navigator)
        SessionActivityInjector.setViewModel(activity, scheduleViewModelFactory(activity).get())
        SessionActivityInjector.setDeviceDisplay(activity, wiring.deviceDisplay)
        SessionActivityInjector.setThemePersistence(activity, themePersistence)
        SessionActivityInjector.setEventLogger(activity, viewEventLogger(activity, "session"))
    },
    injector<NavigationScreen> { screen ->
        NavigationFieldInjector.injectAndroidInjector(screen, androidInjector)
        NavigationFieldInjector.injectTheme(screen, Theme())
        NavigationFieldInjector.injectNavigator(screen, navigator)
        NavigationFieldInjector.injectDeviceDisplay(screen, wiring.deviceDisplay)
        NavigationFieldInjector.injectRepository(screen, wiring.navigationRepository)
    },
    injector<Screen> { screen ->
        ScreenFieldInjector.injectEventSink(screen, activityEvents)
        ScreenFieldInjector.injectTracker(screen, tracker)
        ScreenFieldInjector.injectMixpanelApiWrapper(screen, mixpanelApiWrapper)
        ScreenFieldInjector.injectNavigationEvents(screen, wiring.navigationEvents)
        ScreenFieldInjector.injectPresenter(screen, Presenter())
        ScreenFieldInjector.injectState(screen, homeScreenFactory(screen).get())
    },
    injector<ScheduleScreen> { screen ->
        ScheduleInjectors.setComponentFactory(screen, componentFactory)
        ScheduleInjectors.setRepository(screen, wiring.dataRepository)
        ScheduleInjectors.setDispatcher(screen, Dispatcher())
        ScheduleInjectors.setSessionTimer(screen, wiring.sessionTimer)
        ScheduleInjectors.setClassListModel(screen, ClassListFactory.getInstance().get())
        ScheduleInjectors.setBookingViewModel(screen, bookingViewModelFactory().get())
        ScheduleInjectors.setViewEventLogger(screen, viewEventLogger(screen, "schedule"))
    },
    injector<SettingsViewScreen> { screen ->
        SettingsViewInjectors.setComponentFactory(screen, componentFactory)
        SettingsViewInjectors.setRepository(screen, wiring.dataRepository)
        SettingsViewInjectors.setDispatcher(screen, Dispatcher())
        SettingsViewInjectors.setSessionTimer(screen, wiring.sessionTimer)
        SettingsViewInjectors.setClassListModel(screen, ClassListFactory.getInstance().get())
        SettingsViewInjectors.setClassListViewModel(screen, classListViewModelFactory().get())
        SettingsViewInjectors.setComponentsEvent(screen, ComponentsEvent())
        SettingsViewInjectors.setViewEventLogger(screen, viewEventLogger(screen, "class list"))
    },
    injector<SettingsScreen> { screen ->
        SettingsInjectors.setMarianaSettings(screen, marianaSettings)
        SettingsInjectors.setQueueEvents(screen, queueEvents)
    },
    injector<ProfileScreen> { screen ->
        ProfileInjectors.setMarianaSettings(screen, marianaSettings)
        ProfileInjectors.setQueueEvents(screen, queueEvents)
    },
    injector<WaitlistScreen> { screen ->
        WaitlistInjectors.setWaitlistEvents(screen, wiring.waitlistEvents)
        WaitlistInjectors.setSessionTimer(screen, wiring.sessionTimer)
        WaitlistInjectors.setPresenter(screen, WaitlistPresenter())
    },
    injector<Host> { host ->
        HostInjectors.setAndroidInjector(host, androidInjector)
        HostInjectors.setMarianaSettings(host, marianaSettings)
        HostInjectors.setPicassoWrapper(host, picassoWrapper)
        HostInjectors.setQueueEvents(host, queueEvents)
        HostInjectors.setSessionStore(host, hostFactory(host).get())
    },
)

/**
 * The product of every factory of the wiring, each built through its factory from the
 * composition root's bindings, for the screen [owner] (its lifecycle and scope). The home's state
 * machine is built by its own factory when the home screen attaches (see [homeInjectors]).
 */
fun AppGraph.factoryProducts(owner: LifecycleOwner): List<Any> {
    Logger.enter()
    val booking = BookingModule()
    val reserve = ReserveModule()
    val schedule = ScheduleModule()
    val factories: List<Factory<out Any>> = listOf(
        BookingModuleViewModelFactory.create(booking, scope(owner)) { owner },
        TimetableViewModelFactory.create(booking, scope(owner)) { owner },
        ReserveFactory.create(booking) { ReserveFieldsSource() },
        LazyReserveStateFactory.create(booking) { ReserveParams() },
        ContextModule_Factory.create(ContextModule()) { application },
        scope(owner),
        ReserveFragmentProvider.create(reserve) { ReserveArguments() },
        BookingReserveViewModelFactory.create(reserve) { wiring.reserveRepository },
        ReserveStateHolderFactory.create(ReserveStateModule()) { Screen() },
        ScheduleFactory.create(schedule) { FragmentArgs() },
        ScheduleFragmentFactory.create(schedule) { FragmentArgs() },
        FragmentProviderFactory.create(ScheduleRepositoryModule()) { ScheduleFragmentArgs() },
        scheduleRepositoryFactory(),
        ConfigFactory.create(
            { database }, { resources }, { apiClient }, { wiring.session }, scope(owner),
            { classDetailsEvents }, { wiring.scheduleComponents }, { wiring.bookingComponents },
            { mixpanelApiWrapper }, { wiring.settingsStore }, { wiring.classesStore },
        ),
        DispatcherViewModelFactory.create({ owner }, scope(owner)),
        LifecycleViewModelFactory.create({ owner }, scope(owner)),
        listViewModelFactory(owner),
        ReserveStateFactory.create(),
        reserveResourcesFactory(),
        reserveViewModelFactory(owner),
        scheduleViewModelFactory(owner),
        homeScreenFactory(Screen()),
        pricingScreenFactory(owner),
        bookingViewModelFactory(),
        ClassListFactory.getInstance(),
        classListViewModelFactory(),
        hostFactory(owner),
    )
    return factories.map { it.get() } + viewEventLogger(owner, "products")
}

/** The checkout's pricing, on the lifecycle of [owner]. */
internal fun AppGraph.pricingScreenFactory(owner: LifecycleOwner) = PricingScreenFactory.create(
    scope(owner), { wiring.repository }, { PricingSource() }, { wiring.appConfig }, { resources },
    { wiring.session }, { eventAnalytics }, { activityEvents }, { tracker }, { Presenter() },
    { LazyValue { PricingState() } }, { mixpanelApiWrapper },
)

/** The scope of [owner], through the scope module. */
private fun scope(owner: LifecycleOwner): CoroutineScopeModule_Factory =
    CoroutineScopeModule_Factory.create(CoroutineScopeModule()) { ScopeHolder(owner.lifecycleScope) }

private fun AppGraph.injectBase(activity: BaseActivity) {
    Logger.enter()
    ActivityFieldInjector.injectPresenter(activity, ActivityPresenter())
    ActivityFieldInjector.injectState(activity, ActivityState())
    ActivityFieldInjector.injectNavigator(activity, navigator)
}

private fun AppGraph.injectBase(fragment: ListFragment) {
    Logger.enter()
    FragmentInjector.setViewModel(fragment, listViewModelFactory(fragment).get())
    FragmentInjector.setComponentFactory(fragment, componentFactory)
}

private fun AppGraph.injectBase(fragment: NavigationFragment) {
    Logger.enter()
    FragmentFieldInjector.injectAndroidInjector(fragment, androidInjector)
    FragmentFieldInjector.injectNavigationEvents(fragment, wiring.navigationEvents)
    FragmentFieldInjector.injectPresenter(fragment, Presenter())
    FragmentFieldInjector.injectAnalytics(fragment, FragmentAnalytics())
}

private fun scheduleRepositoryFactory() =
    ScheduleRepositoryFactory.create(ScheduleRepositoryModule()) { ScheduleFragmentArgs() }

private fun AppGraph.listViewModelFactory(owner: LifecycleOwner) = ListViewModelFactory.create(
    { database }, { wiring.sessionStore }, { wiring.scheduledClassPages }, scheduleRepositoryFactory(),
    { wiring.listEvents }, scope(owner),
)

private fun AppGraph.reserveResourcesFactory() = ResourcesReserveFactory.create({ resources }, { eventAnalytics })

private fun AppGraph.reserveViewModelFactory(owner: LifecycleOwner) = ReserveViewModelFactory.create(
    { ItemSource() }, { wiring.reserveRepository }, { ResultMapper() }, { database }, { resources },
    reserveResourcesFactory(), { ReserveNavigation() }, { apiClient }, { TimeSource() }, { navigator },
    scope(owner), { classDetailsEvents }, { eventAnalytics }, { tracker },
)

private fun AppGraph.scheduleViewModelFactory(owner: LifecycleOwner) = ScheduleViewModelFactory.create(
    { database }, { classDetailsEvents }, { wiring.listObservers }, { wiring.detailObservers },
    { wiring.sessionStore }, { owner }, { ScheduleState() }, { navigator }, { eventAnalytics }, { ScheduleFilter() },
    { resources }, { Settings() }, { DateFormatter() }, { wiring.scheduledClassPages }, { ItemSource() },
    { apiClient }, { SchedulePager() }, scope(owner),
)

private fun AppGraph.homeScreenFactory(screen: Screen) = HomeScreenFactory.create(
    ReserveStateHolderFactory.create(ReserveStateModule()) { screen }, scope(screen), { wiring.repository },
    { wiring.appConfig }, { tracker }, { eventAnalytics }, { navigator },
)

private fun AppGraph.bookingViewModelFactory() = BookingViewModelFactory.create(
    { wiring.apiSession }, { wiring.classEvents }, { wiring.dataRepository }, { wiring.sessionTimer }, { eventAnalytics },
)

private fun AppGraph.classListViewModelFactory() = ClassListViewModelFactory.create(
    { wiring.apiSession }, { wiring.classEvents }, { wiring.dataRepository }, { wiring.sessionTimer }, { eventAnalytics },
)

private fun AppGraph.hostFactory(owner: LifecycleOwner) = HostFactory.create(
    { SessionHost() }, scope(owner), { wiring.dataRepository }, { wiring.analyticsTracker }, { database },
)
