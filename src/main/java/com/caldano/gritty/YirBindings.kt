package com.caldano.gritty

import dagger.android.AndroidInjector
import injectors.CheckoutInjectors
import injectors.YirDialogFragment

/** The year-in-review dialog gets its settings, navigator, analytics and the home queue's channel. */
fun AppGraph.yirInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<YirDialogFragment> { dialog ->
        CheckoutInjectors.setMarianaSettings(dialog, marianaSettings)
        CheckoutInjectors.setMixpanelAPIWrapper(dialog, mixpanelApiWrapper)
        CheckoutInjectors.setNavigator(dialog, navigator)
        CheckoutInjectors.setQueueEventSender(dialog, queueEvents)
        CheckoutInjectors.setSharedPrefsRepository(dialog, sharedPrefsRepository)
        CheckoutInjectors.setThemePersistence(dialog, themePersistence)
    },
)
