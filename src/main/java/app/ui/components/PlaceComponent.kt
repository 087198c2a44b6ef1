/*
 * Place rows of a filter list: two data-class kinds share the component_place layout and use
 * placeId as their id, and they differ only in how checking them acts on the others.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R

/** A place row of a filter list, drawn by [PlaceViewHolder]: its name and whether it is checked. */
sealed class PlaceComponent : Identifiable {
    abstract val name: String
    abstract val isChecked: Boolean

    /**
     * Data-class equality also checks the class, so a checkable and an exclusive place with the
     * same fields are not the same content.
     */
    override fun isContentSame(otherComponent: Any): Boolean = otherComponent == this
}

/** A place that is checked alongside the others. */
@Layout(layoutId = R.layout.component_place)
data class CheckablePlaceComponent(
    val placeId: String,
    override val name: String,
    override val isChecked: Boolean,
) : PlaceComponent() {
    override val id: String get() = placeId
}

/** A choice that stands alone (such as every place at once): checking it clears the others. */
@Layout(layoutId = R.layout.component_place)
data class ExclusivePlaceComponent(
    val placeId: String,
    override val name: String,
    override val isChecked: Boolean,
) : PlaceComponent() {
    override val id: String get() = placeId
}
