/*
 * Holds the helpers the account's list screens share: listIn puts a vertical component adapter on
 * a recycler, showLoaded fills it from a loading flow, and both joins two loading flows into one.
 * A screen calls showLoaded once from onViewCreated, passing a repository flow or the result of
 * both. Each emission updates the loading indicator and then either replaces the rows or reports
 * the error.
 */
package com.caldano.gritty.ui.account

import adapter.Identifiable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apistate.merge
import app.checkin.setVisibleIf
import app.ui.components.ComponentFactory
import com.caldano.gritty.api.models.ApiState
import component.ComponentAdapter
import helpers.ErrorMessageHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger

/** A list in [recycler] whose rows [componentFactory]'s holders draw. */
internal fun listIn(recycler: RecyclerView, componentFactory: ComponentFactory): ComponentAdapter {
    Logger.enter()
    // The adapter is returned so callers can set rows on it; each call replaces the recycler's
    // layout manager and adapter.
    return ComponentAdapter(componentFactory).also {
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = it
    }
}

/**
 * Shows in [recycler] the rows [rows] makes of what [source] loads, for as long as the fragment's
 * view lives: [loading] is shown while the request runs, and a failed request's message goes to [showError].
 */
internal fun <T> Fragment.showLoaded(
    recycler: RecyclerView,
    loading: View,
    componentFactory: ComponentFactory,
    source: Flow<ApiState<T>>,
    showError: (String) -> Unit,
    rows: (T) -> List<Identifiable>,
) {
    Logger.enter()
    val adapter = listIn(recycler, componentFactory)
    // The view lifecycle's scope is cancelled when the view is destroyed, so collection stops with
    // it, and a recreated view starts a fresh collection on its own recycler.
    viewLifecycleOwner.lifecycleScope.launch {
        source.collect { state ->
            Logger.verbose { "loaded $state" }
            // The indicator is updated before the when, so it also hides on an error; on Loading
            // the rows already shown are left in place.
            loading.setVisibleIf(state is ApiState.Loading)
            when (state) {
                is ApiState.Success -> adapter.setComponents(rows(state.model))
                is ApiState.Error -> showError(ErrorMessageHelper.getErrorMessage(state.throwable))
                is ApiState.Loading -> Unit
            }
        }
    }
}

/** Both requests' models once both have loaded; loading while either runs, else the first failure. */
internal fun <A, B> both(first: Flow<ApiState<A>>, second: Flow<ApiState<B>>): Flow<ApiState<Pair<A, B>>> =
    combine(first, second) { a, b ->
        Logger.verbose { "both $a $b" }
        // combine emits only once both flows have emitted, then again whenever either emits,
        // merging the latest state of each. Loading and Error are rebuilt with a null model
        // because their model type changes to the pair.
        when (val merged = merge(listOf(a, b))) {
            is ApiState.Loading -> ApiState.Loading(null)
            is ApiState.Error -> ApiState.Error(null, merged.throwable)
            is ApiState.Success -> {
                // The casts are unchecked because A and B are erased at run time; the pair is
                // built from a's and b's own models.
                @Suppress("UNCHECKED_CAST")
                ApiState.Success(a.model as A to b.model as B)
            }
        }
    }
