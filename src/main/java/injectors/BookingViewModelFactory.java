/*
 * Builds BookingViewModel instances for the Dagger graph from five injected providers: session,
 * class-event sender, data repository, session timer and analytics. The constructor and the static
 * create() only store the providers, and nothing is fetched until get() runs. get() then reads one
 * value from each provider and passes them to the static newInstance(), which calls the
 * BookingViewModel constructor. Code that already holds the five dependencies can therefore call
 * newInstance() directly.
 */
package injectors;

import dagger.internal.Factory;

import app.checkin.StrictlyNecessaryEventSender;
import checkin.SessionTimer;

import data.ApiSession;

import db.DataRepository;

import javax.inject.Provider;

import app.analytics.EventAnalytics;

public final class BookingViewModelFactory implements Factory<BookingViewModel> {
    /**
     * Fields are declared alphabetically by type, which is unrelated to the constructor's
     * parameter order; only the assignments below tie each parameter to its field.
     */
    private final Provider<EventAnalytics> eventAnalyticsProvider;
    private final Provider<StrictlyNecessaryEventSender<ClassEvent>> eventSenderProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<ApiSession> sessionProvider;
    private final Provider<SessionTimer> timerProvider;

    public BookingViewModelFactory(Provider<ApiSession> sessionProvider, Provider<StrictlyNecessaryEventSender<ClassEvent>> eventSenderProvider, Provider<DataRepository> repositoryProvider, Provider<SessionTimer> timerProvider, Provider<EventAnalytics> eventAnalyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.repositoryProvider = repositoryProvider;
        this.timerProvider = timerProvider;
        this.eventAnalyticsProvider = eventAnalyticsProvider;
    }

    public static BookingViewModelFactory create(Provider<ApiSession> sessionProvider, Provider<StrictlyNecessaryEventSender<ClassEvent>> eventSenderProvider, Provider<DataRepository> repositoryProvider, Provider<SessionTimer> timerProvider, Provider<EventAnalytics> eventAnalyticsProvider) {
        return new BookingViewModelFactory(sessionProvider, eventSenderProvider, repositoryProvider, timerProvider, eventAnalyticsProvider);
    }

    /**
     * Argument order must match the BookingViewModel constructor: session, event sender, repository,
     * timer, analytics.
     */
    public static BookingViewModel newInstance(ApiSession apiSession, StrictlyNecessaryEventSender<ClassEvent> eventSender, DataRepository dataRepository, SessionTimer sessionTimer, EventAnalytics eventAnalytics) {
        return new BookingViewModel(apiSession, eventSender, dataRepository, sessionTimer, eventAnalytics);
    }

    @Override
    public BookingViewModel get() {
        // Every call asks each provider again and always constructs a new BookingViewModel, so
        // this factory keeps no instance between calls.
        return newInstance(this.sessionProvider.get(), this.eventSenderProvider.get(), this.repositoryProvider.get(), this.timerProvider.get(), this.eventAnalyticsProvider.get());
    }
}
