/*
 * The fragment renders what the state machine publishes through the state property and sends it
 * actions: a page load on every resume and a checkout request carrying the last known cart
 * emptiness. Screen states toggle the loading view and message, or replace the list through a
 * ComponentAdapter; cart states swap the icon and update cartEmpty. componentFactory and
 * stateMachine must be assigned before the view is created, and arguments must come from
 * newInstance.
 */
package events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.checkin.AddonsPage
import app.checkin.ComponentsUpdated
import app.checkin.EmptyScreenState
import app.checkin.ErrorScreenState
import app.checkin.HiddenScreenState
import app.checkin.InitialScreenState
import app.checkin.StateCallback
import app.checkin.setVisibleIf
import app.checkin.showMessage
import app.ui.components.ComponentFactory
import base.BaseFragment
import com.caldano.focusfunctionalfit.R
import component.ComponentAdapter
import db.withArgs
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import logging.Logger
import screens.TitledScreen

/**
 * The page where add-on products are bought for one reservation: it shows the states of its
 * [AddonsBuyPageStateMachine] (loading, the products, errors) and the cart icon, loads the page
 * each time it is shown and asks for the checkout from its button.
 */
class AddonsBuyPageFragment : BaseFragment(), StateCallback<AddonsBuyPageState>, TitledScreen {
    /**
     * Needed by the first use of adapter, in onViewCreated; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentFactory: ComponentFactory

    lateinit var stateMachine: AddonsBuyPageStateMachine

    /**
     * Throws if the fragment was built without newInstance, as the argument is then missing.
     */
    val reservationId: String by lazy { requireArguments().getString(RESERVATION_ID_KEY)!! }

    val locationId: String by lazy { requireArguments().getString(LOCATION_ID_KEY)!! }

    override val isTopLevel = false

    override val titleRes: Int = R.string.add_ons

    /**
     * Created once per fragment, so a recreated view reuses the same adapter and its list.
     */
    private val adapter by lazy { ComponentAdapter(componentFactory) }

    /** As the last cart icon state said; empty until the cart is loaded. */
    private var cartEmpty = true

    /** States may come from any thread: each is shown on the main thread, while the view exists. */
    override var state: AddonsBuyPageState by Delegates.observable(
        AddonsBuyPageState.SetScreenState(InitialScreenState),
    ) { _, _, newState ->
        lifecycleScope.launch { view?.let { show(it, newState) } }
    }

    /**
     * Inflates without attaching; the container adds the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_addons_buy_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.buy_page_list).adapter = adapter
        view.findViewById<View>(R.id.buy_page_checkout).setOnClickListener {
            Logger.event { "checkout clicked" }
            // Until the first SetCartIcon arrives, cartEmpty is true and is sent as such.
            stateMachine.handleAction(AddonsBuyPageAction.CheckoutClicked(cartEmpty))
        }
    }

    override fun onResume() {
        Logger.enter()
        super.onResume()
        // Runs on every resume, so the page reloads each time the fragment returns to the front.
        stateMachine.handleAction(AddonsBuyPageAction.LoadPage(AddonsPage))
    }

    /**
     * Runs on the main thread, called from the state observer.
     */
    private fun show(view: View, state: AddonsBuyPageState) {
        Logger.trace { "state=$state" }
        when (state) {
            is AddonsBuyPageState.SetScreenState -> when (val screenState = state.screenState) {
                is EmptyScreenState -> view.findViewById<View>(R.id.buy_page_loading).setVisibleIf(true)
                is HiddenScreenState -> view.findViewById<View>(R.id.buy_page_loading).setVisibleIf(false)
                is ComponentsUpdated -> {
                    // Hiding the message first clears an earlier error once items arrive.
                    view.findViewById<View>(R.id.buy_page_message).setVisibleIf(false)
                    adapter.setComponents(screenState.components)
                }
                is ErrorScreenState -> view.findViewById<TextView>(R.id.buy_page_message).showMessage(screenState.message)
                else -> Logger.logUnexpected { "unexpected screenState=$screenState" }
            }
            is AddonsBuyPageState.SetCartIcon -> {
                // Remembered for the next checkout tap.
                cartEmpty = state.cartEmpty
                view.findViewById<ImageView>(R.id.buy_page_cart).setImageResource(state.icon)
            }
        }
    }

    companion object {
        /**
         * Keys carry the class name so they cannot clash with other arguments in the bundle.
         */
        private const val RESERVATION_ID_KEY = "RESERVATION_ID_KEY+AddonsBuyPageFragment"
        private const val LOCATION_ID_KEY = "LOCATION_ID_KEY+AddonsBuyPageFragment"

        /**
         * The only shown way to supply both arguments the lazy properties read.
         */
        fun newInstance(reservationId: String, locationId: String): AddonsBuyPageFragment {
            Logger.enter { "reservationId=$reservationId, locationId=$locationId" }
            return AddonsBuyPageFragment().withArgs(RESERVATION_ID_KEY to reservationId, LOCATION_ID_KEY to locationId)
        }
    }
}
