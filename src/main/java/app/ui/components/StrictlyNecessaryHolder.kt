package app.ui.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.analytics.EventAnalytics
import app.checkin.StrictlyNecessaryEventSender
import logging.Logger
import component.BaseViewHolder
import com.caldano.focusfunctionalfit.R

/**
 * View holder for the strictly necessary section, whose details can be expanded or collapsed.
 */
class StrictlyNecessaryHolder(
    val view: View,
    private val eventAnalytics: EventAnalytics,
    private val strictlyNecessaryExpandedEventSender: StrictlyNecessaryEventSender<ExpandState>
) : BaseViewHolder<StrictlyNecessaryModel>(view) {
    init {
        Logger.logCreate()
    }

    private val arrowIcon: AppCompatImageView by lazy { view.findViewById(R.id.strictly_necessary_arrow_icon) }
    private val title: TextView by lazy { view.findViewById(R.id.strictly_necessary_header) }
    private val state: TextView by lazy { view.findViewById(R.id.strictly_necessary_active) }

    /**
     * This is the local toggle state. Every bind overwrites it from the model.
     */
    private var expanded: Boolean = false


    /**
     * An OnClickListener that toggles whether the details are expanded and reports the new state.
     * @param view: The View that is clicked on.
     */
    private fun onHeaderClick(view:View) {
        Logger.logTrace { "arrowIcon clicked" }
        // Only the local flag and the arrow change here. The next bind replaces the flag with
        // current.expanded.
        expanded = !expanded
        updateArrow(arrowIcon, expanded)
        if(expanded) {
            // This reports the state after the toggle, so the first click following a collapsed
            // bind sends EXPANDED.
            strictlyNecessaryExpandedEventSender.send(ExpandState.EXPANDED)
        } else {
            strictlyNecessaryExpandedEventSender.send(ExpandState.COLLAPSED)
        }
    }

    /**
     * Changes the image attached to the arrow to indicate if the additional information is expanded or not.
     * @param arrowIcon: The ImageView to update.
     * @param expanded: Whether the information is expanded or not.
     */
    private fun updateArrow(arrowIcon: AppCompatImageView?, expanded: Boolean) {
        Logger.logEnter()
        // A null icon leaves everything unchanged.
        if (arrowIcon == null) return

        val res = if (expanded) R.drawable.ic_arrow_drop_up else R.drawable.ic_arrow_drop_down
        arrowIcon.setImageResource(res)
        arrowIcon.scaleType = ImageView.ScaleType.FIT_START
        // The arrow is always tinted black, whatever the theme.
        arrowIcon.setColorFilter(ContextCompat.getColor(arrowIcon.context, android.R.color.black))
    }

    /**
     * Updates the information shown to the user.
     * @param previous: The previous model used to show the information.
     * @param current: The current model to update to.
     */
    override fun bind(previous: StrictlyNecessaryModel?, current: StrictlyNecessaryModel) {
        Logger.logEnter()
        // Taking the flag from the model means a rebind discards any toggles not reflected in that
        // model.
        expanded = current.expanded

        updateArrow(arrowIcon, expanded)
        title.setText(current.title)
        state.setText(current.stateText)
        // Only the arrow is clickable. Tapping the title does not toggle.
        arrowIcon.setOnClickListener { onHeaderClick(it) }
    }
}
