/*
 * Colours for list rows; its only kind wraps a colour resource id.
 */
package components

import androidx.annotation.ColorRes

/** How a list item is coloured. */
sealed class ItemStyle {
    data class ColorResource(@ColorRes val colorRes: Int) : ItemStyle()
}
