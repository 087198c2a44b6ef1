/*
 * A placeholder item with a fixed id and a type-only content check, so every instance matches
 * every other.
 */
package items

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R

/** Shown in place of the reservations when there is none. */
@Layout(layoutId = R.layout.item_empty_reservations)
class EmptyReservationsItem : Identifiable {
    override val id: String get() = "EmptyReservationsItem"

    override fun isContentSame(otherComponent: Any) = otherComponent is EmptyReservationsItem
}
