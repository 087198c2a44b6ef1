/*
 * Supplies as its view the one nameView builds from the fragment's context for the reserve-a-spot
 * screen name, inflating no layout and ignoring the container. Its lateinit fields are assigned
 * from outside, and reading one before that throws.
 */
package com.caldano.gritty.ui.reserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.EventAnalytics
import app.api.Clock
import app.checkin.DeviceDisplay
import app.checkin.DialogSource
import app.checkin.nameView
import app.formatting.Formatter
import app.ui.components.ComponentFactory
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator

/** The reserve screen's content; made by the reserve module from its [ReserveArguments]. */
class ReserveFragment : Fragment() {
    lateinit var dialogSource: DialogSource
    lateinit var componentFactory: ComponentFactory
    lateinit var eventAnalytics: EventAnalytics
    lateinit var formatter: Formatter
    lateinit var navigator: Navigator
    lateinit var viewModel: ReserveViewModel
    lateinit var deviceDisplay: DeviceDisplay
    lateinit var reserveState: ReserveState
    lateinit var clock: Clock

    /**
     * The fragment is attached while onCreateView runs, so requireContext returns the host's
     * context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_reserve_a_spot)
}
