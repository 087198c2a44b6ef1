package injectors;

import ah.e_2;

import checkin.EventDispatcher;
import checkin.SessionTimer;

import data.ApiSession;

import db.DataRepository;

import jh.a_2;

import tracking.EventAnalytics;

/**
 * Takes the same five dependencies, in the same order, as ClassListViewModelFactory. A new
 * BookingViewModel is built on every get().
 */
public final class BookingViewModelFactory implements e_2<BookingViewModel> {
    private final a_2<EventAnalytics> clientProvider;
    private final a_2<EventDispatcher<ClassEvent>> dispatcherProvider;
    private final a_2<DataRepository> repositoryProvider;
    private final a_2<ApiSession> sessionProvider;
    private final a_2<SessionTimer> timerProvider;

    public BookingViewModelFactory(a_2<ApiSession> sessionProvider, a_2<EventDispatcher<ClassEvent>> dispatcherProvider, a_2<DataRepository> repositoryProvider, a_2<SessionTimer> timerProvider, a_2<EventAnalytics> clientProvider) {
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.timerProvider = timerProvider;
        this.clientProvider = clientProvider;
    }

    public static BookingViewModelFactory create(a_2<ApiSession> sessionProvider, a_2<EventDispatcher<ClassEvent>> dispatcherProvider, a_2<DataRepository> repositoryProvider, a_2<SessionTimer> timerProvider, a_2<EventAnalytics> clientProvider) {
        return new BookingViewModelFactory(sessionProvider, dispatcherProvider, repositoryProvider, timerProvider, clientProvider);
    }

    /**
     * Argument order must match the BookingViewModel constructor: session, dispatcher, repository,
     * timer, analytics.
     */
    public static BookingViewModel newInstance(ApiSession apiSession, EventDispatcher<ClassEvent> eventDispatcher, DataRepository dataRepository, SessionTimer sessionTimer, EventAnalytics eventAnalytics) {
        return new BookingViewModel(apiSession, eventDispatcher, dataRepository, sessionTimer, eventAnalytics);
    }

    /**
     * Each provider is read once per call, in constructor argument order. If one throws, the later
     * ones are not read.
     */
    @Override
    public BookingViewModel get() {
        return newInstance(this.sessionProvider.get(), this.dispatcherProvider.get(), this.repositoryProvider.get(), this.timerProvider.get(), this.clientProvider.get());
    }
}
