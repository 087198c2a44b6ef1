package app.checkin

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import logging.Logger

/** Sets a click listener that runs [action] and then hides the keyboard. */
fun View.hideKeyboardOnClick(action: () -> Unit) {
    Logger.logCall()
    var token: IBinder?

    val imm: InputMethodManager =
        this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The token is read once, when the listener is set, not on each click; a view not yet attached
    // gives null.
    token = this.rootView.windowToken

    this.setOnClickListener { view: View? ->
        Logger.v { "CLICK: (invoke action, then hide keyboard)" }
        action()
        imm.hideSoftInputFromWindow(token, 0)
    }
}
