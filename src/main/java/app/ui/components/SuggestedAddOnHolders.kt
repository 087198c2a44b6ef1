/*
 * View holders for suggested add-ons. The section holder sets up a horizontal list once, in init,
 * with its adapter, and on each bind hands the section's items to that adapter. The item holder
 * writes the product name and price. It then sizes the card and its margins from the item's
 * options and sets a click listener only when the item opens the buy page.
 */
package app.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkin.dp
import app.ui.components.SuggestedAddOnItem.Companion.Positions.SuggestedAddOnPosition
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import component.BaseViewHolder
import component.ComponentAdapter
import events.AddonsBuyPageFragment
import logging.Logger

/** Draws a [SuggestedAddOnItem]: its product's name and price, placed as its options say. */
class SuggestedAddOnHolder(
    private val view: View,
    private val navigator: Navigator,
) : BaseViewHolder<SuggestedAddOnItem>(view) {
    override fun bind(previous: SuggestedAddOnItem?, current: SuggestedAddOnItem) {
        Logger.enter { "product=${current.product.id}" }
        view.findViewById<TextView>(R.id.suggested_add_on_name).text = current.product.name
        view.findViewById<TextView>(R.id.suggested_add_on_price).text =
            view.resources.getString(R.string.product_price, current.product.price)
        // Standard fills the width with no margins; cards are 160dp wide with 4dp margins, and
        // 16dp at the row's outer ends, so neighbouring cards are 8dp apart (4 + 4). The when
        // lists every constant of both enums, so a new Options type or constant stops it
        // compiling.
        val (width, start, end) = when (current.options) {
            SuggestedAddOnItem.Options.Layout.Standard -> Triple(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0)
            SuggestedAddOnPosition.FirstPosition -> Triple(160.dp, 16.dp, 4.dp)
            SuggestedAddOnPosition.MiddlePosition -> Triple(160.dp, 4.dp, 4.dp)
            SuggestedAddOnPosition.LastPosition -> Triple(160.dp, 4.dp, 16.dp)
        }
        (view.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.width = width
            it.marginStart = start
            it.marginEnd = end
        }
        // takeIf yields null when the item does not open the buy page, clearing a listener left by
        // an earlier bind of this recycled view.
        view.setOnClickListener(View.OnClickListener { openBuyPage(current) }.takeIf { current.opensBuyPage })
    }

    private fun openBuyPage(item: SuggestedAddOnItem) {
        Logger.event { "suggested add-on ${item.product.id} tapped" }
        // The buy page is opened for the item's reservation and location.
        navigator.navigateTo(AddonsBuyPageFragment.newInstance(item.reservationId, item.locationId))
    }
}

/** Draws a [SuggestedAddOnsSection]: its items in a row, through [adapter]. */
class SuggestedAddOnsSectionHolder(view: View, private val adapter: ComponentAdapter) :
    BaseViewHolder<SuggestedAddOnsSection>(view) {
    /**
     * init runs once per holder, so the layout manager and adapter are set once; bind only
     * replaces the items.
     */
    init {
        view.findViewById<RecyclerView>(R.id.suggested_add_ons_list).also {
            it.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
    }

    override fun bind(previous: SuggestedAddOnsSection?, current: SuggestedAddOnsSection) {
        Logger.enter { "items=${current.items.size}" }
        adapter.setComponents(current.items)
    }
}
