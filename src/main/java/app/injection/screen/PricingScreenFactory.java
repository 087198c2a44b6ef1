/*
 * Builds PricingScreen objects by constructor injection from twelve providers: coroutine scope,
 * repository, pricing source, app config, Android Resources, session, event analytics, an
 * activity-event sender, tracker, presenter, a lazily wrapped PricingState and the
 * MixpanelApiWrapper. create and the constructor only store the providers. get() resolves all
 * twelve and hands them to newInstance, which calls the PricingScreen constructor with the values
 * in the same order. Nothing is cached, so each get() yields a new PricingScreen.
 */
package app.injection.screen;

import android.content.res.Resources;

import app.checkin.ActivityEvent;
import checkin.LazyValue;
import app.checkin.StrictlyNecessaryEventSender;

import components.PricingState;

import db.MixpanelApiWrapper;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.EventAnalytics;

import core.Presenter;

import db.Repository;

import tracking.Tracker;

import core.AppConfig;

import session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricingScreenFactory implements Factory<PricingScreen> {
    private final Provider<CoroutineScope> coroutineScope;

    private final Provider<Repository> repository;

    private final Provider<PricingSource> pricingSource;

    private final Provider<AppConfig> config;

    private final Provider<Resources> resources;

    private final Provider<Session> session;

    private final Provider<EventAnalytics> eventAnalytics;

    /**
     * StrictlyNecessaryEventSender is generic, so a provider for a sender of a different event
     * type cannot fill this field.
     */
    private final Provider<StrictlyNecessaryEventSender<ActivityEvent>> eventSender;

    private final Provider<Tracker> tracker;

    private final Provider<Presenter> presenter;

    /**
     * The provider yields a LazyValue wrapper, which is passed through untouched; this factory
     * never reads the PricingState inside it.
     */
    private final Provider<LazyValue<PricingState>> pricingState;

    private final Provider<MixpanelApiWrapper> mixpanelApiWrapper;

    /**
     * create, the constructor, newInstance and get each forward these twelve values by position,
     * so reordering one list means reordering all four.
     */
    public PricingScreenFactory(Provider<CoroutineScope> coroutineScope, Provider<Repository> repository,
            Provider<PricingSource> pricingSource, Provider<AppConfig> config, Provider<Resources> resources,
            Provider<Session> session, Provider<EventAnalytics> eventAnalytics,
            Provider<StrictlyNecessaryEventSender<ActivityEvent>> eventSender, Provider<Tracker> tracker,
            Provider<Presenter> presenter, Provider<LazyValue<PricingState>> pricingState,
            Provider<MixpanelApiWrapper> mixpanelApiWrapper) {
        this.coroutineScope = coroutineScope;
        this.repository = repository;
        this.pricingSource = pricingSource;
        this.config = config;
        this.resources = resources;
        this.session = session;
        this.eventAnalytics = eventAnalytics;
        this.eventSender = eventSender;
        this.tracker = tracker;
        this.presenter = presenter;
        this.pricingState = pricingState;
        this.mixpanelApiWrapper = mixpanelApiWrapper;
    }

    public static PricingScreenFactory create(Provider<CoroutineScope> coroutineScope, Provider<Repository> repository,
            Provider<PricingSource> pricingSource, Provider<AppConfig> config, Provider<Resources> resources,
            Provider<Session> session, Provider<EventAnalytics> eventAnalytics,
            Provider<StrictlyNecessaryEventSender<ActivityEvent>> eventSender, Provider<Tracker> tracker,
            Provider<Presenter> presenter, Provider<LazyValue<PricingState>> pricingState,
            Provider<MixpanelApiWrapper> mixpanelApiWrapper) {
        return new PricingScreenFactory(coroutineScope, repository, pricingSource, config, resources, session,
                eventAnalytics, eventSender, tracker, presenter, pricingState, mixpanelApiWrapper);
    }

    public static PricingScreen newInstance(CoroutineScope coroutineScope, Repository repository, PricingSource pricingSource,
            AppConfig config, Resources resources, Session session, EventAnalytics eventAnalytics,
            StrictlyNecessaryEventSender<ActivityEvent> eventSender, Tracker tracker, Presenter presenter,
            LazyValue<PricingState> pricingState, MixpanelApiWrapper mixpanelApiWrapper) {
        // Arguments reach the PricingScreen constructor in parameter order, so that constructor
        // must accept them in exactly this sequence.
        return new PricingScreen(coroutineScope, repository, pricingSource, config, resources, session,
                eventAnalytics, eventSender, tracker, presenter, pricingState, mixpanelApiWrapper);
    }

    @Override
    public PricingScreen get() {
        // Each provider is called once, left to right from coroutineScope to mixpanelApiWrapper.
        // Two calls therefore make twenty-four provider calls and build two distinct
        // PricingScreens. An exception from any provider stops the call before a screen is built.
        return newInstance(coroutineScope.get(), repository.get(), pricingSource.get(), config.get(), resources.get(), session.get(), eventAnalytics.get(), eventSender.get(), tracker.get(), presenter.get(), pricingState.get(), mixpanelApiWrapper.get());
    }
}
