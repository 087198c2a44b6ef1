/*
 * A reservation item for the feed. Its id is the reservation id, and content sameness is full
 * data-class equality, so any changed field, down to status or spot name, counts as changed
 * content.
 */
package items

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ReservationType
import com.caldano.gritty.repository.models.ScheduledClass

/** One of the member's reservations in the home feed; [canCheckIn] shows its check-in button. */
@Layout(layoutId = R.layout.item_reservation)
data class ClassDetailsComponent(
    val scheduledClass: ScheduledClass,
    val isHistory: Boolean,
    val canCheckIn: Boolean,
    val reservationId: String,
    val spotName: String?,
    val status: String,
    val reservationType: ReservationType,
    val isBookedForMe: Boolean,
) : Identifiable {
    /**
     * Two items for one reservation share an id even when every other field differs.
     */
    override val id: String get() = reservationId

    override fun isContentSame(otherComponent: Any) = otherComponent == this
}
