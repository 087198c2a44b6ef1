/*
 * Supplies the add-ons share of the composition root. addOnsHolders maps each list layout id to a
 * function that makes its holder from an inflated view. addOnsInjectors maps screen classes to
 * functions that fill their fields as they are created. AppGraph joins these maps with those of
 * the other binding functions using Kotlin's map plus, where a key found in a later map replaces
 * the earlier entry. The graph's single instances, such as the addOnsRowClicks channel and
 * accountRepository, are handed to several holders, screens and state machines, so those all share
 * them.
 */
package com.caldano.gritty

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.injection.ReservationDetailsInjector
import app.injection.screen.CheckoutFieldInjector
import app.injection.screen.CheckoutScreen
import app.ui.components.ExpandState
import app.ui.components.ProductsSectionHolder
import app.ui.components.QuantityViewHolder
import app.ui.components.SuggestedAddOnHolder
import app.ui.components.SuggestedAddOnsSectionHolder
import app.ui.components.VariantSelectionViewHolder
import checkin.LazyValue
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.reserve.ReservationDetailsActivity
import component.BaseViewHolder
import component.ComponentAdapter
import components.AddOnProductHolder
import components.CartState
import dagger.android.AndroidInjector
import events.AddonsBuyPageFragment
import events.AddonsBuyPageStateMachine
import events.ProductSelectionFragment
import events.PurchasedAddonsFragment
import events.PurchasedAddonsStateMachine

/** The holders of the reservation screen, the add-ons screens and the product choices. */
fun AppGraph.addOnsHolders(): Map<Int, (View) -> BaseViewHolder<*>> = mapOf(
    R.layout.item_add_on_product to { view -> AddOnProductHolder(view, addOnsRowClicks) },
    R.layout.item_suggested_add_on to { view -> SuggestedAddOnHolder(view, navigator) },
    R.layout.component_suggested_add_ons to { view ->
        SuggestedAddOnsSectionHolder(view, ComponentAdapter(componentFactory))
    },
    R.layout.component_variant_selection to { view ->
        VariantSelectionViewHolder(view, navigator, variantSelections, eventAnalytics)
    },
    R.layout.component_quantity to ::QuantityViewHolder,
    R.layout.product_section_list to ::ProductsSectionHolder,
)

/**
 * The reservation screen gets its fields (through its injector, and the lists'
 * parts); the add-ons screens get their state machines, made for them on their lifecycle.
 */
fun AppGraph.addOnsInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<ReservationDetailsActivity> { activity ->
        ReservationDetailsInjector.setClassDetailsEvents(activity, classDetailsEvents)
        // The same accountRepository also goes to each PurchasedAddonsStateMachine, so both read
        // one instance.
        ReservationDetailsInjector.setAccountRepository(activity, accountRepository)
        ReservationDetailsInjector.setTracker(activity, tracker)
        ReservationDetailsInjector.setNavigator(activity, navigator)
        // componentFactory is lazy in AppGraph, so the first injection to read it builds it,
        // calling every holder-map function once.
        activity.componentFactory = componentFactory
        activity.addonProductRepository = addonProductRepository
        // The same channel instance that each AddOnProductHolder receives in addOnsHolders.
        activity.addOnsRowClicks = addOnsRowClicks
    },
    injector<PurchasedAddonsFragment> { fragment ->
        fragment.componentFactory = componentFactory
        // Each injection makes a new logger for this fragment, named "PurchasedAddons".
        fragment.viewEventLogger = viewEventLogger(fragment, "PurchasedAddons")
        // A new state machine is made for each fragment instance and bound to its lifecycleScope.
        // reservationId and locationId are read from the fragment at injection time, so they must
        // already hold their values when injection runs.
        fragment.stateMachine = PurchasedAddonsStateMachine(
            fragment, fragment.lifecycleScope, accountRepository, resources, fragment.reservationId,
            fragment.locationId, navigator,
        )
    },
    injector<AddonsBuyPageFragment> { fragment ->
        fragment.componentFactory = componentFactory
        // Here locationId comes before reservationId, the reverse of PurchasedAddonsStateMachine's
        // order, so swapping them would pass each id as the other.
        fragment.stateMachine = AddonsBuyPageStateMachine(
            fragment, dispatcherProvider, fragment.lifecycleScope, addonProductRepository, resources,
            fragment.locationId, fragment.reservationId, navigator, tenantRepository, activityEvents,
        )
    },
    injector<ProductSelectionFragment> { fragment -> fragment.componentFactory = componentFactory },
    injector<CheckoutScreen> { screen ->
        screen.addonProductRepository = addonProductRepository
        // session and deviceDisplay come from the graph's single Wiring, so every checkout screen
        // shares them.
        CheckoutFieldInjector.injectSession(screen, wiring.session)
        CheckoutFieldInjector.injectAndroidInjector(screen, androidInjector)
        CheckoutFieldInjector.injectComponentFactory(screen, componentFactory)
        // Each screen gets its own LazyValue, so one CartState is made per screen, on its first
        // get.
        CheckoutFieldInjector.injectCartState(screen, LazyValue { CartState() })
        CheckoutFieldInjector.injectDeviceDisplay(screen, wiring.deviceDisplay)
        // get() runs here, so the pricing state is made during injection rather than deferred like
        // the cart and payment values.
        CheckoutFieldInjector.injectState(screen, pricingScreenFactory(screen).get())
        // The payment section starts as COLLAPSED, made on the first get.
        CheckoutFieldInjector.injectPaymentState(screen, LazyValue { ExpandState.COLLAPSED })
    },
)
