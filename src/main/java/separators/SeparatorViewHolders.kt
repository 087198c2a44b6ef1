/*
 * Binds spacer and divider items to their views, and both colour through paint, which turns an
 * ItemStyle into a background colour.
 */
package separators

import android.view.View
import androidx.core.content.ContextCompat
import com.caldano.focusfunctionalfit.R
import app.checkin.dp
import component.BaseViewHolder
import components.ItemStyle
import logging.Logger

/** Paints a view in an [ItemStyle]. */
internal fun View.paint(style: ItemStyle) {
    when (style) {
        is ItemStyle.ColorResource -> setBackgroundColor(ContextCompat.getColor(context, style.colorRes))
    }
}

/** Draws a [SpacerItem]. */
class SpacerViewHolder(private val view: View) : BaseViewHolder<SpacerItem>(view) {
    override fun bind(previous: SpacerItem?, current: SpacerItem) {
        Logger.enter()
        // padding is converted with dp and applied as a minimum height, so the view can still grow
        // taller.
        view.minimumHeight = current.padding.dp
        view.paint(current.color)
    }
}

/** Draws a [DividerItem]. */
class DividerViewHolder(private val view: View) : BaseViewHolder<DividerItem>(view) {
    override fun bind(previous: DividerItem?, current: DividerItem) {
        Logger.enter()
        // Margins become start and end padding, so they swap sides in right-to-left layouts. Only
        // divider_line is painted, which leaves the inset areas without colour.
        view.setPaddingRelative(current.marginStart.dp, 0, current.marginEnd.dp, 0)
        view.findViewById<View>(R.id.divider_line).paint(current.color)
    }
}
