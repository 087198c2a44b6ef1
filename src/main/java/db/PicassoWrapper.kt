/*
 * Wraps one lazily built Picasso instance for loading and cancelling image requests.
 */
package db

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import logging.Logger

/** Loads images with Picasso, built on first use. */
class PicassoWrapper(context: Context) {
    /**
     * Built from the application context, so no activity is held.
     */
    private val picasso by lazy { Picasso.Builder(context.applicationContext).build() }

    /** A request for [url], or null for a blank url. */
    fun load(url: String): RequestCreator? {
        Logger.verbose { "load $url" }
        // Empty or whitespace-only urls never reach Picasso; callers must handle null.
        return if (url.isBlank()) null else picasso.load(url)
    }

    /** Stops loading into [view]. */
    fun cancel(view: ImageView) {
        Logger.logCall()
        picasso.cancelRequest(view)
    }
}
