/*
 * Renders a product section as one text view: each product becomes a formatted name-and-price
 * line, joined with newlines.
 */
package app.ui.components

import android.view.View
import android.widget.TextView
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import logging.Logger

/** Draws a [ProductsSection]: a line per product, its name and price. */
class ProductsSectionHolder(private val view: View) : BaseViewHolder<ProductsSection>(view) {
    override fun bind(previous: ProductsSection?, current: ProductsSection) {
        Logger.enter { "products=${current.products.size}" }
        (view as TextView).text = current.products.joinToString("\n") {
            view.resources.getString(R.string.product_line, it.name, it.price)
        }
    }
}
