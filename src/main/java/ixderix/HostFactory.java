package ixderix;

import ah.e_2;

import com.caldano.gritty.room.AppDatabase;

import data.AnalyticsTracker;

import db.DataRepository;

import jh.a_2;

import kotlinx.coroutines.p0_2;

/**
 * Builds a new HostSessionStore on every get(), and nothing is cached here. Sharing one instance
 * depends on whoever holds this factory.
 */
public final class HostFactory implements e_2<HostSessionStore> {
    private final a_2<AppDatabase> databaseProvider;
    private final a_2<p0_2> dispatcherProvider;
    private final a_2<SessionHost> hostProvider;
    private final a_2<AnalyticsTracker> analyticsProvider;
    private final a_2<DataRepository> repositoryProvider;

    public HostFactory(a_2<SessionHost> hostProvider, a_2<p0_2> dispatcherProvider, a_2<DataRepository> repositoryProvider, a_2<AnalyticsTracker> analyticsProvider, a_2<AppDatabase> databaseProvider) {
        this.hostProvider = hostProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.databaseProvider = databaseProvider;
    }

    public static HostFactory create(a_2<SessionHost> hostProvider, a_2<p0_2> dispatcherProvider, a_2<DataRepository> repositoryProvider, a_2<AnalyticsTracker> analyticsProvider, a_2<AppDatabase> databaseProvider) {
        return new HostFactory(hostProvider, dispatcherProvider, repositoryProvider, analyticsProvider, databaseProvider);
    }

    /**
     * create(), the constructor and this method all take host, dispatcher, repository, analytics,
     * database in that order. Field declaration order differs and has no effect.
     */
    public static HostSessionStore newInstance(SessionHost sessionHost, p0_2 dispatcher, DataRepository dataRepository, AnalyticsTracker analyticsTracker, AppDatabase appDatabase) {
        return new HostSessionStore(sessionHost, dispatcher, dataRepository, analyticsTracker, appDatabase);
    }

    /**
     * Each provider is asked once per call, in constructor argument order. If one throws, the
     * later ones are never asked and no store is built.
     */
    @Override
    public HostSessionStore get() {
        return newInstance(this.hostProvider.get(), this.dispatcherProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), this.databaseProvider.get());
    }
}
