/*
 * Renders a filter header for instructors, class types or rooms, with an optional count. It also
 * offers a view-all button that reports the component's filter type through the event sender.
 */
package app.ui.components

import android.view.View
import android.widget.TextView
import app.checkin.StrictlyNecessaryEventSender
import app.injection.ViewMoreType
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import logging.Logger

class ViewMoreViewHolder(private val view: View, private val viewMoreEventSender: StrictlyNecessaryEventSender<ViewMoreType>) :
    BaseViewHolder<ViewMoreComponent>(view) {

    init {
        Logger.enter()
    }

    private val viewAllButton: TextView by lazy { view.findViewById<TextView>(R.id.label_view_all) }
    private val filterTypeLabel: TextView by lazy { view.findViewById<TextView>(R.id.label_filter_type) }
    override fun bind(
        previous: ViewMoreComponent?,
        current: ViewMoreComponent
    ) {
        Logger.log()
        // This when is an expression with no else, so it must list every ViewMoreType. Any added
        // type needs a branch here.
        val filterLabel = when (current.type) {
            ViewMoreType.INSTRUCTOR -> {
                view.context.getString(R.string.instructors)
            }
            ViewMoreType.CLASS_TYPE -> {
                view.context.getString(R.string.class_types)
            }
            ViewMoreType.ROOM -> {
                view.context.getString(R.string.classrooms)
            }
        }
        // Only a positive count is appended, so a count of 4 gives the label followed by " (4)".
        // Zero or a negative count shows the bare label.
        if (current.count > 0) {
            filterTypeLabel.text = "$filterLabel (${current.count})"
        } else {
            filterTypeLabel.text = filterLabel
        }

        if (current.canViewAll) {
            viewAllButton.setOnClickListener { onViewAllClicked(current) }
            viewAllButton.visibility = View.VISIBLE
        } else {
            // Clearing the listener and hiding the button stops a recycled holder from keeping a
            // listener bound to a previous component.
            viewAllButton.setOnClickListener(null)
            viewAllButton.visibility = View.GONE
        }
    }

    private fun onViewAllClicked(component: ViewMoreComponent) {
        Logger.event { "view all clicked: $component" }
        viewMoreEventSender.send(component.type)
    }
}
