/*
 * Base for list items that show a scheduled class, with the spot info and identity shared;
 * subclasses supply the class.
 */
package app.ui.components

import adapter.Identifiable
import com.caldano.gritty.repository.models.ScheduledClass

/** A list item that shows a [scheduledClass], with [spotInfo] about the member's place in it (empty when none). */
abstract class ClassDetailsComponent(override val id: String, open val spotInfo: String) : Identifiable {
    abstract val scheduledClass: ScheduledClass

    /**
     * Without an equals in the subclass, this is reference equality.
     */
    override fun isContentSame(otherComponent: Any): Boolean = otherComponent == this
}
