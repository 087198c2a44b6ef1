/*
 * A banner item whose id includes its label, so the seven-day and one-day banners are separate
 * rows. Its message is rebuilt from resources on each read.
 */
package items

import adapter.Identifiable
import adapter.Layout
import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import org.joda.time.DateTime
import settings.ThemePersistence

/** The maintenance window banner; [label] says which ("7": the seven-day one, "1": the one-day one). */
@Layout(layoutId = R.layout.item_maintenance_banner)
data class MaintenanceBanner(
    val label: String,
    val theme: ThemePersistence,
    val start: DateTime,
    val end: DateTime,
    val resources: Resources,
) : Identifiable {
    override val id: String get() = "MaintenanceBanner$label"

    /** The banner's text, with the window's start and end. */
    val message: String
        get() = resources.getString(R.string.maintenance_banner_msg, start.toString(DATE_FORMAT), end.toString(DATE_FORMAT))

    /**
     * Equality also covers the theme and the Resources, so a new Resources object makes a banner
     * count as changed.
     */
    override fun isContentSame(otherComponent: Any) = otherComponent == this

    private companion object {
        /**
         * The pattern has no year, and each DateTime prints in its own zone.
         */
        const val DATE_FORMAT = "MMM d, h:mm a"
    }
}
