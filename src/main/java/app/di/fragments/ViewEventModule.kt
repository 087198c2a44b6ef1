/*
 * Builds a ViewEventLogger from a view-event source, an EventAnalytics and a lifecycle owner.
 * Unlike the other modules, it logs nothing on entry.
 */
package app.di.fragments

import analytics.ViewEventSource
import app.analytics.EventAnalytics
import androidx.lifecycle.LifecycleOwner
import com.caldano.gritty.analytics.ViewEventLogger

/** Makes the view event logger of a screen. */
class ViewEventModule {
    fun provideViewEventLogger(source: ViewEventSource, analytics: EventAnalytics, lifecycle: LifecycleOwner) =
        ViewEventLogger(source, analytics, lifecycle)
}
