/*
 * Checks, under Robolectric, the small pieces the screens rely on. These are which changes make a
 * list row count as changed, the colour the pill span draws its text in, and that a click helper
 * hides the keyboard of the window the button ends up in. They also include the messages that view
 * bindings throw when a required view is missing. A shadow of the input method manager records the
 * window token passed to it, so the keyboard test can compare it with the activity's.
 */
package com.caldano.gritty

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.checkin.PillSpan
import app.checkin.hideKeyboardOnClick
import app.ui.bindings.AboutFragmentBinding
import app.ui.bindings.PaymentMethodsFragmentBinding
import app.ui.components.CreditCardComponent
import app.ui.components.PaymentOptionComponent
import app.ui.components.SwitchSettingComponent
import com.caldano.gritty.repository.models.CreditCard
import com.caldano.gritty.repository.models.PaymentOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import settings.SwitchSetting

/** The rules the list rows, the pill and the bindings rest on. */
@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rowsAreRedrawnOnlyWhenWhatTheyShowChanges() {
        val card = CreditCardComponent(CreditCard("cc1", "Visa", "4242", "08/27"), isSelected = true)
        // Only whether the card is the default changes here, and that does not count as new
        // content; the selection flag does count.
        assertTrue(card.isContentSame(card.copy(creditCard = card.creditCard.copy(isDefault = true))))
        assertFalse(card.isContentSame(card.copy(isSelected = false)))
        // Comparing with an object of another type, here the bare id, gives false.
        assertFalse(card.isContentSame("cc1"))
        val option = PaymentOptionComponent(PaymentOption("po1", "Drop-in", null), isSelected = false)
        // For payment options the description is part of the content, so changing it from null
        // gives a different row.
        assertFalse(option.isContentSame(option.copy(paymentOption = option.paymentOption.copy(description = "One"))))
        val switch = SwitchSettingComponent(SwitchSetting.PerformanceCookies, "Performance")
        // A switch row's id is the class name of its setting, so each setting keeps one stable id.
        assertEquals(SwitchSetting.PerformanceCookies.javaClass.name, switch.id)
        assertFalse(switch.isContentSame(switch.copy(label = "Other")))
    }

    @Test
    fun pillTextIsBlackOnABrandColourOtherThanBlack() {
        val paint = Paint()
        // The span draws "Default" from index 0 to 7, the whole word, at x 0 with top 0, baseline
        // 15 and bottom 20, on an 80 by 20 bitmap. The span leaves its text colour on the passed
        // paint, so paint.color read afterwards shows what the text was drawn in.
        PillSpan(context).draw(Canvas(Bitmap.createBitmap(80, 20, Bitmap.Config.ARGB_8888)), "Default", 0, 7, 0f, 0, 15, 20, paint)
        assertEquals(Color.BLACK, paint.color)
    }

    @Test
    @Config(shadows = [WindowRecordingInputMethodManager::class])
    fun aButtonSetUpBeforeItsWindowHidesTheKeyboardOfThatWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = View(activity)
        var continued = false
        // The listener is set while the button has no window yet, and setContentView attaches it
        // afterwards. The token must therefore be looked up on click for the recorded one to equal
        // the activity's.
        button.hideKeyboardOnClick { continued = true }
        activity.setContentView(button)
        button.performClick()
        assertTrue(continued)
        assertEquals(activity.window.decorView.windowToken, WindowRecordingInputMethodManager.hiddenFrom)
    }

    @Test
    fun bindingsNameTheFirstMissingView() {
        // An empty layout has none of the required views, so bind throws at the first one it looks
        // up, and the message names that id.
        val about = runCatching { AboutFragmentBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.caldano.focusfunctionalfit:id/account_scroll_view", about?.message)
        val payment = runCatching { PaymentMethodsFragmentBinding.bind(CoordinatorLayout(context)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.caldano.focusfunctionalfit:id/button_add_card", payment?.message)
    }
}

/** Keeps the window that the keyboard was last hidden from. */
@Implements(InputMethodManager::class)
class WindowRecordingInputMethodManager : ShadowInputMethodManager() {
    /**
     * Records the token, then keeps the stock shadow's behaviour and result.
     */
    @Implementation
    override fun hideSoftInputFromWindow(windowToken: IBinder?, flags: Int): Boolean {
        hiddenFrom = windowToken
        return super.hideSoftInputFromWindow(windowToken, flags)
    }

    companion object {
        /**
         * Kept in the companion, so the test can read it without a handle on the shadow instance
         * the manager was given.
         */
        var hiddenFrom: IBinder? = null
    }
}
