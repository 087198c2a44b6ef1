/*
 * A fragment whose view is just what nameView builds from the calendar screen-name string; its
 * inflater, container and saved state go unused.
 */
package schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.checkin.nameView
import app.injection.BaseFragment
import com.caldano.focusfunctionalfit.R

/** The schedule as a calendar; made by the schedule module from its [FragmentArgs]. */
class CalendarView : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_calendar)
}
