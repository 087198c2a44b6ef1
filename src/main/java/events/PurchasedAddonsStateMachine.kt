/*
 * Each PageResumed for the add-ons page cancels any running load and collects the account
 * repository's orders flow in the given scope. Every ApiState is turned into one or more states
 * written to stateCallback, so the screen first shows loading, then either the order list and
 * add-on count or an error. BuyAnotherClicked only navigates, passing the same reservation and
 * location ids to a new buy page.
 */
package events

import adapter.Identifiable
import android.content.res.Resources
import app.checkin.AddonsPage
import app.checkin.ComponentsUpdated
import app.checkin.EmptyScreenState
import app.checkin.ErrorScreenState
import app.checkin.HiddenScreenState
import app.checkin.Page
import app.checkin.StateCallback
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Order
import com.caldano.gritty.ui.navigation.Navigator
import components.SubtitleItem
import events.UiEvent as PurchasedAddonsState
import extensions.orderQuantity
import helpers.ErrorMessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import repository.AccountRepository
import separators.DividerItem

/** What the purchased add-ons screen asks of its state machine. */
sealed class PurchasedAddonsAction {
    /** The screen came to the front showing [page]; [isHistory] for a past reservation. */
    data class PageResumed(val page: Page, val isHistory: Boolean) : PurchasedAddonsAction()

    /** The member wants to buy another add-on. */
    object BuyAnotherClicked : PurchasedAddonsAction()
}

/**
 * Drives the purchased add-ons screen of reservation [reservationId] at location [locationId]: each
 * PageResumed loads the reservation's orders and publishes loading, then the list of orders and the
 * count of add-ons bought, or the error; BuyAnotherClicked opens the buy page.
 */
class PurchasedAddonsStateMachine(
    private val stateCallback: StateCallback<PurchasedAddonsState>,
    private val coroutineScope: CoroutineScope,
    private val accountRepository: AccountRepository,
    private val resources: Resources,
    private val reservationId: String,
    private val locationId: String,
    private val navigator: Navigator,
) {
    /** The running load: a new PageResumed cancels it. */
    private var loadJob: Job? = null

    init {
        Logger.logConstructed()
    }

    fun send(action: PurchasedAddonsAction) {
        Logger.logEntered { "action=$action" }
        when (action) {
            is PurchasedAddonsAction.PageResumed -> load(action.page)
            is PurchasedAddonsAction.BuyAnotherClicked ->
                navigator.navigateTo(AddonsBuyPageFragment.newInstance(reservationId, locationId))
        }
    }

    private fun load(page: Page) {
        Logger.logEntered()
        // Any other page is logged and ignored, leaving a running load untouched.
        if (page != AddonsPage) {
            Logger.logUnexpected { "unexpected page=$page" }
            return
        }
        // Cancelling first means only the latest load's states reach the screen.
        loadJob?.cancel()
        loadJob = accountRepository.getReservationOrders(reservationId).onEach { ordersState ->
            Logger.logTrace { "ordersState=$ordersState" }
            when (ordersState) {
                is ApiState.Loading -> stateCallback.state = PurchasedAddonsState.View(EmptyScreenState)
                is ApiState.Success -> {
                    // Three states in order: hide loading, replace the list, then report how many
                    // add-ons the orders hold.
                    stateCallback.state = PurchasedAddonsState.View(HiddenScreenState)
                    stateCallback.state = PurchasedAddonsState.View(ComponentsUpdated(buildItems(ordersState.model)))
                    stateCallback.state = PurchasedAddonsState.AddonsCountUpdated(ordersState.model.orderQuantity)
                }
                is ApiState.Error -> {
                    // The loading view is hidden before the error message is shown.
                    stateCallback.state = PurchasedAddonsState.View(HiddenScreenState)
                    // ErrorMessageHelper turns the throwable into the text shown.
                    stateCallback.state = PurchasedAddonsState.View(ErrorScreenState(ErrorMessageHelper.getErrorMessage(ordersState.throwable)))
                }
            }
        }.launchIn(coroutineScope)
    }

    /** A line per order (quantity and product), divided. */
    private fun buildItems(orders: List<Order>): List<Identifiable> {
        Logger.logEntered()
        // Each order gives a subtitle and a divider, keyed by order id so rows match across
        // reloads; order 42 yields keys Order: 42 and Order Divider: 42. The subtitle has 12 dp
        // vertical padding, the divider 16 dp margins at each side, and no orders gives an empty
        // list.
        return orders.flatMap { order ->
            listOf(
                SubtitleItem("Order: ${order.id}", resources.getString(R.string.order_line, order.quantity, order.productName), 12),
                DividerItem("Order Divider: ${order.id}", marginStart = 16, marginEnd = 16),
            )
        }
    }
}
