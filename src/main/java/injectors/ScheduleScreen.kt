/*
 * A booking fragment whose view is only nameView with the book-a-class screen name. The
 * repository, dispatcher, timer, models and logger it holds are lateinit, never set here, and must
 * be assigned from outside before any is read.
 */
package injectors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.checkin.nameView
import app.ui.components.ComponentFactory
import checkin.Dispatcher
import checkin.SessionTimer
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.analytics.ViewEventLogger
import db.DataRepository

/** The booking screen: the classes to book. */
class ScheduleScreen : Fragment() {
    lateinit var componentFactory: ComponentFactory
    lateinit var repository: DataRepository
    lateinit var dispatcher: Dispatcher
    lateinit var sessionTimer: SessionTimer
    lateinit var classListModel: ClassListModel
    lateinit var bookingViewModel: BookingViewModel
    lateinit var viewEventLogger: ViewEventLogger

    /**
     * Ignores the inflater and container and builds a new view on each call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_book_a_class)
}
