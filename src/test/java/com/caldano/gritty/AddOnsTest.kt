/*
 * Robolectric tests of the add-ons flow on the reservation details screen, run against the stub
 * API that the rule starts before each test. Each test reaches the screen in one of two ways: from
 * the home feed, or by building ReservationDetailsActivity straight from an intent that carries a
 * destination id. Data arrives from other threads, so every step polls the view tree with
 * waitUntil. The flows covered are feed to details to buy page to checkout, the purchased list and
 * its back stack, the error and empty-cart messages, and the variant pick list that answers
 * through the app graph's variant channel.
 */
package com.caldano.gritty

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.components.VariantSelectionComponent
import app.ui.components.VariantSelectionComponent.SelectionState
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Product
import com.caldano.gritty.ui.navigation.HomeActivity
import com.caldano.gritty.ui.navigation.Navigator
import com.caldano.gritty.ui.reserve.ReservationDetailsActivity
import component.BaseViewHolder
import events.AddonsBuyPageFragment
import events.PurchasedAddonsFragment
import events.UiEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import variants.VariantSelectionEvent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class AddOnsTest {
    @get:Rule
    val api = StubApi()

    /**
     * Read on each access, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrittyApplication

    /** The shown view whose text is [text]. */
    private fun View.withText(text: String): View? = when {
        visibility != View.VISIBLE -> null
        this is TextView -> takeIf { it.text.toString() == text }
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen has begun loading
     * when this returns.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ReservationDetailsActivity::class.java, intent).setup().get()

    private fun open(id: String) =
        open(Intent(app, ReservationDetailsActivity::class.java).putExtra(Navigator.EXTRA_DESTINATION, id))

    @Test
    fun feedOpensTheReservationWhoseSuggestedAddOnLeadsToTheBuyPageAndCheckout() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.window.decorView.withText("Details") != null }
        home.window.decorView.withText("Details")!!.performClick()
        // The home screen only records the intent. Peeking leaves it queued; nextStartedActivity
        // below takes it, and the test starts the details screen from it by hand.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val screen = open(shadowOf(home).nextStartedActivity)
        val root = screen.window.decorView
        waitUntil { root.texts().contains("Protein Shake") }
        assertTrue(root.texts().containsAll(listOf("You're booked!", "Ride 45", "Add-ons (3)", "View order details")))

        (root.withText("Protein Shake")!!.parent as View).performClick()
        waitUntil { root.texts().contains("Drinks") }
        assertTrue(root.texts().containsAll(listOf("Add-ons are charged and prepared 2 hours before your class.", "Water Bottle")))
        val cart = screen.findViewById<ImageView>(R.id.buy_page_cart)
        // createdFromResId tells which drawable resource the cart image was loaded from.
        assertEquals(R.drawable.ic_cart, shadowOf(cart.drawable).createdFromResId)

        screen.findViewById<View>(R.id.buy_page_checkout).performClick()
        // Checkout lists each cart line as count × name, here one shake.
        waitUntil { root.texts().contains("1 × Protein Shake") }
        assertEquals("Checkout", screen.title)
    }

    @Test
    fun addOnsRowListsWhatWasBoughtAndBuyAnotherOpensTheBuyPage() {
        val screen = open("1001")
        val root = screen.window.decorView
        waitUntil { root.withText("Add-ons (3)") != null }
        root.withText("Add-ons (3)")!!.performClick()
        waitUntil { root.texts().contains("1 × Towel") }
        assertTrue(root.texts().containsAll(listOf("Add-ons (3)", "2 × Water Bottle")))

        // Taken before the buy page replaces it in the container, so the test still holds the list
        // once it sits in the back stack.
        val purchased = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as PurchasedAddonsFragment
        root.withText("Buy another add-on")!!.performClick()
        waitUntil { root.texts().contains("Drinks") }
        // A state that comes while the list waits in the back stack is dropped; back loads the list again.
        failOnCrash { purchased.state = UiEvent.AddonsCountUpdated(4) }
        screen.supportFragmentManager.popBackStack()
        waitUntil { root.texts().contains("1 × Towel") }
    }

    @Test
    fun buyPageShowsTheErrorAndRefusesCheckoutOfAnEmptyCart() {
        // Stopped before the screen opens, so every request the screen makes fails and the details
        // screen shows the unreachable-server text.
        api.server.stop()
        val screen = open("1001")
        val unreachable = app.getString(R.string.ex_could_not_reach_the_server)
        waitUntil { screen.window.decorView.texts().contains(unreachable) }
        // Opened through the app's navigator, since the failed screen offers no way in; the buy
        // page must then show the same error.
        app.graph.navigator.navigateTo(AddonsBuyPageFragment.newInstance("1001", "l1"))
        val message = { screen.findViewById<TextView>(R.id.buy_page_message)?.text.toString() }
        waitUntil { message() == unreachable }
        // Nothing was added to the cart, so checkout replaces the error with the empty-cart
        // message.
        screen.findViewById<View>(R.id.buy_page_checkout).performClick()
        waitUntil { message() == "Your cart is empty: add a product first." }
    }

    @Test
    fun variantPickListReturnsThePickToTheVariantChannel() = runBlocking {
        val screen = open("1002")
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // waiting on the flow before the click below. A plain async inside runBlocking would first
        // run only when the test suspends at await.
        val picked = async(start = CoroutineStart.UNDISPATCHED) { app.graph.variantSelections.flow().first() }
        @Suppress("UNCHECKED_CAST")
        val holder = app.graph.componentFactory.create(screen.findViewById(R.id.reservation_details_list),
            R.layout.component_variant_selection) as BaseViewHolder<VariantSelectionComponent>
        val product = Product("p9", "Tee", "20.00")
        // An empty selection map means nothing is picked yet, so the row shows its title and the
        // "Choose one" placeholder.
        holder.bind(null, VariantSelectionComponent("Size", SelectionState(emptyMap()), listOf("S", "M"), product))
        assertEquals(listOf("Size", "Choose one"), holder.itemView.texts())
        holder.itemView.performClick()
        val root = screen.window.decorView
        waitUntil { root.withText("M") != null }
        assertTrue(root.texts().contains("Choose Size of Tee"))
        root.withText("M")!!.performClick()
        // Picking M sends the option's title together with the picked value.
        assertEquals(VariantSelectionEvent("Size", "M"), picked.await())
        // The pick list closes once the pick is made.
        waitUntil { root.withText("M") == null }
    }
}
