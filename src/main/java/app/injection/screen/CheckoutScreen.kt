/*
 * Shows the member's cart on the checkout screen and keeps it current as the data changes. Once
 * the view exists, the product sections and the cart from the add-on repository are combined into
 * one stream, and every value from either one re-renders the screen through show. show merges the
 * two API states into one and uses its type to pick what is shown: the loading view, the cart
 * lines or an error message. cartLines matches each line item's product id against the products of
 * all sections to find a name.
 */
package app.injection.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import apistate.merge
import app.checkin.DeviceDisplay
import app.checkin.setVisibleIf
import app.ui.components.ComponentFactory
import app.ui.components.ExpandState
import base.BaseFragment
import checkin.LazyValue
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Cart
import com.caldano.gritty.repository.models.ProductSection
import components.CartState
import dagger.android.DispatchingAndroidInjector
import helpers.ErrorMessageHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import repositories.AddonProductRepository
import screens.TitledScreen
import session.Session

/**
 * The checkout of the buy flow: it lists what the member's cart holds (quantity and product).
 * Paying goes through a billing service outside this app.
 */
class CheckoutScreen : BaseFragment(), TitledScreen {
    /**
     * Assigned from outside before onViewCreated runs; reading a lateinit property before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var addonProductRepository: AddonProductRepository
    lateinit var session: Session
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var componentFactory: ComponentFactory
    lateinit var cartState: LazyValue<CartState>
    lateinit var deviceDisplay: DeviceDisplay
    lateinit var state: PricingScreen
    lateinit var paymentState: LazyValue<ExpandState>

    override val isTopLevel = false

    override val titleRes: Int = R.string.checkout

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.checkout_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        // combine emits only after both flows have emitted once, then again on every new value
        // from either, paired with the latest of the other; collecting in the view lifecycle scope
        // stops rendering when the view is destroyed.
        combine(addonProductRepository.fetchProducts(), addonProductRepository.cartFlow()) { products, cart ->
            products to cart
        }.onEach { (products, cart) -> show(view, products, cart) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun show(view: View, products: ApiState<List<ProductSection>>, cart: ApiState<Cart>) {
        Logger.enter()
        val state = merge(listOf(products, cart))
        // The loading view is visible only while the merged state is Loading; the lines text keeps
        // its last value then.
        view.findViewById<View>(R.id.checkout_loading).setVisibleIf(state is ApiState.Loading)
        val lines = view.findViewById<TextView>(R.id.checkout_cart_lines)
        // Relies on both models being present whenever the merged state is Success; a null model
        // makes !! throw NullPointerException.
        if (state is ApiState.Success) lines.text = cartLines(products.model!!, cart.model!!)
        if (state is ApiState.Error) lines.text = ErrorMessageHelper.getErrorMessage(state.throwable)
    }

    /** A line per line item of [cart], naming its product from [sections]. */
    private fun cartLines(sections: List<ProductSection>, cart: Cart): String {
        Logger.enter()
        // associate keeps the last name for a duplicate id; if two sections both list "p1", the
        // later section's name wins.
        val names = sections.flatMap { it.products }.associate { it.id to it.name }
        return cart.lineItems.joinToString("\n") {
            // With quantity 2 and productId "p1" mapped to "Towel", the line is formatted from 2
            // and "Towel"; an unknown id is shown as the raw id, and an empty cart yields an empty
            // string.
            getString(R.string.order_line, it.quantity, names[it.productId] ?: it.productId)
        }
    }
}
