/*
 * Indeterminate progress bar whose spinning tint is set once, at construction, from the branding's
 * primary colour.
 */
package com.caldano.gritty.ui.util.marianaviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.caldano.gritty.GrittyApplication

/** The app's loading wheel, in the brand's colour. */
class MarianaProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    init {
        // Casting the application context fails with ClassCastException unless it is a
        // GrittyApplication.
        indeterminateTintList = ColorStateList.valueOf((context.applicationContext as GrittyApplication).branding().primaryColor())
    }
}
