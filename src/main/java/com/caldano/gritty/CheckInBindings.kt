package com.caldano.gritty

import app.injection.dialog.CallStudioDialog
import app.injection.dialog.GeoCheckInSuccessDialog
import app.injection.dialog.SingleFieldInjector
import app.injection.dialog.SuccessDialogFactory
import dagger.android.AndroidInjector
import injectors.RequestLocationDialog
import injectors.RequestLocationDialogInjectors

/** The geo check-in dialogs get the check-in channels. */
fun AppGraph.checkInInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<RequestLocationDialog> { dialog ->
        RequestLocationDialogInjectors.setNavigationEvents(dialog, geoCheckInEvents)
        RequestLocationDialogInjectors.setRepository(dialog, mixpanelApiWrapper)
    },
    injector<CallStudioDialog> { dialog -> SingleFieldInjector.injectNavigator(dialog, loadingEvents) },
    injector<GeoCheckInSuccessDialog> { dialog ->
        dialog.viewModel = componentFactory
        dialog.eventSink = geoCheckInEvents
        dialog.navigator = loadingEvents
    },
    injector<SuccessDialogFactory> { dialog ->
        dialog.eventSink = geoCheckInEvents
        dialog.navigator = loadingEvents
    },
)
