/*
 * Binds a HomeHeaderState to the home header: a themed logo and background colour, a welcome line,
 * the passes caption and label, and the completed class count. Theme values come from
 * themePersistence on every bind, not from the state. bind then installs click listeners that lead
 * to onPassesClick or onClassesCompletedClick, which log analytics and navigate through navigator.
 */
package app.ui.components

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventAnalytics
import app.analytics.EventAnalyticsEvent
import analytics.ScreenName
import app.checkin.dp
import logging.Logger
import db.MixpanelApiWrapper
import db.PicassoWrapper
import settings.ThemePersistence
import items.HomeHeaderState
import component.BaseViewHolder
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.navigation.AccountActivity
import com.caldano.gritty.ui.navigation.ClassesCompletedActivity
import com.caldano.gritty.ui.navigation.Navigator

class HomeHeaderHolder(
    view: View,
    private val navigator: Navigator,
    private val eventAnalytics: EventAnalytics,
    private val themePersistence: ThemePersistence,
    private val picassoWrapper: PicassoWrapper,
    private val mixpanelAPIWrapper: MixpanelApiWrapper
) : BaseViewHolder<HomeHeaderState>(view) {
    init {
        Logger.logCreate()
    }

    /**
     * Each view is looked up once, on first access inside bind, so the inflated layout must
     * contain all of these ids.
     */
    private val headerPadding: View by lazy { view.findViewById(R.id.home_header_padding) }
    private val headerBackground: FrameLayout by lazy { view.findViewById(R.id.primary_background) }
    private val classesContainer: ConstraintLayout by lazy { view.findViewById(R.id.classes_container) }
    private val passesContainer: ConstraintLayout by lazy { view.findViewById(R.id.passes_container) }
    private val captionView: TextView by lazy { view.findViewById(R.id.text_view_your_passes_caption) }
    private val labelView: TextView by lazy { view.findViewById(R.id.text_view_your_passes_label) }
    private val viewAllLink: TextView by lazy { view.findViewById(R.id.label_view_all_link) }
    private val welcomeView: TextView by lazy { view.findViewById(R.id.text_view_welcome) }
    private val classCountView: TextView by lazy { view.findViewById(R.id.text_view_classes_attended_count) }
    private val resources: Resources by lazy { view.resources }
    private val markImage: ImageView by lazy { view.findViewById(R.id.image_view_header_logo) }

    /**
     * Records the tap, then opens AccountActivity with a string extra for payment options. The
     * clicked view is not used.
     */
    private fun onPassesClick(view: View) {
        Logger.logTrace { "passesContainer clicked" }
        eventAnalytics.track(EventAnalyticsEvent.HOME_PASSES_AVAILABLE_TAPPED)
        Logger.logTrace { "navigating to AccountActivity" }
        navigator.navigateTo(AccountActivity::class.java, "AccountActivity_PAYMENT_OPTIONS")
    }

    private fun onClassesCompletedClick(view: View) {
        Logger.logTrace { "classesContainer clicked" }
        // Only this handler also reports a screen view through mixpanelAPIWrapper, before the tap
        // event.
        mixpanelAPIWrapper.trackScreen(ScreenName.STATS_VIEW_PAGE)
        eventAnalytics.track(EventAnalyticsEvent.HOME_CLASSES_COMPLETED_TAPPED)
        Logger.logTrace { "navigating to ClassesCompletedActivity" }
        navigator.navigateTo(ClassesCompletedActivity::class.java, "ClassesCompletedActivity_CLASSES_TAKEN")
    }

    override fun bind(previous: HomeHeaderState?, current: HomeHeaderState) {
        Logger.logEnter()
        // A null or blank logo URL sets the image to GONE, so no space is kept for it.
        if(themePersistence.lightMarkUrl().orEmpty().isNotBlank())
        {
            Logger.logTrace { "picassoWrapper.load(themePersistence.lightMarkUrl=${themePersistence.lightMarkUrl()})" }
            markImage.visibility = View.VISIBLE
            // The URL is read again and asserted non-null, which relies on lightMarkUrl()
            // returning the value checked above. Each ?. step skips the rest of the chain if the
            // previous call returns null. The image fits inside a 70.dp square and is only ever
            // scaled down.
            picassoWrapper.load(themePersistence.lightMarkUrl()!!)
                ?.resize(70.dp, 70.dp)
                ?.centerInside()
                ?.onlyScaleDown()
                ?.into(markImage)
        }
            else
        {
            markImage.visibility = View.GONE
        }
        headerPadding.setBackgroundColor(themePersistence.backgroundColor())
        headerBackground.setBackgroundColor(themePersistence.backgroundColor())

        // A missing name becomes an empty string of length 0, which selects the short welcome
        // message.
        val userName = current.userName ?: ""

        // Bind passes
        captionView.text = current.passesItem.caption
        labelView.text = current.passesItem.label

        // Names of 8 or more characters use welcome_back_long_msg. A 9-character name takes the
        // long string and a 7-character name the short one; both strings format the name in.
        with(userName.length){
            welcomeView.text =
                if (this >= 8)
                    resources.getString(R.string.welcome_back_long_msg, userName)
                else
                    resources.getString(R.string.welcome_back_msg, userName)

        }

        classCountView.text = current.classCount.toString()

        // Set click listeners
        classesContainer.setOnClickListener(null)

        // The passes listener is set on every bind. Clearing it for NoPassesItem stops a view that
        // was last bound to PassesAvailableItem from still opening the account screen.
        when (current.passesItem) {
            is HomeHeaderState.PassesState.PassesItem.NoPassesItem -> {
                passesContainer.setOnClickListener(null)
            }

            is HomeHeaderState.PassesState.PassesItem.PassesAvailableItem -> {
                passesContainer.setOnClickListener { onPassesClick(it) }
            }
        }

        Logger.logTrace { "current=$current" }
        classesContainer.setOnClickListener { onClassesCompletedClick(it) }
        // The link appears under the same condition that makes passesContainer clickable.
        viewAllLink.visibility =
            if (current.passesItem is HomeHeaderState.PassesState.PassesItem.PassesAvailableItem) View.VISIBLE else View.GONE
    }
}
