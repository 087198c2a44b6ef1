package com.caldano.gritty

import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherStartsWithTheAppsLayoutAndName() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals("Focus Functional Fit", activity.getString(R.string.app_name))
        assert(activity.findViewById<android.view.View>(R.id.home_container) != null)
    }
}
