/*
 * The home header's item. Its id is fixed, so the header stays the same row across updates, and
 * content equality is data-class equality, passes item included.
 */
package items

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R

/** The home feed's header: the member's name, classes attended and passes. */
@Layout(layoutId = R.layout.component_home_header)
data class HomeHeaderState(
    val userName: String?,
    val classCount: Int,
    val passesItem: PassesState.PassesItem,
) : Identifiable {
    override val id: String get() = "HomeHeaderState"

    override fun isContentSame(otherComponent: Any) = otherComponent == this

    /** The passes line: a [caption] and a link [label]. */
    class PassesState {
        /**
         * Nested in an otherwise empty PassesState; the two kinds differ only by type, so
         * switching kinds makes items unequal even with the same caption and label.
         */
        sealed class PassesItem {
            abstract val caption: String
            abstract val label: String

            data class NoPassesItem(override val caption: String, override val label: String) : PassesItem()
            data class PassesAvailableItem(override val caption: String, override val label: String) : PassesItem()
        }
    }
}
