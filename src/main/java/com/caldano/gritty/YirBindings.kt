package com.caldano.gritty

import dagger.android.AndroidInjector
import injectors.CheckoutInjectors
import injectors.YirDialogFragment

/** The year-in-review dialog gets its settings, navigator, analytics and the home queue's channel. */
fun AppGraph.yirInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<YirDialogFragment> { dialog ->
        CheckoutInjectors.setEventSink(dialog, marianaSettings)
        CheckoutInjectors.setRepository(dialog, mixpanelApiWrapper)
        CheckoutInjectors.setNavigator(dialog, navigator)
        CheckoutInjectors.setNavigationEvents(dialog, queueEvents)
        CheckoutInjectors.setSessionStore(dialog, sharedPrefsRepository)
        CheckoutInjectors.setAnalyticsSink(dialog, themePersistence)
    },
)
