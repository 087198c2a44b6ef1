/*
 * The primary form of the class-details component. It passes the scheduled class's entity id and
 * the spot text, which defaults to empty, to ClassDetailsComponent, and adds only logging on
 * construction.
 */
package app.ui.components

import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.ScheduledClass
import adapter.Layout
import logging.Logger

@Layout(layoutId = R.layout.component_class_details_primary)
data class PrimaryClassDetailsComponent(
    override val scheduledClass: ScheduledClass,
    override val spotInfo: String = ""
) : ClassDetailsComponent(scheduledClass.classEntity.id, spotInfo) {

    init {
        Logger.enter()
    }
}
