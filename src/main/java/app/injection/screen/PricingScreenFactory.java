package app.injection.screen;

import android.content.res.Resources;

import checkin.ActivityEvent;
import checkin.LazyValue;
import app.checkin.StrictlyNecessaryEventSender;

import components.PricingState;

import db.MixpanelApiWrapper;

import kotlinx.coroutines.p0_2;

import analytics.EventAnalytics;

import core.Presenter;

import db.Repository;

import tracking.Tracker;

import core.AppConfig;

import session.Session;

import ah.e_2;

import jh.a_2;

/**
 * Factory for PricingScreen with twelve dependencies. Fields are read only in get(), so a source
 * that fails to produce a value fails at get() time, not when this factory is built.
 */
public final class PricingScreenFactory implements e_2<PricingScreen> {
    private final a_2<p0_2> coroutineScope;

    private final a_2<Repository> repository;

    private final a_2<PricingSource> pricingSource;

    private final a_2<AppConfig> config;

    private final a_2<Resources> resources;

    private final a_2<Session> session;

    private final a_2<EventAnalytics> eventAnalytics;

    private final a_2<StrictlyNecessaryEventSender<ActivityEvent>> eventSender;

    private final a_2<Tracker> tracker;

    private final a_2<Presenter> presenter;

    private final a_2<LazyValue<PricingState>> pricingState;

    private final a_2<MixpanelApiWrapper> mixpanelApiWrapper;

    /**
     * The constructor, create and newInstance use the same twelve-parameter order. When a
     * dependency is added, keep all three and the PricingScreen constructor aligned.
     */
    public PricingScreenFactory(a_2<p0_2> coroutineScope, a_2<Repository> repository,
            a_2<PricingSource> pricingSource, a_2<AppConfig> config, a_2<Resources> resources,
            a_2<Session> session, a_2<EventAnalytics> eventAnalytics,
            a_2<StrictlyNecessaryEventSender<ActivityEvent>> eventSender, a_2<Tracker> tracker,
            a_2<Presenter> presenter, a_2<LazyValue<PricingState>> pricingState,
            a_2<MixpanelApiWrapper> mixpanelApiWrapper) {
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

    public static PricingScreenFactory create(a_2<p0_2> coroutineScope, a_2<Repository> repository,
            a_2<PricingSource> pricingSource, a_2<AppConfig> config, a_2<Resources> resources,
            a_2<Session> session, a_2<EventAnalytics> eventAnalytics,
            a_2<StrictlyNecessaryEventSender<ActivityEvent>> eventSender, a_2<Tracker> tracker,
            a_2<Presenter> presenter, a_2<LazyValue<PricingState>> pricingState,
            a_2<MixpanelApiWrapper> mixpanelApiWrapper) {
        return new PricingScreenFactory(coroutineScope, repository, pricingSource, config, resources, session,
                eventAnalytics, eventSender, tracker, presenter, pricingState, mixpanelApiWrapper);
    }

    /**
     * Passes values straight through. pricingState stays a LazyValue and is not unwrapped here.
     */
    public static PricingScreen newInstance(p0_2 coroutineScope, Repository repository, PricingSource pricingSource,
            AppConfig config, Resources resources, Session session, EventAnalytics eventAnalytics,
            StrictlyNecessaryEventSender<ActivityEvent> eventSender, Tracker tracker, Presenter presenter,
            LazyValue<PricingState> pricingState, MixpanelApiWrapper mixpanelApiWrapper) {
        return new PricingScreen(coroutineScope, repository, pricingSource, config, resources, session,
                eventAnalytics, eventSender, tracker, presenter, pricingState, mixpanelApiWrapper);
    }

    @Override
    public PricingScreen get() {
        // Reads all twelve sources on every call, left to right in argument order, and returns a
        // new PricingScreen each time. If one source throws, the sources after it are not read.
        return newInstance(coroutineScope.get(), repository.get(), pricingSource.get(), config.get(), resources.get(), session.get(), eventAnalytics.get(), eventSender.get(), tracker.get(), presenter.get(), pricingState.get(), mixpanelApiWrapper.get());
    }
}
