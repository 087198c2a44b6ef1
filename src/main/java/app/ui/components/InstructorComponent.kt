/*
 * Instructor row tied to component_instructor; isContentSame uses data-class equality over every
 * field, so a change in any flag, such as isChecked, redraws the row.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Instructor

/** A row that shows an [instructor]; [isChecked] is the state of its check box. */
@Layout(layoutId = R.layout.component_instructor)
data class InstructorComponent(
    override val id: String,
    val instructor: Instructor,
    val isNameVisible: Boolean,
    val isVisible: Boolean,
    val isChecked: Boolean,
) : Identifiable {
    override fun isContentSame(otherComponent: Any): Boolean = otherComponent == this
}
