package app.checkin

import android.content.Context

/** The display measures a span draws with. */
class SpanMetrics(context: Context) {
    /** Pixels per dp. */
    val density: Float = context.resources.displayMetrics.density
}
