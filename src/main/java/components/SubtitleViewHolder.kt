/*
 * Sets text, style, colours and padding afresh on each bind.
 */
package components

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.checkin.applyColor
import app.checkin.applyTextStyle
import app.checkin.dp
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import logging.Logger
import separators.paint

/** Draws a [SubtitleItem]. */
class SubtitleViewHolder(private val view: View) : BaseViewHolder<SubtitleItem>(view) {
    override fun bind(previous: SubtitleItem?, current: SubtitleItem) {
        Logger.enter()
        // The layout root must be a TextView.
        val text = view as TextView
        text.text = current.subtitle
        // A recycled row keeps nothing of the item it showed before.
        text.applyTextStyle(if (current.style != 0) current.style else R.style.Subtitle3)
        current.subtitleColor?.let { text.applyColor(it) }
        // With no background colour the row turns transparent, clearing one painted for an earlier
        // item.
        current.backgroundColor?.let { text.paint(it) } ?: text.setBackgroundColor(Color.TRANSPARENT)
        val padding = current.padding.dp
        // Padding 12 gives 12 dp above and below and 16 dp at each side.
        text.setPaddingRelative(16.dp, padding, 16.dp, padding)
    }
}
