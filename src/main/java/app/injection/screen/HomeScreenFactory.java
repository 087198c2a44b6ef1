/*
 * Builds HomeScreen objects by constructor injection from seven providers: a ScreenState holder, a
 * coroutine scope, a repository, the app config, a tracker, event analytics and a navigator.
 * create and the constructor only store the providers. get() resolves each provider and passes the
 * values to newInstance, which calls the HomeScreen constructor. Nothing is cached, so every get()
 * yields a new HomeScreen.
 */
package app.injection.screen;

import app.checkin.ScreenState;

import checkin.StateHolder;

import kotlinx.coroutines.CoroutineScope;

import tracking.Tracker;

import db.Repository;

import app.analytics.EventAnalytics;

import core.AppConfig;

import com.caldano.gritty.ui.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenFactory implements Factory<HomeScreen> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order of create, the constructor and newInstance matters for wiring.
     */
    private final Provider<Navigator> navigator;
    private final Provider<Repository> repository;
    private final Provider<CoroutineScope> coroutineScope;
    private final Provider<StateHolder<ScreenState>> stateHolder;
    private final Provider<AppConfig> config;
    private final Provider<Tracker> tracker;
    private final Provider<EventAnalytics> eventAnalytics;

    public HomeScreenFactory(Provider<StateHolder<ScreenState>> stateHolder, Provider<CoroutineScope> coroutineScope,
            Provider<Repository> repository, Provider<AppConfig> config, Provider<Tracker> tracker,
            Provider<EventAnalytics> eventAnalytics, Provider<Navigator> navigator) {
        this.stateHolder = stateHolder;
        this.coroutineScope = coroutineScope;
        this.repository = repository;
        this.config = config;
        this.tracker = tracker;
        this.eventAnalytics = eventAnalytics;
        this.navigator = navigator;
    }

    public static HomeScreenFactory create(Provider<StateHolder<ScreenState>> stateHolder,
            Provider<CoroutineScope> coroutineScope, Provider<Repository> repository, Provider<AppConfig> config,
            Provider<Tracker> tracker, Provider<EventAnalytics> eventAnalytics, Provider<Navigator> navigator) {
        return new HomeScreenFactory(stateHolder, coroutineScope, repository, config, tracker, eventAnalytics,
                navigator);
    }

    public static HomeScreen newInstance(StateHolder<ScreenState> stateHolder, CoroutineScope coroutineScope,
            Repository repository, AppConfig config, Tracker tracker, EventAnalytics eventAnalytics,
            Navigator navigator) {
        return new HomeScreen(stateHolder, coroutineScope, repository, config, tracker, eventAnalytics, navigator);
    }

    @Override
    public HomeScreen get() {
        // Each provider is called exactly once per get(), left to right from stateHolder to
        // navigator. For example, two calls make fourteen provider calls and build two separate
        // HomeScreens.
        return newInstance(stateHolder.get(), coroutineScope.get(), repository.get(), config.get(), tracker.get(),
                eventAnalytics.get(), navigator.get());
    }
}
