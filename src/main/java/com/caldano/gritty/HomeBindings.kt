package com.caldano.gritty

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import app.di.fragments.HomeActivityInjector
import app.di.injection.DataRepositoryFactory
import app.di.injection.FieldInjector
import app.di.injection.HomeScreen
import app.ui.components.AdvertisementItemHolder
import app.ui.components.AdvertisingListViewHolder
import app.ui.components.HomeHeaderHolder
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.HomeActivity
import component.BaseViewHolder
import component.ComponentAdapter
import dagger.android.AndroidInjector
import items.EmptyReservationsHolder
import items.MaintenanceBannerHolder
import items.ReservationHolder
import items.UpcomingReservationsHeaderHolder
import kotlinx.coroutines.CoroutineScope

/** The holders of the home feed and its opt-in list. */
fun AppGraph.homeHolders(): Map<Int, (View) -> BaseViewHolder<*>> = mapOf(
    R.layout.component_home_header to { view ->
        HomeHeaderHolder(view, navigator, eventAnalytics, themePersistence, picassoWrapper, mixpanelApiWrapper)
    },
    R.layout.item_maintenance_banner to { view -> MaintenanceBannerHolder(view, activityEvents) },
    R.layout.item_upcoming_header to ::UpcomingReservationsHeaderHolder,
    R.layout.item_empty_reservations to ::EmptyReservationsHolder,
    R.layout.item_reservation to { view ->
        ReservationHolder(
            view, navigator, userSettings, geoCheckInEvents, loadingEvents, activityEvents,
            mixpanelApiWrapper, checkInTextFormatter,
        )
    },
    R.layout.component_advertisement_list to { view ->
        AdvertisingListViewHolder(view, PagerSnapHelper(), ComponentAdapter(componentFactory))
    },
    R.layout.item_advertisement to ::AdvertisementItemHolder,
)

/**
 * The home activity has nothing to fill; the home screen gets its fields and its state machine,
 * made for it: it lives as long as the screen and runs on the background thread.
 */
fun AppGraph.homeInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    HomeActivity::class.java to HomeActivityInjector.Factory { HomeActivityInjector { } },
    injector<HomeScreen> { screen ->
        val scope = CoroutineScope(screen.lifecycleScope.coroutineContext + dispatcherProvider.background())
        val stateMachine = DataRepositoryFactory.create(
            { activityEvents }, { screen }, { dispatcherProvider }, { resources }, { accountRepository },
            { advertisementRepository }, { scope }, { marianaSettings }, { geoCheckInEvents },
            { loadingEvents }, { preferenceHelper }, { queueEvents }, { mixpanelApiWrapper }, { featureFlagManager },
            { widgetManager }, { database }, { sharedPrefsRepository }, { themePersistence },
        ).get()
        FieldInjector.setAdvertisements(screen, advertisements)
        FieldInjector.setAndroidInjector(screen, androidInjector)
        FieldInjector.setComponentFactory(screen, componentFactory)
        FieldInjector.setGeoCheckInEvents(screen, geoCheckInEvents)
        FieldInjector.setStateMachine(screen, stateMachine)
        FieldInjector.setLoadingEvents(screen, loadingEvents)
        FieldInjector.setMarianaSettings(screen, marianaSettings)
        FieldInjector.setMixpanelApiWrapper(screen, mixpanelApiWrapper)
        FieldInjector.setNavigator(screen, navigator)
        FieldInjector.setQueueEvents(screen, queueEvents)
        FieldInjector.setSharedPrefsRepository(screen, sharedPrefsRepository)
        FieldInjector.setThemePersistence(screen, themePersistence)
    },
)
