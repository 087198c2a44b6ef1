/*
 * A waitlist fragment whose view is only nameView with the waitlist screen name. Its event sender,
 * timer and presenter are lateinit and must be assigned from outside before they are read.
 */
package injectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.nameView
import checkin.SessionTimer
import checkin.WaitlistEvent
import com.caldano.focusfunctionalfit.R
import waitlist.WaitlistPresenter

/** The classes the member waits for a place in. */
class WaitlistScreen : Fragment() {
    lateinit var waitlistEvents: StrictlyNecessaryEventSender<WaitlistEvent>
    lateinit var sessionTimer: SessionTimer
    lateinit var presenter: WaitlistPresenter

    /**
     * Ignores the inflater and container and builds a new view on each call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_waitlist)
}
