package app.injection.screen;

import checkin.StateHolder;

import kotlinx.coroutines.p0_2;

import tracking.Tracker;

import db.Repository;

import analytics.EventAnalytics;

import core.AppConfig;

import com.caldano.gritty.ui.navigation.Navigator;

import ah.e_2;

import jh.a_2;

/**
 * Holds one source per HomeScreen dependency and reads them only when get() runs, so building the
 * factory itself does no work.
 */
public final class HomeScreenFactory implements e_2<HomeScreen> {
    private final a_2<Navigator> navigator;
    private final a_2<Repository> repository;
    private final a_2<p0_2> coroutineScope;
    private final a_2<StateHolder<ScreenState>> stateHolder;
    private final a_2<AppConfig> config;
    private final a_2<Tracker> tracker;
    private final a_2<EventAnalytics> eventAnalytics;

    /**
     * Parameter order differs from field order, so create and its callers must pass arguments in
     * this signature's order, with navigator last.
     */
    public HomeScreenFactory(a_2<StateHolder<ScreenState>> stateHolder, a_2<p0_2> coroutineScope,
            a_2<Repository> repository, a_2<AppConfig> config, a_2<Tracker> tracker,
            a_2<EventAnalytics> eventAnalytics, a_2<Navigator> navigator) {
        this.stateHolder = stateHolder;
        this.coroutineScope = coroutineScope;
        this.repository = repository;
        this.config = config;
        this.tracker = tracker;
        this.eventAnalytics = eventAnalytics;
        this.navigator = navigator;
    }

    public static HomeScreenFactory create(a_2<StateHolder<ScreenState>> stateHolder,
            a_2<p0_2> coroutineScope, a_2<Repository> repository, a_2<AppConfig> config,
            a_2<Tracker> tracker, a_2<EventAnalytics> eventAnalytics, a_2<Navigator> navigator) {
        return new HomeScreenFactory(stateHolder, coroutineScope, repository, config, tracker, eventAnalytics,
                navigator);
    }

    /**
     * Builds a HomeScreen from values the caller already holds, with no sources involved.
     */
    public static HomeScreen newInstance(StateHolder<ScreenState> stateHolder, p0_2 coroutineScope,
            Repository repository, AppConfig config, Tracker tracker, EventAnalytics eventAnalytics,
            Navigator navigator) {
        return new HomeScreen(stateHolder, coroutineScope, repository, config, tracker, eventAnalytics, navigator);
    }

    @Override
    public HomeScreen get() {
        // Every call reads each source anew and returns a new HomeScreen; nothing is cached in
        // this class.
        return newInstance(stateHolder.get(), coroutineScope.get(), repository.get(), config.get(), tracker.get(),
                eventAnalytics.get(), navigator.get());
    }
}
