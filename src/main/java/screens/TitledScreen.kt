/*
 * A contract for screens whose host reads their title and their top-level flag.
 */
package screens

import androidx.annotation.StringRes

/** A screen with a title of its own: its host shows [titleRes] while it is in front. */
interface TitledScreen {
    val isTopLevel: Boolean

    @get:StringRes
    val titleRes: Int
}
