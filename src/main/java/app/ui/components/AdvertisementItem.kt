/*
 * List item for the opt-in list, tied to item_advertisement by its layout annotation, and its
 * holder. The holder writes the advertisement's name and description into two text views on every
 * bind.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import android.view.View
import android.widget.TextView
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Advertisement
import component.BaseViewHolder
import logging.Logger

/** One of the brand's lists in the opt-in list. */
@Layout(layoutId = R.layout.item_advertisement)
data class AdvertisementItem(val advertisement: Advertisement) : Identifiable {
    /**
     * The id follows the advertisement, so the same advertisement keeps its row across list
     * updates.
     */
    override val id: String get() = advertisement.id

    /**
     * Data-class equality compares the whole advertisement, so any changed field redraws the row.
     */
    override fun isContentSame(otherComponent: Any) = otherComponent == this
}

/** Draws an [AdvertisementItem]: the list's name and what it is about. */
class AdvertisementItemHolder(private val view: View) : BaseViewHolder<AdvertisementItem>(view) {
    override fun bind(previous: AdvertisementItem?, current: AdvertisementItem) {
        Logger.enter()
        view.findViewById<TextView>(R.id.advertisement_name).text = current.advertisement.name
        view.findViewById<TextView>(R.id.advertisement_description).text = current.advertisement.description
    }
}
