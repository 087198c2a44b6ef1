/*
 * Drives the add-on shopping page by turning actions into states written to stateCallback. On a
 * LoadPage for AddonsPage it combines the product-section and cart flows, merges their ApiStates
 * and pushes a loading, list or error screen plus a cart icon. On success it builds a flat list of
 * padding, header, add-on and divider rows, with header text chosen by the tenant config's
 * deferred order offset. CheckoutClicked opens the buy flow at checkout or shows an empty-cart
 * error. From construction on, activity events with a non-empty message are shown as errors; all
 * collection runs in coroutineScope.
 */
package events

import android.content.res.Resources
import adapter.Identifiable
import apistate.merge
import app.checkin.ActivityEvent
import app.checkin.AddonsPage
import app.checkin.ClassDetailsComponent
import app.checkin.ComponentsUpdated
import app.checkin.EmptyScreenState
import app.checkin.ErrorScreenState
import app.checkin.HiddenScreenState
import app.checkin.StateCallback
import app.checkin.StateMachine
import app.ui.components.SuggestedAddOnItem
import buyflow.BuyFlowPage
import buyflow.BuyFlowType
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.ProductSection
import com.caldano.gritty.ui.navigation.Navigator
import helpers.DispatcherProvider
import helpers.ErrorMessageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import repositories.AddonProductRepository
import repositories.TenantRepository
import separators.DividerItem
import separators.SpacerItem
import components.ItemStyle
import components.SubtitleItem

