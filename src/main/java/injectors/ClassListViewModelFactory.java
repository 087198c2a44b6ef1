package injectors;

import ah.e_2;

import checkin.EventDispatcher;
import checkin.SessionTimer;

import data.ApiSession;

import db.DataRepository;

import jh.a_2;

import tracking.EventAnalytics;

/**
 * Builds a new ClassListViewModel on each get(), and no instance is kept here.
 */
public final class ClassListViewModelFactory implements e_2<ClassListViewModel> {
    private final a_2<EventAnalytics> clientProvider;
    private final a_2<EventDispatcher<ClassEvent>> dispatcherProvider;
    private final a_2<DataRepository> repositoryProvider;
    private final a_2<ApiSession> sessionProvider;
    private final a_2<SessionTimer> timerProvider;

    public ClassListViewModelFactory(a_2<ApiSession> sessionProvider, a_2<EventDispatcher<ClassEvent>> dispatcherProvider, a_2<DataRepository> repositoryProvider, a_2<SessionTimer> timerProvider, a_2<EventAnalytics> clientProvider) {
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.timerProvider = timerProvider;
        this.clientProvider = clientProvider;
    }

    public static ClassListViewModelFactory create(a_2<ApiSession> sessionProvider, a_2<EventDispatcher<ClassEvent>> dispatcherProvider, a_2<DataRepository> repositoryProvider, a_2<SessionTimer> timerProvider, a_2<EventAnalytics> clientProvider) {
        return new ClassListViewModelFactory(sessionProvider, dispatcherProvider, repositoryProvider, timerProvider, clientProvider);
    }

    /**
     * The parameter order (session, dispatcher, repository, timer, analytics) matches create() and
     * the constructor. clientProvider is the one that supplies the EventAnalytics in last place.
     */
    public static ClassListViewModel newInstance(ApiSession apiSession, EventDispatcher<ClassEvent> eventDispatcher, DataRepository dataRepository, SessionTimer sessionTimer, EventAnalytics eventAnalytics) {
        return new ClassListViewModel(apiSession, eventDispatcher, dataRepository, sessionTimer, eventAnalytics);
    }

    /**
     * Each provider is read once per call, in constructor argument order. If one throws, the later
     * ones are not read.
     */
    @Override
    public ClassListViewModel get() {
        return newInstance(this.sessionProvider.get(), this.dispatcherProvider.get(), this.repositoryProvider.get(), this.timerProvider.get(), this.clientProvider.get());
    }
}
