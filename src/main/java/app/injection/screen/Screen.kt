/*
 * Overview screen as a plain fragment whose view is built by nameView from the context and the
 * overview screen-name string, not inflated from a layout; its collaborators are lateinit fields
 * assigned from outside before use.
 */
package app.injection.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.checkin.ActivityEvent
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.nameView
import checkin.NavigationEvent
import com.caldano.focusfunctionalfit.R
import core.Presenter
import db.MixpanelApiWrapper
import tracking.Tracker

/** The studio's overview screen, run by its [state] machine. */
class Screen : Fragment() {
    lateinit var eventSink: StrictlyNecessaryEventSender<ActivityEvent>
    lateinit var tracker: Tracker
    lateinit var mixpanelApiWrapper: MixpanelApiWrapper
    lateinit var navigationEvents: StrictlyNecessaryEventSender<NavigationEvent>
    lateinit var presenter: Presenter
    lateinit var state: HomeScreen

    /**
     * requireContext throws IllegalStateException if the fragment is not attached; the inflater
     * and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_overview)
}
