/*
 * Choice row in a pick list, tied to component_quantity; the choice's text is both its label and
 * its id.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R

/** A choice in a pick list: [text], checked when it is the current pick; a tap calls [onClick] with [text]. */
@Layout(layoutId = R.layout.component_quantity)
data class QuantityComponent(
    val text: String,
    val isChecked: Boolean,
    val onClick: (String) -> Unit,
) : Identifiable {
    /**
     * Two choices with the same text share an id.
     */
    override val id: String get() = text

    /** The same text and check; [onClick] is not compared. */
    override fun isContentSame(otherComponent: Any) =
        otherComponent is QuantityComponent && otherComponent.text == text && otherComponent.isChecked == isChecked
}
