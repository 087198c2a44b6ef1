/*
 * Share flow: textIntent builds the ACTION_SEND text, then chooser sets its MIME type and wraps it
 * in the system picker.
 */
package app.checkin

import android.content.Intent
import android.content.res.Resources
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.ShareScheduledClass
import helpers.classStartText
import logging.Logger

/** What a share intent carries. */
enum class ShareType(val mimeType: String) {
    TEXT_PLAIN("text/plain"),
}

/** Intents that share a class with another app. */
object ShareIntents {
    /** A send intent whose text names the class, its studio (when known) and its start. */
    fun textIntent(resources: Resources, shareScheduledClass: ShareScheduledClass): Intent {
        Logger.logCall()
        val start = classStartText(shareScheduledClass.startDateTime)
        // With a location name, share_class_at takes the name, location and start; without one,
        // share_class takes the name and start.
        val text = shareScheduledClass.locationName?.let {
            resources.getString(R.string.share_class_at, shareScheduledClass.name, it, start)
        } ?: resources.getString(R.string.share_class, shareScheduledClass.name, start)
        // No MIME type is set here; chooser adds it.
        return Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text)
    }

    /** The system chooser for [intent], carrying [type]. */
    fun chooser(intent: Intent, type: ShareType): Intent {
        Logger.logCall()
        // setType changes the passed intent itself, and the chooser has no title.
        return Intent.createChooser(intent.setType(type.mimeType), null)
    }
}
