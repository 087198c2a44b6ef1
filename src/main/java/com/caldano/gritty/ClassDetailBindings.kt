package com.caldano.gritty

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.components.InstructorViewHolder
import app.ui.components.LiveStreamViewHolder
import app.ui.components.PrimaryClassDetailsHolder
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.ui.reserve.ClassDetailFragment
import com.caldano.gritty.ui.reserve.ClassDetailStateMachine
import component.BaseViewHolder
import dagger.android.AndroidInjector

/** The holders of the class detail list: the class's details, its instructors and its live stream. */
fun AppGraph.classDetailHolders(): Map<Int, (View) -> BaseViewHolder<*>> = mapOf(
    R.layout.component_class_details_primary to ::PrimaryClassDetailsHolder,
    R.layout.component_instructor to { view -> InstructorViewHolder(view, picassoWrapper, instructorEvents) },
    R.layout.component_live_stream to { view -> LiveStreamViewHolder(view, navigator, themePersistence) },
)

/** The class detail screen gets the list holders, its state machine (made for it, on its lifecycle) and its view event logger. */
fun AppGraph.classDetailInjectors(): Map<Class<*>, AndroidInjector.Factory<*>> = mapOf(
    injector<ClassDetailFragment> { fragment ->
        fragment.componentFactory = componentFactory
        fragment.classDetailStateMachine =
            ClassDetailStateMachine(fragment, classRepository, resources, fragment.lifecycleScope, checkInTextFormatter, accountRepository)
        fragment.viewEventLogger = viewEventLogger(fragment, "class_detail")
    },
)
