/*
 * Ties a screen to its owner's lifecycle at construction, so the shown and hidden log lines follow
 * resume and pause with no further calls.
 */
package com.caldano.gritty.analytics

import analytics.ViewEventSource
import app.analytics.EventAnalytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

/** Logs when the screen [source] is shown and hidden, following [lifecycleOwner]. */
class ViewEventLogger(
    private val source: ViewEventSource,
    private val analytics: EventAnalytics,
    lifecycleOwner: LifecycleOwner,
) {
    init {
        Logger.created()
        // Every resume logs shown and every pause logs hidden, so leaving and returning to the
        // screen logs both again.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) Logger.event { "shown ${source.name}" }
            if (event == Lifecycle.Event.ON_PAUSE) Logger.event { "hidden ${source.name}" }
        })
    }
}
