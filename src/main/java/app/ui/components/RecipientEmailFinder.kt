/*
 * Looks up the recipient email EditText in the held view on every invocation and never caches it.
 */
package app.ui.components

import android.view.View
import android.widget.EditText
import com.caldano.focusfunctionalfit.R

class RecipientEmailFinder(private val view: View) : () -> EditText {
    override fun invoke(): EditText {
        return view.findViewById(R.id.edit_text_recipient_email)
    }
}
