/*
 * Row model for a subtitle, drawn by the item_subtitle layout.
 */
package components

import adapter.Identifiable
import adapter.Layout
import androidx.annotation.StyleRes
import com.caldano.focusfunctionalfit.R

/** A subtitle line: [padding] dp around it, optional colours and text appearance [style] (0: the default). */
@Layout(layoutId = R.layout.item_subtitle)
data class SubtitleItem(
    val key: String,
    val subtitle: String,
    val padding: Int = 0,
    val subtitleColor: ItemStyle? = null,
    val backgroundColor: ItemStyle? = null,
    @StyleRes val style: Int = 0,
) : Identifiable {
    /**
     * Keys must be unique within a list, as rows match by them.
     */
    override val id: String get() = key

    /**
     * Any differing field, padding or style included, redraws the row.
     */
    override fun isContentSame(otherComponent: Any) = otherComponent == this
}
