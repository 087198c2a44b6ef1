/*
 * Shows one place row with its name and check state, and turns taps into selection events. A tap
 * sends a select or deselect event, chosen from the component's check state at bind time.
 * ExclusivePlaceComponent uses the exclusive forms of these events. The holder never toggles the
 * checkbox itself, so the shown state changes only when a new component is bound.
 */
package app.ui.components

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.checkin.StrictlyNecessaryEventSender
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import injectors.PlaceSelectionEvent
import logging.Logger

class PlaceViewHolder(
    view: View,
    private val eventSender: StrictlyNecessaryEventSender<PlaceSelectionEvent>
) : BaseViewHolder<PlaceComponent>(view) {

    init {
        Logger.enter()
    }

    /**
     * These public views are looked up on first access and then kept for the holder's lifetime.
     */
    val placeName: TextView by lazy { view.findViewById<TextView>(R.id.text_place_name) }
    val placeView: FrameLayout by lazy { view.findViewById<FrameLayout>(R.id.place_select_clickable) }
    val placeCheckBox: CheckBox by lazy { view.findViewById<CheckBox>(R.id.place_check_box) }

    override fun bind(
        previous: PlaceComponent?,
        current: PlaceComponent
    ) {
        Logger.log()
        placeName.text = current.name
        placeCheckBox.isChecked = current.isChecked

        // The listener captures this bind's component, so the event follows its isChecked value.
        // For example, tapping a checked CheckablePlaceComponent sends DeselectedId with its
        // placeId.
        placeView.setOnClickListener { onPlaceClicked(current) }
    }

    private fun onPlaceClicked(current: PlaceComponent) {
        Logger.event { "place clicked" }

        // A PlaceComponent of neither subtype logs the click but sends no event.
        if (current is CheckablePlaceComponent) {
            if (!current.isChecked) {
                Logger.event { "selected place: $current" }

                eventSender.send(PlaceSelectionEvent.SelectedId(current.placeId))
            } else {
                Logger.event { "deselected place: $current" }

                eventSender.send(PlaceSelectionEvent.DeselectedId(current.placeId))
            }
        } else if (current is ExclusivePlaceComponent) {
            if (!current.isChecked) {
                Logger.event { "selected exclusive place: $current" }

                eventSender.send(PlaceSelectionEvent.ExclusiveSelectedId(current.placeId))
            } else {
                Logger.event { "deselected exclusive place: $current" }

                eventSender.send(PlaceSelectionEvent.ExclusiveDeselectedId(current.placeId))
            }
        }
    }
}
