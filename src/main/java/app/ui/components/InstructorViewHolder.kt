/*
 * Binds an instructor row: its name, its thumbnail, its checked state and a click target. Views
 * are looked up lazily on first use. Each bind replaces the click listener, so a tap sends a
 * row-label event with the id of the component bound most recently.
 */
package app.ui.components

import component.BaseViewHolder
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.clearImage
import app.checkin.loadImage
import app.checkin.setShownIf
import app.checkin.setVisibleIf
import com.caldano.focusfunctionalfit.R
import db.PicassoWrapper
import events.UiEvent
import logging.Logger

class InstructorViewHolder(
    private val view: View,
    private val picassoWrapper: PicassoWrapper,
    private val rowLabelEventSender: StrictlyNecessaryEventSender<UiEvent.RowLabelEvent.Instructor>
) : BaseViewHolder<InstructorComponent>(view) {

    init {
        Logger.constructed()
    }

    private val instructorName: TextView by lazy { view.findViewById(R.id.name_instructor) }
    private val instructorImage: ImageView by lazy { view.findViewById(R.id.image_instructor) }
    private val checkBox: CheckBox by lazy { view.findViewById(R.id.instructor_check_box) }
    private val clickableArea: FrameLayout by lazy { view.findViewById(R.id.instructor_clickable_area) }

    override fun bind(previousComponent: InstructorComponent?, currentComponent: InstructorComponent) {
        Logger.enter()
        instructorName.setVisibleIf(currentComponent.isNameVisible)
        // The row and the name label get their visibility from separate flags on the component.
        view.setShownIf(currentComponent.isVisible)

        instructorName.text = currentComponent.instructor.name
        currentComponent.instructor.thumbnailUrl?.let { thumbnailUrl ->
            Logger.verbose { "thumbnailUrl=$thumbnailUrl" }
            instructorImage.loadImage(thumbnailUrl, picassoWrapper)
        } ?: run {
            Logger.verbose { "thumbnailUrl is null" }
            instructorImage.clearImage(picassoWrapper)
        }

        checkBox.isChecked = currentComponent.isChecked
        // The clickable area, not the checkbox, carries the instructor name as its accessibility
        // description.
        clickableArea.contentDescription = currentComponent.instructor.name
        // The listener captures `currentComponent`, so it must be set again on each bind to send
        // the current id.
        clickableArea.setOnClickListener {
            Logger.verbose { "clicked instructor component=$currentComponent" }
            rowLabelEventSender.send(UiEvent.RowLabelEvent.Instructor(currentComponent.id))
        }
    }
}
