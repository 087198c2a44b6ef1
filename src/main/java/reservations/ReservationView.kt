/*
 * A fragment whose view comes entirely from nameView with the reservation screen-name string; the
 * inflater, container and saved state go unused.
 */
package reservations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.checkin.nameView
import app.injection.fragment.BaseFragment
import com.caldano.focusfunctionalfit.R

/** A reservation of the member. */
class ReservationView : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        requireContext().nameView(R.string.screen_name_reservation)
}
