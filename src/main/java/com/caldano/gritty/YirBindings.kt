/*
 * Supplies the injector for the year-in-review dialog. When the dialog is handed over, the
 * injector sets six dependencies from the app graph on it, each through its own static setter, so
 * the dialog can use them once injected.
 */
package com.caldano.gritty

import dagger.android.AndroidInjector
import injectors.YirDialogFragmentInjectors
import injectors.YirDialogFragment

/** The year-in-review dialog gets its settings, navigator, analytics and the home queue's channel. */
fun AppGraph.yirInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<YirDialogFragment> { dialog ->
        YirDialogFragmentInjectors.setMarianaSettings(dialog, marianaSettings)
        YirDialogFragmentInjectors.setMixpanelAPIWrapper(dialog, mixpanelApiWrapper)
        YirDialogFragmentInjectors.setNavigator(dialog, navigator)
        YirDialogFragmentInjectors.setQueueEventSender(dialog, queueEvents)
        YirDialogFragmentInjectors.setSharedPrefsRepository(dialog, sharedPrefsRepository)
        YirDialogFragmentInjectors.setThemePersistence(dialog, themePersistence)
    },
)
