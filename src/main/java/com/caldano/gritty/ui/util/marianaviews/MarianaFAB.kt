/*
 * Floating action button that tints its background with the branding's primary colour as soon as
 * it is constructed.
 */
package com.caldano.gritty.ui.util.marianaviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.caldano.gritty.GrittyApplication
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The app's floating action button, in the brand's colour. */
class MarianaFAB(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {
    init {
        // The application context must be a GrittyApplication; any other throws
        // ClassCastException.
        backgroundTintList = ColorStateList.valueOf((context.applicationContext as GrittyApplication).branding().primaryColor())
    }
}
