package com.caldano.gritty.ui.reserve

import adapter.Identifiable
import android.view.View
import com.caldano.gritty.repository.models.ShareScheduledClass

/** One thing for the class detail screen to show; a screen is drawn by a sequence of them. */
sealed class ClassDetailState {
    /** The class is being loaded. */
    object Loading : ClassDetailState()

    /** There is no class to show. */
    object Empty : ClassDetailState()

    /** The class is shown. */
    object Content : ClassDetailState()

    /** Something failed; [message] says what. */
    data class Error(val message: String) : ClassDetailState()

    /** The screen's action button. */
    sealed class ButtonState : ClassDetailState() {
        /** The button reads [buttonText] and runs [onClick]; [secondaryMessage], when not null, is shown with it. */
        data class Visible(
            val secondaryMessage: String?,
            val buttonText: String,
            val onClick: (View) -> Unit,
        ) : ButtonState()

        /** No action is possible. */
        object Hidden : ButtonState()
    }

    /** The list items that show the class. */
    data class ClassList(val classes: List<Identifiable>) : ClassDetailState()

    /** The class can be shared as [shareScheduledClass]. */
    data class ShareReady(val shareScheduledClass: ShareScheduledClass?) : ClassDetailState()
}
