package injectors;

import dagger.internal.Factory;

import app.checkin.StrictlyNecessaryEventSender;
import checkin.SessionTimer;

import data.ApiSession;

import db.DataRepository;

import javax.inject.Provider;

import app.analytics.EventAnalytics;

/**
 * Builds a new ClassListViewModel on each get(), and no instance is kept here.
 */
public final class ClassListViewModelFactory implements Factory<ClassListViewModel> {
    private final Provider<EventAnalytics> clientProvider;
    private final Provider<StrictlyNecessaryEventSender<ClassEvent>> dispatcherProvider;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<ApiSession> sessionProvider;
    private final Provider<SessionTimer> timerProvider;

    public ClassListViewModelFactory(Provider<ApiSession> sessionProvider, Provider<StrictlyNecessaryEventSender<ClassEvent>> dispatcherProvider, Provider<DataRepository> repositoryProvider, Provider<SessionTimer> timerProvider, Provider<EventAnalytics> clientProvider) {
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.timerProvider = timerProvider;
        this.clientProvider = clientProvider;
    }

    public static ClassListViewModelFactory create(Provider<ApiSession> sessionProvider, Provider<StrictlyNecessaryEventSender<ClassEvent>> dispatcherProvider, Provider<DataRepository> repositoryProvider, Provider<SessionTimer> timerProvider, Provider<EventAnalytics> clientProvider) {
        return new ClassListViewModelFactory(sessionProvider, dispatcherProvider, repositoryProvider, timerProvider, clientProvider);
    }

    /**
     * The parameter order (session, dispatcher, repository, timer, analytics) matches create() and
     * the constructor. clientProvider is the one that supplies the EventAnalytics in last place.
     */
    public static ClassListViewModel newInstance(ApiSession apiSession, StrictlyNecessaryEventSender<ClassEvent> eventDispatcher, DataRepository dataRepository, SessionTimer sessionTimer, EventAnalytics eventAnalytics) {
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
