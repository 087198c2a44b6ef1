/*
 * Small view helpers. dp multiplies by the system display density and rounds, so 3.dp at a density
 * of 2.75 is 8.25, giving 8. It uses Resources.getSystem, not a view's context.
 */
package app.checkin

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import components.ItemStyle
import kotlin.math.roundToInt

/** This many dp in pixels, on the device's display. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Shown, or gone (taking no room). */
fun View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shown, or invisible (keeping its room). */
fun View.setShownIf(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.INVISIBLE
}

/** Draws the text in the style's colour. */
fun TextView.applyColor(color: ItemStyle) {
    // Only the ColorResource case changes the text colour; the resource is resolved through this
    // view's context.
    when (color) {
        is ItemStyle.ColorResource -> setTextColor(ContextCompat.getColor(context, color.colorRes))
    }
}

/** Draws the text with the text appearance [style]. */
fun TextView.applyTextStyle(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

/** Shows [message] in place of the screen's content. */
fun TextView.showMessage(message: String) {
    text = message
    // Only this view is shown; other content is not hidden here.
    visibility = View.VISIBLE
}
