/*
 * Row models for the add-on list, drawn by the layout named in @Layout.
 */
package components

import adapter.Identifiable
import adapter.Layout
import androidx.annotation.DrawableRes
import com.caldano.focusfunctionalfit.R

/** An icon by its drawable resource. */
data class IconResource(@DrawableRes val drawableRes: Int)

/**
 * A tappable row of a reservation's add-ons: [text] with the call-to-action icon [cta] at its end,
 * on [styles], [padding] dp around it. Tapping it opens the add-ons bought for the reservation.
 */
@Layout(layoutId = R.layout.item_add_on_product)
data class AddOnProductItem(
    val key: String,
    val text: String,
    val cta: IconResource,
    val styles: ItemStyle,
    val padding: Int,
) : Identifiable {
    /**
     * Rows are matched by key, so keys must be unique within a list.
     */
    override val id: String get() = key

    /**
     * Data class equality: any change in text, icon, style or padding redraws the row.
     */
    override fun isContentSame(otherComponent: Any) = otherComponent == this
}
