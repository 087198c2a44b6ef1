/*
 * Builds the schedule filter list from two requests loaded together: both joins the studios and
 * the instructors, and showLoaded draws the rows once both succeed, or puts the error text in the
 * list's message view. The rows always start with a studios subtitle and the checked every-studio
 * choice. Then come one unchecked row per studio and a view-more row counting the instructors.
 */
package com.caldano.gritty.ui.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.checkin.showMessage
import app.injection.ViewMoreType
import app.ui.components.CheckablePlaceComponent
import app.ui.components.ComponentFactory
import app.ui.components.ExclusivePlaceComponent
import app.ui.components.ViewMoreComponent
import com.caldano.focusfunctionalfit.R
import components.SubtitleItem
import logging.Logger
import repository.ClassRepository

/**
 * The schedule's filters: every studio at once, or each studio by itself, and the way to every
 * instructor. A tap is sent on the place and view-more channels.
 */
class FiltersFragment : Fragment(R.layout.fragment_list) {
    /**
     * Both fields are assigned from outside before the view is created; onViewCreated reads them,
     * and reading an unset lateinit throws.
     */
    lateinit var classRepository: ClassRepository
    lateinit var componentFactory: ComponentFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        val source = both(classRepository.getLocations(), classRepository.getInstructors())
        // With no instructors the view-more row still appears, with a count of 0 and viewing all
        // turned off. With no studios only the every-studio row sits below the subtitle.
        showLoaded(
            view.findViewById(R.id.list_recycler), view.findViewById(R.id.list_loading), componentFactory, source,
            view.findViewById<TextView>(R.id.list_message)::showMessage,
        ) { (locations, instructors) ->
            listOf(
                SubtitleItem("studios", getString(R.string.studios), padding = 12),
                ExclusivePlaceComponent(ALL_STUDIOS, getString(R.string.all_studios), isChecked = true),
            ) + locations.map { CheckablePlaceComponent(it.id, it.name, isChecked = false) } +
                ViewMoreComponent(ViewMoreType.INSTRUCTOR, instructors.size, canViewAll = instructors.isNotEmpty())
        }
    }

    companion object {
        /** The place id of the "every studio" choice. */
        const val ALL_STUDIOS = "all"
    }
}
