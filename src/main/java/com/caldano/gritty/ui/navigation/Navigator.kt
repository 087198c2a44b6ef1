/*
 * Tracks the activity in front through the application's lifecycle callbacks and navigates from
 * it: it starts activities with a destination extra, replaces the fragment container with a
 * back-stack entry, and opens URLs. A call that needs the front activity does nothing while none
 * is known. Started activities read their destination back through destination.
 */
package com.caldano.gritty.ui.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.injection.screen.CheckoutScreen
import buyflow.BuyFlowPage
import com.caldano.focusfunctionalfit.R
import logging.Logger
import settings.ThemePersistence

/**
 * Moves between the app's screens from wherever the app is: it follows the activity in front
 * and starts activities, swaps fragments and opens links from it.
 */
class Navigator(application: Application) {
    /**
     * Written only by the lifecycle callbacks below and cleared when the activity it holds is
     * destroyed, so it never refers to a destroyed activity.
     */
    private var current: Activity? = null

    init {
        Logger.created()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Set on creation as well as on resume, so an activity can navigate from its own
            // onCreate before its first resume.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                current = activity
            }

            // Resume makes an activity current again when it returns to the front after the one
            // above it is destroyed.
            override fun onActivityResumed(activity: Activity) {
                current = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The identity check keeps a newer front activity: with A resumed, then B created,
                // destroying A leaves B current.
                if (current === activity) current = null
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }

    /** Opens the route's screen with its argument. */
    fun navigate(route: Route) {
        Logger.enter { "route=$route" }
        navigateTo(route.screen, route.argument)
    }

    /** Starts [screen], opening at [destination] (read back with [destination]). */
    fun navigateTo(screen: Class<out Activity>, destination: String) {
        Logger.enter { "screen=${screen.simpleName}, destination=$destination" }
        // With no front activity the call is dropped without any error.
        val activity = current ?: return
        activity.startActivity(Intent(activity, screen).putExtra(EXTRA_DESTINATION, destination))
    }

    /** Shows [fragment] in place of the front screen's content; back returns to it. */
    fun navigateTo(fragment: Fragment) {
        Logger.enter { "fragment=${fragment.javaClass.simpleName}" }
        // Only a FragmentActivity has a fragment manager. The replace needs the activity's layout
        // to contain fragment_container, and a commit without that view fails when the transaction
        // runs.
        val activity = current as? FragmentActivity ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Starts the buy flow at [page]: the checkout opens on the member's cart. */
    fun startBuyFlowAt(page: BuyFlowPage) {
        Logger.enter { "page=$page" }
        // The checkout page opens as a fragment over the front activity's content, through
        // navigateTo(fragment), so back returns there.
        when (page) {
            is BuyFlowPage.CheckoutPage -> navigateTo(CheckoutScreen())
        }
    }

    /** Opens [url] in the browser. */
    fun openUrl(url: String) {
        Logger.enter { "url=$url" }
        current?.let { open(it, url) }
    }

    /** Opens the brand's own page at [url]. */
    fun openInternalAd(url: String, context: Context, themePersistence: ThemePersistence) {
        Logger.enter { "url=$url" }
        // Opens from the context the caller supplies, so unlike openUrl it does not depend on a
        // front activity being known.
        open(context, url)
    }

    private fun open(context: Context, url: String) {
        // If no installed app can handle the view intent for the URL, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /**
         * The extra key shared by navigateTo and destination.
         */
        const val EXTRA_DESTINATION = "navigator_destination"

        /** The destination (or route argument) [activity] was opened with. */
        fun destination(activity: Activity): String? = activity.intent.getStringExtra(EXTRA_DESTINATION)
    }
}
