package events

import androidx.annotation.DrawableRes
import app.checkin.Page
import app.checkin.ScreenState

/** What the add-ons buy page shows. */
sealed class AddonsBuyPageState {
    /** Loading, hidden loading, new list items or an error. */
    data class SetScreenState(val screenState: ScreenState) : AddonsBuyPageState()

    /** The cart's icon, and whether the cart holds nothing. */
    data class SetCartIcon(@DrawableRes val icon: Int, val cartEmpty: Boolean) : AddonsBuyPageState()
}

/** What the add-ons buy page asks of its state machine. */
sealed class AddonsBuyPageAction {
    /** Load [page] (products and cart). */
    data class LoadPage(val page: Page) : AddonsBuyPageAction()

    /** The checkout button was tapped while the cart was [cartEmpty] or not. */
    data class CheckoutClicked(val cartEmpty: Boolean) : AddonsBuyPageAction()
}
