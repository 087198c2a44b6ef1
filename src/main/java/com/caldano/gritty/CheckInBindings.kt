/*
 * Fills the geo check-in dialogs with the graph's shared values as each one is created. It also
 * exposes the graph's location client through a lookup from any Context. Every dialog that takes
 * geoCheckInEvents or loadingEvents gets the one EventChannel of that type that AppGraph holds, so
 * senders and receivers across dialogs meet on the same channel.
 */
package com.caldano.gritty

import android.content.Context
import app.injection.dialog.CallStudioDialog
import app.injection.dialog.DialogFieldInjector
import app.injection.dialog.GeoCheckInSuccessDialog
import app.injection.dialog.ListFieldInjector
import app.injection.dialog.ListPresenter
import app.injection.dialog.SingleFieldInjector
import app.injection.dialog.OutOfRangeDialog
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.android.AndroidInjector
import injectors.RequestLocationDialog
import injectors.RequestLocationDialogInjectors
import logging.Logger
import session.DialogPresenter

/** The geo check-in dialogs get the check-in channels, each through its injector. */
fun AppGraph.checkInInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<RequestLocationDialog> { dialog ->
        RequestLocationDialogInjectors.setGeoCheckInEvents(dialog, geoCheckInEvents)
        // The graph's single MixpanelApiWrapper.
        RequestLocationDialogInjectors.setMixpanelApiWrapper(dialog, mixpanelApiWrapper)
    },
    injector<CallStudioDialog> { dialog -> SingleFieldInjector.injectLoadingEvents(dialog, loadingEvents) },
    injector<GeoCheckInSuccessDialog> { dialog ->
        ListFieldInjector.injectComponentFactory(dialog, componentFactory)
        ListFieldInjector.injectEventSink(dialog, geoCheckInEvents)
        ListFieldInjector.injectLoadingEvents(dialog, loadingEvents)
        // Each dialog gets a fresh ListPresenter, so presenters are never shared between dialogs.
        ListFieldInjector.injectPresenter(dialog, ListPresenter())
    },
    injector<OutOfRangeDialog> { dialog ->
        DialogFieldInjector.injectEventSink(dialog, geoCheckInEvents)
        DialogFieldInjector.injectLoadingEvents(dialog, loadingEvents)
        // A fresh DialogPresenter per dialog, unlike the shared channels above.
        DialogFieldInjector.injectPresenter(dialog, DialogPresenter())
    },
)

/**
 * The device location client the composition root chose ([AppGraph.locationClient]), under the
 * name and call `GeoCheckIn` uses for Play services' own.
 */
object AppLocationServices {
    // Reaches the graph through the application context, so any Context of this app works. The
    // cast throws ClassCastException if the application is not a GrittyApplication.
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        Logger.enter()
        // Every call returns the one client the graph made, not a new one.
        return (context.applicationContext as GrittyApplication).graph.locationClient
    }
}
