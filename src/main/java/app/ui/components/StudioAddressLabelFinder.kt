/*
 * A function object that finds the studio address label in its view each time it is called.
 */
package app.ui.components

import android.view.View
import android.widget.TextView
import com.caldano.focusfunctionalfit.R

internal class StudioAddressLabelFinder(private val view: View) : (() -> TextView) {
    override fun invoke(): TextView = view.findViewById(R.id.label_studio_address)
}
