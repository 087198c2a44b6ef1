/*
 * Builds a bare TextView in this context that shows one string resource.
 */
package app.checkin

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import logging.Logger

/** A view that shows only [name]: the whole content of a screen that has nothing else to show yet. */
fun Context.nameView(@StringRes name: Int): View {
    Logger.enter()
    // The string is resolved now from this context's resources.
    return TextView(this).apply { setText(name) }
}