class AddonsBuyPageStateMachine(
    override val stateCallback: StateCallback<AddonsBuyPageState>,
    private val dispatcher: DispatcherProvider,
    private val coroutineScope: CoroutineScope,
    private val addonProductRepository: AddonProductRepository,
    private val resources: Resources,
    private val locationId: String,
    private val reservationId: String,
    private val navigator: Navigator,
    private val tenantRepository: TenantRepository,
    activityEventReceiver: ClassDetailsComponent<ActivityEvent>
) : StateMachine<AddonsBuyPageAction, AddonsBuyPageState>() {

    /**
     * Holds the running products-and-cart collection so a later LoadPage can cancel it before
     * starting a new one.
     */
    private var loadJob: Job? = null

    /**
     * Rows come out in a fixed order: top padding and header, then for each section a title and
     * bottom padding followed by an add-on row and divider per product. For example, sections with
     * 1 and 2 products give 2 + (2 + 2) + (3 + 4) = 13 rows. The string keys embed section and
     * product ids, so rows stay distinct as long as those ids are.
     */
    private fun buildItems(productSections: List<ProductSection>, deferredPaymentTimeOffset: Int?): List<Identifiable> {
        Logger.logEntered()
        val items = mutableListOf<Identifiable>()
        val bgColor = ItemStyle.ColorResource(R.color.space_gray)
        items.add(SpacerItem("Purchased Add-Ons Header Top Padding", 8, bgColor))

        // A non-null offset selects the deferred header and is formatted into it; a null offset,
        // including a config with no model, falls back to the plain header.
        val headerStr = deferredPaymentTimeOffset?.let {
            resources.getString(R.string.deferred_purchased_addons_header_msg, it)
        } ?: resources.getString(R.string.purchased_add_ons_header_msg)

        items.add(SubtitleItem("Purchased Add-Ons Header", headerStr, 8))

        productSections.forEachIndexed { index, productSection ->
            if (index != 0) {
                val bg = ItemStyle.ColorResource(R.color.space_gray)
                items.add(SpacerItem("Add-On Section: ${productSection.id} Top Padding", 8, bg))
            }
            // A section with no name is titled with the generic product_details string.
            items.add(SubtitleItem("Add-On Section: ${productSection.id}", productSection.name ?: resources.getString(R.string.product_details), 8, style = R.style.Header4))
            val bg = ItemStyle.ColorResource(R.color.space_gray)
            items.add(SpacerItem("Add-On Section: ${productSection.id} Bottom Padding", 4, bg))

            productSection.products.forEach { product ->
                items.add(SuggestedAddOnItem(product, SuggestedAddOnItem.Options.Layout.Standard, locationId, reservationId))
                items.add(DividerItem("Add-On Divider: ${product.id}", marginStart = 16, marginEnd = 16, color = ItemStyle.ColorResource(R.color.lt_divider_gray)))
            }
        }

        Logger.logTrace { "items=$items" }
        return items
    }

    override fun handleAction(action: AddonsBuyPageAction) {
        Logger.logEntered()

        when (action) {
            is AddonsBuyPageAction.LoadPage -> {
                // A LoadPage for any other page is logged and ignored, and leaves any earlier load
                // job running.
                if (action.page != AddonsPage) {
                    Logger.logUnexpected { "unexpected action=$action" }
                    return
                }
                Logger.logTrace { "loading add-ons page" }
                // Only one subscription to products and cart is kept alive at a time.
                loadJob?.cancel()
                // combine waits until both flows have emitted once, then runs again on every new
                // value from either, so each cart change rebuilds the whole list and the cart
                // icon.
                loadJob = combine(
                    addonProductRepository.fetchProducts(),
                    addonProductRepository.cartFlow()
                ) { productSectionsApiState, cartApiState ->
                    Logger.logTrace { "productSectionsApiState=$productSectionsApiState, cartApiState=$cartApiState" }
                    // The branch is chosen by the merged state, but the Success branch reads the
                    // models from the two separate states.
                    when (val combinedState = merge(listOf(productSectionsApiState, cartApiState))) {
                        is ApiState.Loading -> {
                            Logger.logTrace { "Loading" }
                            stateCallback.state = AddonsBuyPageState.SetScreenState(EmptyScreenState)
                        }
                        is ApiState.Success -> {
                            Logger.logTrace { "Success" }
                            // Suspends on every success until the tenant config flow yields a
                            // value that is not Loading; if that value has no model, the offset is
                            // null.
                            val config = tenantRepository.configFlow().first { it !is ApiState.Loading }
                            val deferredOffset = config.model?.deferredOrdersTimeOffset

                            // The loading view is hidden before the new list is sent.
                            stateCallback.state = AddonsBuyPageState.SetScreenState(HiddenScreenState)
                            stateCallback.state = AddonsBuyPageState.SetScreenState(ComponentsUpdated(buildItems(productSectionsApiState.model!!, deferredOffset)))

                            val cart = cartApiState.model!!
                            // An empty cart gives the empty-cart icon and a true flag; any line
                            // item gives the normal icon and false.
                            val icon = if (cart.lineItems.isNotEmpty()) R.drawable.ic_cart else R.drawable.ic_cart_empty
                            stateCallback.state = AddonsBuyPageState.SetCartIcon(icon, cart.lineItems.isEmpty())
                        }
                        is ApiState.Error -> {
                            Logger.logTrace { "Error" }
                            stateCallback.state = AddonsBuyPageState.SetScreenState(HiddenScreenState)
                            // The shown text is derived from the merged error's throwable.
                            val message = ErrorMessageHelper.getErrorMessage(combinedState.throwable)
                            stateCallback.state = AddonsBuyPageState.SetScreenState(ErrorScreenState(message))
                        }
                    }
                }.flowOn(dispatcher.io())
                        .launchIn(coroutineScope)
            }
            is AddonsBuyPageAction.CheckoutClicked -> {
                Logger.logTrace { "checkout clicked" }
                // The empty check uses the flag carried by the action, not a fresh read of the
                // cart.
                if (!action.cartEmpty) {
                    Logger.logTrace { "navigator.startBuyFlowAt(BuyFlowPage.CheckoutPage(BuyFlowType.AddOns($reservationId, $locationId))" }
                    val addons = BuyFlowType.AddOns(reservationId, locationId)
                    navigator.startBuyFlowAt(BuyFlowPage.CheckoutPage(addons))
                } else {
                    val errorMessage = resources.getString(R.string.no_cart_items_msg)
                    stateCallback.state = AddonsBuyPageState.SetScreenState(ErrorScreenState(errorMessage))
                }
            }
        }
    }

    init {
        Logger.logConstructed()
        // This subscription starts at construction and lasts as long as coroutineScope,
        // independent of loadJob.
        val flow = activityEventReceiver.flow()
        // Only an empty message is dropped; any other text, even whitespace, is shown as an error
        // screen.
        flow.filter { it.message.isNotEmpty() }
                .onEach {
                    Logger.logTrace { "activityEvent=$it" }
                    val error = ErrorScreenState(it.message)
                    stateCallback.state = AddonsBuyPageState.SetScreenState(error)
                }
                .launchIn(coroutineScope)
    }
}
