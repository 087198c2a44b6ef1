/*
 * Supplies ConfigRepository instances to the dependency graph by holding eleven providers. On each
 * get(), it pulls one value from every provider and hands them to the ConfigRepository
 * constructor. create() wraps a set of providers in a factory, and newInstance() builds a
 * repository directly from values that are already resolved; get() delegates to newInstance(). No
 * value is cached here, so whether two get() calls share a database, session or scope is decided
 * by the providers, not by this class.
 */
package app.injection;

import android.content.res.Resources;

import app.checkin.BookingComponent;
import app.checkin.ClassDetailsComponent;
import app.checkin.ClassDetailsEvent;
import app.checkin.ScheduleComponent;

import dagger.internal.Factory;

import com.caldano.gritty.room.AppDatabase;
import db.ClassesStore;
import db.MixpanelApiWrapper;

import app.storage.SettingsStore;

import session.Session;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.api.ApiClient;

/**
 * Being a Factory, this class is itself a Provider of ConfigRepository, so it can be passed
 * anywhere a Provider is expected.
 */
public final class ConfigFactory implements Factory<ConfigRepository> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ApiClient> apiProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The three ClassDetailsComponent providers differ only in type argument (ClassDetailsEvent,
   * ScheduleComponent, BookingComponent), so wiring one in place of another fails at compile time
   * rather than at run time.
   */
  private final Provider<ClassDetailsComponent<ClassDetailsEvent>> reservationListProvider;

  private final Provider<ClassDetailsComponent<ScheduleComponent>> reservationDetailsProvider;

  private final Provider<ClassDetailsComponent<BookingComponent>> reservationStatusProvider;

  private final Provider<MixpanelApiWrapper> mixpanelApiWrapperProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<ClassesStore> classesProvider;

  public ConfigFactory(Provider<AppDatabase> databaseProvider,
      Provider<Resources> resourcesProvider, Provider<ApiClient> apiProvider,
      Provider<Session> sessionProvider, Provider<CoroutineScope> scopeProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> reservationListProvider,
      Provider<ClassDetailsComponent<ScheduleComponent>> reservationDetailsProvider,
      Provider<ClassDetailsComponent<BookingComponent>> reservationStatusProvider,
      Provider<MixpanelApiWrapper> mixpanelApiWrapperProvider, Provider<SettingsStore> settingsStoreProvider,
      Provider<ClassesStore> classesProvider) {
    // Providers are stored as given with no null check; a null provider is only noticed when get()
    // calls it.
    this.databaseProvider = databaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.scopeProvider = scopeProvider;
    this.reservationListProvider = reservationListProvider;
    this.reservationDetailsProvider = reservationDetailsProvider;
    this.reservationStatusProvider = reservationStatusProvider;
    this.mixpanelApiWrapperProvider = mixpanelApiWrapperProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.classesProvider = classesProvider;
  }

  @Override
  public ConfigRepository get() {
    // Providers are resolved left to right in field order, so an earlier provider's side effects
    // or failure happen before later ones are asked; an exception from any provider propagates and
    // no repository is built.
    return newInstance(databaseProvider.get(), resourcesProvider.get(), apiProvider.get(), sessionProvider.get(), scopeProvider.get(), reservationListProvider.get(), reservationDetailsProvider.get(), reservationStatusProvider.get(), mixpanelApiWrapperProvider.get(), settingsStoreProvider.get(), classesProvider.get());
  }

  public static ConfigFactory create(Provider<AppDatabase> databaseProvider,
      Provider<Resources> resourcesProvider, Provider<ApiClient> apiProvider,
      Provider<Session> sessionProvider, Provider<CoroutineScope> scopeProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> reservationListProvider,
      Provider<ClassDetailsComponent<ScheduleComponent>> reservationDetailsProvider,
      Provider<ClassDetailsComponent<BookingComponent>> reservationStatusProvider,
      Provider<MixpanelApiWrapper> mixpanelApiWrapperProvider, Provider<SettingsStore> settingsStoreProvider,
      Provider<ClassesStore> classesProvider) {
    return new ConfigFactory(databaseProvider, resourcesProvider, apiProvider, sessionProvider, scopeProvider, reservationListProvider, reservationDetailsProvider, reservationStatusProvider, mixpanelApiWrapperProvider, settingsStoreProvider, classesProvider);
  }

  public static ConfigRepository newInstance(AppDatabase database, Resources resources,
      ApiClient api, Session session, CoroutineScope scope,
      ClassDetailsComponent<ClassDetailsEvent> reservationList,
      ClassDetailsComponent<ScheduleComponent> reservationDetails,
      ClassDetailsComponent<BookingComponent> reservationStatus, MixpanelApiWrapper mixpanelApiWrapper,
      SettingsStore settingsStore, ClassesStore classes) {
    // Arguments reach the constructor by position, so this parameter order must stay in step with
    // ConfigRepository's constructor.
    return new ConfigRepository(database, resources, api, session, scope, reservationList, reservationDetails, reservationStatus, mixpanelApiWrapper, settingsStore, classes);
  }
}
