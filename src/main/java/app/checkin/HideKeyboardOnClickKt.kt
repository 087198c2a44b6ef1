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
    // A view not yet attached gives null here, so the token is read again on each click, when the
    // view is attached to its window.
    token = this.rootView.windowToken

    this.setOnClickListener { view: View? ->
        Logger.v { "CLICK: (invoke action, then hide keyboard)" }
        action()
        token = this.rootView.windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }
}
