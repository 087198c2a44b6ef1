package com.caldano.gritty

import android.content.res.Resources
import androidx.room.Room
import app.analytics.EventAnalytics
import app.api.ApiClient
import app.checkin.ActivityEvent
import app.checkin.ClassDetailsEvent
import app.checkin.EventChannel
import app.checkin.GeoCheckInEvent
import app.checkin.LoadingState
import app.injection.ViewMoreType
import app.ui.components.CheckInTextFormatter
import app.ui.components.ComponentFactory
import app.ui.components.ExpandState
import com.caldano.gritty.repository.models.Advertisement
import com.caldano.gritty.room.AppDatabase
import com.caldano.gritty.ui.navigation.Navigator
import com.google.android.gms.location.FusedLocationProviderClient
import common.QueueEvent
import components.AddOnProductItem
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import db.MixpanelApiWrapper
import db.PicassoWrapper
import events.UiEvent
import featureflags.FeatureFlagManager
import helpers.DispatcherProvider
import helpers.PreferenceHelper
import injectors.PlaceSelectionEvent
import location.LocationManagerClient
import javax.inject.Provider
import repositories.AddonProductRepository
import repositories.TenantRepository
import repository.AccountRepository
import repository.AdvertisementRepository
import repository.ClassRepository
import repository.SharedPrefsRepository
import settings.MarianaSettings
import settings.ThemePersistence
import settings.UserSettings
import tracking.Tracker
import variants.VariantSelectionEvent
import widget.WidgetManager

/**
 * The composition root, made once by [GrittyApplication]: the app's single instances, one event
 * channel per event type (shared by its senders and receivers), the list holders, and the
 * injectors that fill each activity, fragment and dialog as it is created — through their
 * factories and member injectors, as a generated component would.
 */
class AppGraph(val application: GrittyApplication) {
    val resources: Resources = application.resources
    val preferenceHelper = PreferenceHelper(application)
    val sharedPrefsRepository = SharedPrefsRepository(preferenceHelper)
    val marianaSettings = MarianaSettings(preferenceHelper)
    val userSettings = UserSettings(preferenceHelper)
    val themePersistence = ThemePersistence(resources, sharedPrefsRepository)
    val featureFlagManager = FeatureFlagManager(resources, sharedPrefsRepository)
    val dispatcherProvider = DispatcherProvider()
    val mixpanelApiWrapper = MixpanelApiWrapper()
    val eventAnalytics = EventAnalytics()
    val tracker = Tracker()
    val picassoWrapper = PicassoWrapper(application)
    val widgetManager = WidgetManager()
    /** The device's location: Google Play services can't run here, so its stand-in answers from Android's LocationManager. */
    val locationClient: FusedLocationProviderClient = LocationManagerClient(application)
    val database: AppDatabase by lazy { Room.databaseBuilder(application, AppDatabase::class.java, "gritty.db").build() }

    val apiClient = ApiClient(preferenceHelper, resources)
    val tenantRepository = TenantRepository(apiClient, sharedPrefsRepository)
    val accountRepository = AccountRepository(apiClient, tenantRepository, userSettings)
    val advertisementRepository = AdvertisementRepository(apiClient)
    val classRepository = ClassRepository(apiClient)
    val addonProductRepository = AddonProductRepository(apiClient)

    val activityEvents = EventChannel<ActivityEvent>()
    val geoCheckInEvents = EventChannel<GeoCheckInEvent>()
    val loadingEvents = EventChannel<LoadingState>()
    val queueEvents = EventChannel<QueueEvent>()
    val advertisements = EventChannel<Advertisement>()
    val instructorEvents = EventChannel<UiEvent.RowLabelEvent.Instructor>()
    val placeSelectionEvents = EventChannel<PlaceSelectionEvent>()
    val viewMoreEvents = EventChannel<ViewMoreType>()
    val expandStateEvents = EventChannel<ExpandState>()
    val classDetailsEvents = EventChannel<ClassDetailsEvent>()
    val addOnsRowClicks = EventChannel<AddOnProductItem>()
    val variantSelections = EventChannel<VariantSelectionEvent>()

    val navigator = Navigator(application)
    val checkInTextFormatter = CheckInTextFormatter(resources)
    val wiring = Wiring(application)

    /** Every list holder of the app, by the layout it draws. */
    val componentFactory: ComponentFactory by lazy {
        ComponentFactory(sharedHolders() + homeHolders() + classDetailHolders() + componentsHolders() + addOnsHolders())
    }

    /** The injectors of the app's activities, fragments and dialogs, by class. */
    val androidInjector: DispatchingAndroidInjector<Any> by lazy {
        val factories: Map<Class<*>, AndroidInjector.Factory<*>> = homeInjectors() + checkInInjectors() +
            yirInjectors() + classDetailInjectors() + componentsInjectors() + addOnsInjectors() + wiringInjectors()
        DispatchingAndroidInjector_Factory.newInstance(factories.mapValues { (_, f) -> Provider { f } }, emptyMap())
    }
}

/** An injector factory from a plain function that fills [T]. */
inline fun <reified T : Any> injector(crossinline inject: (T) -> Unit): Pair<Class<*>, AndroidInjector.Factory<*>> =
    T::class.java to AndroidInjector.Factory<T> { AndroidInjector { instance -> inject(instance) } }
