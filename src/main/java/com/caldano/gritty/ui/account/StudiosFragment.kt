/*
 * Lists the studios from a single locations request, with one contact row per studio. showLoaded
 * draws the rows, and a failure's text goes to the list's message view; the layout is the same
 * list layout the filters use.
 */
package com.caldano.gritty.ui.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.checkin.showMessage
import app.ui.components.ComponentFactory
import app.ui.components.StudioContactComponent
import com.caldano.focusfunctionalfit.R
import logging.Logger
import repository.ClassRepository

/** The brand's studios and how to reach each. */
class StudiosFragment : Fragment(R.layout.fragment_list) {
    lateinit var classRepository: ClassRepository
    lateinit var componentFactory: ComponentFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        // Only one request feeds this list, so the repository flow is passed straight through
        // without both.
        showLoaded(
            view.findViewById(R.id.list_recycler), view.findViewById(R.id.list_loading), componentFactory,
            classRepository.getLocations(), view.findViewById<TextView>(R.id.list_message)::showMessage,
        ) { locations -> locations.map(::StudioContactComponent) }
    }
}
