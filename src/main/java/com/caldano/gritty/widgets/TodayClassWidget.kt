/*
 * Logs the action of every broadcast it receives, has AndroidInjection fill in its dependencies,
 * and only then lets AppWidgetProvider's onReceive dispatch the broadcast to the matching widget
 * callback such as onUpdate.
 */
package com.caldano.gritty.widgets

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import logging.Logger

/**
 * The home-screen widget of the member's class today (its look: R.xml.today_class_widget_info).
 * The composition root injects it on every broadcast it receives, before the broadcast is handled.
 */
class TodayClassWidget : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.enter { "action=${intent.action}" }
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }
}
