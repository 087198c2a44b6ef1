/*
 * Drives the account screens under Robolectric against the StubApi rule. Each test opens a screen,
 * clicks into it, waits for stub data to render, and then checks visible text, spans, preferences,
 * or events recorded from the graph's channels. Helpers find shown views by text prefix and
 * collect channel output through an unconfined coroutine.
 */
package com.caldano.gritty

import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.checkin.ClassDetailsComponent
import app.checkin.PillSpan
import app.injection.ViewMoreType
import app.ui.components.ExpandState
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.AccountActivity
import com.caldano.gritty.ui.navigation.HomeActivity
import helpers.PreferenceHelper
import injectors.PlaceSelectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account screens, from the account menu, against the stub API; their rows' taps on the graph's channels. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val api = StubApi()

    /**
     * The graph is read from the application on each access, so it is the one the test's
     * activities use.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as GrittyApplication).graph

    @Test
    @Config(qualifiers = "h1200dp")
    fun passesLinkOpensThePassesAndTheCardsWithTheDefaultOnePilled() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The click waits for a listener, because clicking an unwired container would start
        // nothing.
        waitUntil { home.findViewById<View>(R.id.passes_container)?.hasOnClickListeners() == true }
        home.findViewById<View>(R.id.passes_container).performClick()
        // Robolectric only records started activities, so the recorded intent is used to build
        // AccountActivity by hand.
        val intent = shadowOf(home).nextStartedActivity
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get().window.decorView
        waitUntil { account.texts().any { it.startsWith("Visa") } }
        assertTrue(account.texts().containsAll(listOf("Drop-in Class", "10-Class Pack", "Expires 08/27")))
        // Only the Visa label carries a PillSpan, which marks the default card.
        assertEquals(1, pills(account.find("Visa")))
        assertEquals(0, pills(account.find("Mastercard")))
    }

    @Test
    fun aboutShowsTheBrandAndItsCookieSettingsSendTheToggleAndStoreTheSwitch() {
        val screen = open(R.id.account_about)
        waitUntil { screen.texts().contains("Focus Functional Fit") && "Developer" in screen.texts() }
        screen.findViewById<View>(R.id.text_app_cookie_settings).performClick()
        waitUntil { "Always active" in screen.texts() }
        // Recording starts before the taps so that both toggles are captured: the first tap
        // expands and the second collapses.
        val toggles = graph.expandStateEvents.record()
        val arrow = screen.findViewById<View>(R.id.strictly_necessary_arrow_icon)
        arrow.performClick()
        arrow.performClick()
        assertEquals(listOf(ExpandState.EXPANDED, ExpandState.COLLAPSED), toggles)
        (screen.find("Performance cookies") as View).performClick()
        // The switches are read back through a fresh PreferenceHelper under the keys SwitchSetting
        // declares for the two kinds of cookie.
        val prefs = PreferenceHelper(RuntimeEnvironment.getApplication()).preferences()
        assertTrue(prefs.getBoolean("cookies_performance", false))
        assertTrue(!prefs.getBoolean("cookies_targeting", false))
    }

    @Test
    fun filterRowsSendTheirPlaceAndViewAllEvents() {
        val screen = open(R.id.account_filters)
        waitUntil { "Downtown Studio" in screen.texts() }
        assertTrue("Instructors (2)" in screen.texts())
        val places = graph.placeSelectionEvents.record()
        val viewMore = graph.viewMoreEvents.record()
        (screen.find("All studios").parent as View).performClick()
        (screen.find("Downtown Studio").parent as View).performClick()
        screen.findViewById<View>(R.id.label_view_all).performClick()
        assertEquals(listOf(PlaceSelectionEvent.ExclusiveDeselectedId("all"), PlaceSelectionEvent.SelectedId("l1")), places)
        assertEquals(listOf(ViewMoreType.INSTRUCTOR), viewMore)
    }

    @Test
    fun studiosShowHowToReachEach() {
        val screen = open(R.id.account_studios)
        waitUntil { "Riverside Studio" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("12 Main Street", "downtown@example.com", "555-0100", "4 River Road")))
        // Exactly one text contains "@", so only one of the listed studios shows an email.
        assertEquals(1, screen.texts().count { it.contains("@") })
    }

    @Test
    fun giftCardMarksWhatIsMissingThenGoesOnToPayment() {
        val screen = open(R.id.account_gift_card)
        waitUntil { screen.findViewById<View>(R.id.edit_text_recipient_name) != null }
        val go = screen.findViewById<View>(R.id.gift_card_continue)
        waitUntil { go.hasOnClickListeners() }
        // The first tap with empty fields marks the name. The second, with an address lacking a
        // dotted domain, clears the name error and marks the email. The third, with a full
        // address, goes on to Passes.
        go.performClick()
        val name = screen.findViewById<EditText>(R.id.edit_text_recipient_name)
        val email = screen.findViewById<EditText>(R.id.edit_text_recipient_email)
        assertNotNull(name.error)
        name.setText("Ann")
        email.setText("ann@example")
        go.performClick()
        assertNull(name.error)
        assertNotNull(email.error)
        email.setText("ann@example.com")
        go.performClick()
        waitUntil { "Passes" in screen.texts() }
    }

    /** The account screen the menu row [row] opens. */
    private fun open(row: Int): View {
        val screen = Robolectric.buildActivity(AccountActivity::class.java).setup().get().window.decorView
        screen.findViewById<View>(row).performClick()
        waitUntil { screen.findViewById<View>(row) == null }
        return screen
    }

    private fun pills(label: TextView) = (label.text as Spanned).getSpans(0, label.length(), PillSpan::class.java).size

    /** Records what is sent on the channel from now on. */
    private fun <T> ClassDetailsComponent<T>.record(): List<T> = mutableListOf<T>().also { sent ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow().collect { sent += it } }
    }
}

/** The shown text view whose text starts with [text]. */
private fun View.find(text: String): TextView = when {
    // A depth-first search where only shown text views match. A subtree without a match throws,
    // and runCatching turns that into null so the search moves on to the next child.
    this is TextView && this.text.startsWith(text) && isShown -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { runCatching { getChildAt(it).find(text) }.getOrNull() }
    else -> null
} ?: throw AssertionError("no text $text")
