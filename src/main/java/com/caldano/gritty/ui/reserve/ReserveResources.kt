package com.caldano.gritty.ui.reserve

import android.content.res.Resources
import app.analytics.EventAnalytics

/** The texts of the reserve screen, read from [resources]. */
class ReserveResources(private val resources: Resources, private val analytics: EventAnalytics)
