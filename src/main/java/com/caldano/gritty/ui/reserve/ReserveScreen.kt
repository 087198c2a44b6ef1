/*
 * Implementers receive ClassDetailState updates and tell the host which toolbar title to show, and
 * whether.
 */
package com.caldano.gritty.ui.reserve

import app.checkin.StateCallback

/** A reserve screen: its toolbar, and the class detail states it is given to show. */
interface ReserveScreen : StateCallback<ClassDetailState> {
    val toolbarTitleRes: Int

    val toolbarVisible: Boolean
}
