/*
 * Builds HostSessionStore instances for the Dagger graph from five providers: session host,
 * coroutine scope, data repository, analytics tracker and Room AppDatabase. create() and the
 * constructor only keep the providers. get() reads each provider when called and hands the values
 * to newInstance(), which calls the HostSessionStore constructor. HostInjectors.setSessionStore
 * accepts the resulting store.
 */
package ixderix;

import dagger.internal.Factory;

import com.caldano.gritty.room.AppDatabase;

import data.AnalyticsTracker;

import db.DataRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HostFactory implements Factory<HostSessionStore> {
    private final Provider<AppDatabase> databaseProvider;
    /**
     * The CoroutineScope comes from kotlinx.coroutines, and this factory only passes it through to
     * the store's constructor.
     */
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<SessionHost> hostProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<DataRepository> repositoryProvider;

    public HostFactory(Provider<SessionHost> hostProvider, Provider<CoroutineScope> scopeProvider, Provider<DataRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AppDatabase> databaseProvider) {
        this.hostProvider = hostProvider;
        this.scopeProvider = scopeProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Static counterpart of the constructor with the same argument order.
     */
    public static HostFactory create(Provider<SessionHost> hostProvider, Provider<CoroutineScope> scopeProvider, Provider<DataRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AppDatabase> databaseProvider) {
        return new HostFactory(hostProvider, scopeProvider, repositoryProvider, analyticsProvider, databaseProvider);
    }

    /**
     * create(), the constructor and this method all take host, scope, repository, analytics,
     * database in that order. Field declaration order differs and has no effect.
     */
    public static HostSessionStore newInstance(SessionHost sessionHost, CoroutineScope scope, DataRepository dataRepository, AnalyticsTracker analyticsTracker, AppDatabase appDatabase) {
        return new HostSessionStore(sessionHost, scope, dataRepository, analyticsTracker, appDatabase);
    }

    @Override
    public HostSessionStore get() {
        // Providers are consulted on every call, so a new HostSessionStore is constructed each
        // time get() runs.
        return newInstance(this.hostProvider.get(), this.scopeProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), this.databaseProvider.get());
    }
}
