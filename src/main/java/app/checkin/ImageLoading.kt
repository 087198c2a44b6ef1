/*
 * Loads URLs into ImageViews through PicassoWrapper; clearing cancels pending work before blanking
 * the view.
 */
package app.checkin

import android.widget.ImageView
import db.PicassoWrapper
import logging.Logger

/** Shows the image at [url]; a blank url clears the view. */
fun ImageView.loadImage(url: String, picassoWrapper: PicassoWrapper) {
    Logger.logCall()
    // When load returns null, nothing is requested and the view is cleared instead.
    picassoWrapper.load(url)?.into(this) ?: clearImage(picassoWrapper)
}

/** Stops any load into the view and shows no image. */
fun ImageView.clearImage(picassoWrapper: PicassoWrapper) {
    Logger.logCall()
    picassoWrapper.cancel(this)
    setImageDrawable(null)
}
