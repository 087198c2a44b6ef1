/*
 * A header item with a fixed id, so a changed count redraws the same row rather than adding
 * another.
 */
package items

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R

/** The title over the upcoming reservations, with how many there are. */
@Layout(layoutId = R.layout.item_upcoming_header)
data class UpcomingReservationsHeader(val count: Int) : Identifiable {
    override val id: String get() = "UpcomingReservationsHeader"

    override fun isContentSame(otherComponent: Any) = otherComponent == this
}
