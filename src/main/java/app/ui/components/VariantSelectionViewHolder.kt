/*
 * Shows one variant type with its currently selected value, read from the component's selection
 * state, and opens a product selection screen on tap. The chosen value comes back through a
 * listener on that screen. The listener sends a VariantSelectionEvent keyed by the component's id.
 * The holder does not update its own label, so a new value appears only after a rebind with fresh
 * selection state.
 */
package app.ui.components

import app.analytics.EventAnalytics
import app.analytics.EventAnalyticsEvent
import android.view.View
import android.widget.TextView
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.applyColor
import app.checkin.applyTextStyle
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.Navigator
import component.BaseViewHolder
import events.ProductSelectionFragment
import logging.Logger
import components.ItemStyle
import variants.VariantSelectionEvent

class VariantSelectionViewHolder(
    private val view: View,
    private val navigator: Navigator,
    private val variantSelectionEventSender: StrictlyNecessaryEventSender<VariantSelectionEvent>,
    private val eventAnalytics: EventAnalytics
) : BaseViewHolder<VariantSelectionComponent>(view) {

    init {
        Logger.enter()
    }

    private val selectionLabel: TextView by lazy { view.findViewById<TextView>(R.id.label_variant_selected_value) }
    private val labelVariantType: TextView by lazy { view.findViewById<TextView>(R.id.label_variant_type) }
    override fun bind(previous: VariantSelectionComponent?, current: VariantSelectionComponent) {
        Logger.log()
        // The component id serves both as the visible variant type label and as the key into
        // selectedValues.
        labelVariantType.text = current.id

        val value = current.selectionState.selectedValues[current.id]
        // No entry for this id means nothing is chosen yet, so a gray choose-one prompt in Body2
        // is shown. A chosen value is shown in black using Subtitle3.
        if (value == null) {
            selectionLabel.text = view.resources.getString(R.string.choose_one)
            selectionLabel.applyColor(ItemStyle.ColorResource(R.color.secondary_gray))
            selectionLabel.applyTextStyle(R.style.Body2)

        } else {
            selectionLabel.text = value
            selectionLabel.applyColor(ItemStyle.ColorResource(android.R.color.black))
            selectionLabel.applyTextStyle(R.style.Subtitle3)
        }

        // The listener captures the value read at this bind, and that value is handed to the
        // selection screen. It is null when nothing is chosen.
        view.setOnClickListener { onProductClicked(current, value) }
    }

    private fun onProductClicked(current: VariantSelectionComponent, chosenValue: String?) {
        Logger.event { "variant clicked" }
        // Analytics are tracked on every tap, before the screen is built.
        eventAnalytics.track(EventAnalyticsEvent.ADDONS_SELECT_PRODUCT_TAPPED)

        val productSelectionFragment = ProductSelectionFragment.newInstance(
            current.id,
            current.variantOptions,
            current.product,
            chosenValue
        )
        // The listener is set before navigating, so a selection made on that screen reaches the
        // sender with this component's id.
        productSelectionFragment.setOnVariantSelectedListener { selectedValue ->
            variantSelectionEventSender.send(VariantSelectionEvent(current.id, selectedValue))
        }
        navigator.navigateTo(productSelectionFragment)
    }
}
