/*
 * Builds ClassListViewModel instances from the same five provider types that
 * BookingViewModelFactory takes: session, class-event sender, data repository, session timer and
 * analytics. create() and the constructor only store the providers. get() pulls one value from
 * each provider at call time and forwards them to newInstance(), which invokes the view model
 * constructor. Callers that already have the dependencies can call newInstance() and skip the
 * providers entirely.
 */
package injectors;

import dagger.internal.Factory;

import app.checkin.StrictlyNecessaryEventSender;
import checkin.SessionTimer;

import data.ApiSession;

import db.DataRepository;

import javax.inject.Provider;

import app.analytics.EventAnalytics;

public final class ClassListViewModelFactory implements Factory<ClassListViewModel> {
    private final Provider<EventAnalytics> eventAnalyticsProvider;
    private final Provider<StrictlyNecessaryEventSender<ClassEvent>> eventSenderProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<ApiSession> sessionProvider;
    private final Provider<SessionTimer> timerProvider;

    /**
     * Each parameter is assigned to the field of the same name, so the differing field declaration
     * order above has no effect.
     */
    public ClassListViewModelFactory(Provider<ApiSession> sessionProvider, Provider<StrictlyNecessaryEventSender<ClassEvent>> eventSenderProvider, Provider<DataRepository> repositoryProvider, Provider<SessionTimer> timerProvider, Provider<EventAnalytics> eventAnalyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.repositoryProvider = repositoryProvider;
        this.timerProvider = timerProvider;
        this.eventAnalyticsProvider = eventAnalyticsProvider;
    }

    /**
     * Static twin of the constructor, taking the same arguments in the same order and returning a
     * new factory.
     */
    public static ClassListViewModelFactory create(Provider<ApiSession> sessionProvider, Provider<StrictlyNecessaryEventSender<ClassEvent>> eventSenderProvider, Provider<DataRepository> repositoryProvider, Provider<SessionTimer> timerProvider, Provider<EventAnalytics> eventAnalyticsProvider) {
        return new ClassListViewModelFactory(sessionProvider, eventSenderProvider, repositoryProvider, timerProvider, eventAnalyticsProvider);
    }

    /**
     * The parameter order (session, event sender, repository, timer, analytics) matches create() and
     * the constructor. eventAnalyticsProvider is the one that supplies the EventAnalytics in last place.
     */
    public static ClassListViewModel newInstance(ApiSession apiSession, StrictlyNecessaryEventSender<ClassEvent> eventSender, DataRepository dataRepository, SessionTimer sessionTimer, EventAnalytics eventAnalytics) {
        return new ClassListViewModel(apiSession, eventSender, dataRepository, sessionTimer, eventAnalytics);
    }

    @Override
    public ClassListViewModel get() {
        // Providers are read on every call rather than at construction, and a new
        // ClassListViewModel is built each time.
        return newInstance(this.sessionProvider.get(), this.eventSenderProvider.get(), this.repositoryProvider.get(), this.timerProvider.get(), this.eventAnalyticsProvider.get());
    }
}
