package com.caldano.gritty

import analytics.ViewEventSource
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.di.fragments.ViewEventLoggerFactory
import app.di.fragments.ViewEventModule
import com.caldano.gritty.analytics.ViewEventLogger
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import components.SubtitleViewHolder
import separators.DividerViewHolder
import separators.SpacerViewHolder

/** The holders of the list items every screen uses. */
fun AppGraph.sharedHolders(): Map<Int, (View) -> BaseViewHolder<*>> = mapOf(
    R.layout.item_spacer to ::SpacerViewHolder,
    R.layout.item_divider to ::DividerViewHolder,
    R.layout.item_subtitle to ::SubtitleViewHolder,
)

/** The view event logger of the screen [owner], named [name], through its factory. */
fun AppGraph.viewEventLogger(owner: LifecycleOwner, name: String): ViewEventLogger =
    ViewEventLoggerFactory.create(ViewEventModule(), { ViewEventSource(name) }, { eventAnalytics }, { owner }).get()
