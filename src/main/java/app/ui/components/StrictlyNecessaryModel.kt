/*
 * Strictly necessary section row, tied to component_strictly_necessary and identified by a fixed
 * id.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import androidx.annotation.StringRes
import com.caldano.focusfunctionalfit.R

/** The strictly necessary section, drawn by [StrictlyNecessaryHolder]: its title, its state and whether it is open. */
@Layout(layoutId = R.layout.component_strictly_necessary)
data class StrictlyNecessaryModel(
    @StringRes val title: Int,
    @StringRes val stateText: Int,
    val expanded: Boolean,
) : Identifiable {
    /**
     * A fixed id makes every new model count as an update of the same row, so a list holds one
     * such row.
     */
    override val id: String get() = "StrictlyNecessaryModel"

    override fun isContentSame(otherComponent: Any): Boolean = otherComponent == this
}
