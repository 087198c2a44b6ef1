package com.caldano.gritty.ui.navigation

import android.app.Activity

/** A screen to go to: its activity and the one argument it opens with. */
data class Route(val screen: Class<out Activity>, val argument: String)
