/*
 * Renders the primary class details: the class name, its start formatted by classStartText, the
 * studio name and the spot info. The spot info is hidden when empty.
 */
package app.ui.components

import android.view.View
import android.widget.TextView
import app.checkin.setVisibleIf
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import helpers.classStartText
import logging.Logger

/** Draws a [PrimaryClassDetailsComponent]: the class's name, start, studio and, when there is any, the spot info. */
class PrimaryClassDetailsHolder(private val view: View) : BaseViewHolder<PrimaryClassDetailsComponent>(view) {
    override fun bind(previous: PrimaryClassDetailsComponent?, current: PrimaryClassDetailsComponent) {
        Logger.enter()
        val scheduledClass = current.scheduledClass
        view.findViewById<TextView>(R.id.class_details_name).text = scheduledClass.classEntity.name
        view.findViewById<TextView>(R.id.class_details_time).text = classStartText(scheduledClass.startDateTime)
        // A null location leaves the text empty, but the view stays visible.
        view.findViewById<TextView>(R.id.class_details_location).text = scheduledClass.location?.name
        view.findViewById<TextView>(R.id.class_details_spot_info).apply {
            text = current.spotInfo
            // An empty spotInfo hides the view, so a class without spot info takes no space.
            setVisibleIf(current.spotInfo.isNotEmpty())
        }
    }
}
