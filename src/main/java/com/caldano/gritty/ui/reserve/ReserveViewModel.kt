package com.caldano.gritty.ui.reserve

import android.content.res.Resources
import app.analytics.EventAnalytics
import app.api.ApiClient
import app.api.ItemSource
import app.api.TimeSource
import app.checkin.ClassDetailsComponent
import app.checkin.ClassDetailsEvent
import app.injection.ReserveNavigation
import app.mapping.ResultMapper
import com.caldano.gritty.room.AppDatabase
import com.caldano.gritty.ui.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import tracking.Tracker

/** The view model of the reserve fragment; it receives the events about reserved classes. */
class ReserveViewModel(
    private val itemSource: ItemSource,
    private val reserveRepository: ReserveRepository,
    private val resultMapper: ResultMapper,
    private val database: AppDatabase,
    private val resources: Resources,
    private val reserveResources: ReserveResources,
    private val navigation: ReserveNavigation,
    private val apiClient: ApiClient,
    private val timeSource: TimeSource,
    private val navigator: Navigator,
    private val scope: CoroutineScope,
    private val classDetailsEvents: ClassDetailsComponent<ClassDetailsEvent>,
    private val analytics: EventAnalytics,
    private val tracker: Tracker,
)
