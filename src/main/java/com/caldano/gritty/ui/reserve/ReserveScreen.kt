package q9

import app.checkin.StateCallback
import com.caldano.gritty.ui.reserve.ClassDetailState

/** A reserve screen: its toolbar, and the class detail states it is given to show. */
interface ReserveScreen : StateCallback<ClassDetailState> {
    val toolbarTitleRes: Int

    val toolbarVisible: Boolean
}
