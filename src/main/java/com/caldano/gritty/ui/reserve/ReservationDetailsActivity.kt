/*
 * Shows one reservation, found by the id in the destination extra, from three combined requests:
 * the reservation, its orders and the add-on products. show merges their states to drive the
 * loading view, the title and the list, and keeps the last successfully shown reservation for the
 * add-ons row. Screens opened from here replace the fragment container. A back-stack listener then
 * hides or shows this screen's own content and sets the title to match what is in front.
 */
package com.caldano.gritty.ui.reserve

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import apistate.merge
import app.checkin.ClassDetailsComponent
import app.checkin.ClassDetailsEvent
import app.checkin.ReservationDetailsBuilder
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.setVisibleIf
import app.ui.components.ComponentFactory
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Order
import com.caldano.gritty.repository.models.ProductSection
import com.caldano.gritty.repository.models.Reservation
import com.caldano.gritty.ui.navigation.Navigator
import component.ComponentAdapter
import components.AddOnProductItem
import events.PurchasedAddonsFragment
import helpers.ErrorMessageHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import repositories.AddonProductRepository
import repository.AccountRepository
import screens.TitledScreen
import tracking.Tracker

/**
 * A reservation's screen, opened by [ReserveRoute] with the reservation's id: its title, its
 * add-ons section and the suggested add-ons, from the repositories. The add-ons row opens the
 * add-ons bought for it; the screens it opens take the place of its content until back.
 */
class ReservationDetailsActivity : AppCompatActivity() {
    /**
     * All these fields are assigned from outside before onCreate, which reads them; reading an
     * unset one throws.
     */
    lateinit var classDetailsEvents: StrictlyNecessaryEventSender<ClassDetailsEvent>
    lateinit var accountRepository: AccountRepository
    lateinit var tracker: Tracker
    lateinit var navigator: Navigator
    lateinit var componentFactory: ComponentFactory
    lateinit var addonProductRepository: AddonProductRepository
    lateinit var addOnsRowClicks: ClassDetailsComponent<AddOnProductItem>

    /**
     * Lazy, so the intent is read on first use, in onCreate's log call; a missing destination
     * makes the !! throw.
     */
    private val reservationId: String by lazy { Navigator.destination(this)!! }

    /** The reservation shown, once loaded. */
    private var reservation: Reservation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter { "reservationId=$reservationId" }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reservation_details)
        val adapter = ComponentAdapter(componentFactory)
        findViewById<RecyclerView>(R.id.reservation_details_list).adapter = adapter
        // The listener fires only on back-stack changes, so showFront also runs once now to cover
        // the initial state, such as a fragment restored after recreation.
        supportFragmentManager.addOnBackStackChangedListener { showFront() }
        showFront()
        val builder = ReservationDetailsBuilder(resources)
        // combine waits for a first state from all three flows, then calls show with the latest of
        // each whenever any of them emits. This collection and the row-click collection below both
        // live in lifecycleScope and stop when the activity is destroyed.
        combine(
            accountRepository.getReservation(reservationId),
            accountRepository.getReservationOrders(reservationId),
            addonProductRepository.fetchProducts(),
        ) { reservation, orders, products -> Triple(reservation, orders, products) }
            .onEach { (reservation, orders, products) -> show(builder, adapter, reservation, orders, products) }
            .launchIn(lifecycleScope)
        // The row is tapped on the screen in front: other reservation screens behind it ignore it.
        addOnsRowClicks.flow()
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .onEach { openPurchasedAddOns() }
            .launchIn(lifecycleScope)
    }

    private fun show(
        builder: ReservationDetailsBuilder,
        adapter: ComponentAdapter,
        reservation: ApiState<Reservation>,
        orders: ApiState<List<Order>>,
        products: ApiState<List<ProductSection>>,
    ) {
        Logger.enter()
        // Only the kind of the merged state is used; the models are read from the three separate
        // states.
        val state = merge(listOf(reservation, orders, products))
        findViewById<View>(R.id.reservation_details_loading).setVisibleIf(state is ApiState.Loading)
        if (state is ApiState.Error) {
            // An error puts its message in the title and leaves the list rows as they were.
            findViewById<TextView>(R.id.reservation_details_title).text = ErrorMessageHelper.getErrorMessage(state.throwable)
        }
        if (state is ApiState.Success) {
            // A merged Success is taken to mean the reservation loaded, so its model is read with
            // !!; the orders and products models go to the builder as they are.
            val shown = reservation.model!!
            // Stored so that openPurchasedAddOns opens the add-ons of the most recently shown
            // reservation.
            this.reservation = shown
            findViewById<TextView>(R.id.reservation_details_title).text = builder.reservationTitle(shown)
            findViewById<TextView>(R.id.reservation_details_class).text = shown.scheduledClass.classEntity.name
            // The list is the add-ons already bought, followed by the suggested add-ons for this
            // reservation.
            adapter.setComponents(builder.buildAddOnsItems(orders.model) + builder.buildSuggestedAddOns(shown, products.model))
        }
    }

    private fun openPurchasedAddOns() {
        Logger.event { "add-ons row tapped" }
        // A tap before the first successful load does nothing.
        val shown = reservation ?: return
        // A reservation whose class has no location passes an empty location id.
        navigator.navigateTo(PurchasedAddonsFragment.newInstance(shown.id, shown.scheduledClass.location?.id.orEmpty()))
    }

    /** The content shows while no screen it opened is in front; the title is the front screen's. */
    private fun showFront() {
        Logger.enter()
        // null means no opened screen sits over the content.
        val front = supportFragmentManager.findFragmentById(R.id.fragment_container)
        findViewById<View>(R.id.reservation_details_content).setVisibleIf(front == null)
        // A stacked screen that is not a TitledScreen gets the reservation details title, the same
        // as when no screen is stacked.
        title = getString((front as? TitledScreen)?.titleRes ?: R.string.reservation_details)
    }
}
