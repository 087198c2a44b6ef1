/*
 * Creates HomeStateMachine objects for Dagger from eighteen dependency providers. The constructor
 * and create only store the providers, and nothing is resolved until get. get calls each provider
 * once and passes the results to newInstance. newInstance is the single place that calls the
 * HomeStateMachine constructor, so it can also be used directly with ready-made objects. Each get
 * builds a new HomeStateMachine; whether the dependencies inside it are shared between machines
 * depends only on what the supplied providers return.
 */
package app.di.injection;

import android.content.res.Resources;

import featureflags.FeatureFlagManager;

import app.checkin.ActivityEvent;
import common.QueueEvent;
import app.checkin.ClassDetailsComponent;
import app.checkin.GeoCheckInEvent;
import app.checkin.LoadingState;

import com.caldano.gritty.room.AppDatabase;

import settings.MarianaSettings;
import settings.ThemePersistence;

import helpers.DispatcherProvider;
import db.MixpanelApiWrapper;
import helpers.PreferenceHelper;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

import repository.AccountRepository;
import repository.AdvertisementRepository;
import repository.SharedPrefsRepository;

import widget.WidgetManager;

public final class DataRepositoryFactory implements Factory<HomeStateMachine> {
  /**
   * Held as a Provider rather than a value so that resolution waits until each get call; the same
   * holds for every field below.
   */
  private final Provider<ClassDetailsComponent<ActivityEvent>> activityEventReceiverProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdvertisementRepository> advertisementRepositoryProvider;

  /**
   * Resolved again on every get, so each machine's coroutine scope is whatever this provider hands
   * out at that moment.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<MarianaSettings> marianaSettingsProvider;

  private final Provider<ClassDetailsComponent<GeoCheckInEvent>> geoCheckInEventReceiverProvider;

  /**
   * The geo-check-in, loading and queue receivers here are ClassDetailsComponent values, while
   * HomeScreen gets StrictlyNecessaryEventSender objects for the same three event types through
   * FieldInjector.
   */
  private final Provider<ClassDetailsComponent<LoadingState>> loadingEventReceiverProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ClassDetailsComponent<QueueEvent>> queueEventReceiverProvider;

  private final Provider<MixpanelApiWrapper> mixpanelApiWrapperProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<ThemePersistence> themePersistenceProvider;

  /**
   * Stores the providers only and makes no null checks, so a null provider shows up only when get
   * calls it.
   */
  public DataRepositoryFactory(Provider<ClassDetailsComponent<ActivityEvent>> activityEventReceiverProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<Resources> resourcesProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdvertisementRepository> advertisementRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<MarianaSettings> marianaSettingsProvider,
      Provider<ClassDetailsComponent<GeoCheckInEvent>> geoCheckInEventReceiverProvider,
      Provider<ClassDetailsComponent<LoadingState>> loadingEventReceiverProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ClassDetailsComponent<QueueEvent>> queueEventReceiverProvider,
      Provider<MixpanelApiWrapper> mixpanelApiWrapperProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<WidgetManager> widgetManagerProvider, Provider<AppDatabase> databaseProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ThemePersistence> themePersistenceProvider) {
    // Every field has a distinct Provider type, so assigning a parameter to the wrong field fails
    // to compile rather than mixing dependencies.
    this.activityEventReceiverProvider = activityEventReceiverProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.advertisementRepositoryProvider = advertisementRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.marianaSettingsProvider = marianaSettingsProvider;
    this.geoCheckInEventReceiverProvider = geoCheckInEventReceiverProvider;
    this.loadingEventReceiverProvider = loadingEventReceiverProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.queueEventReceiverProvider = queueEventReceiverProvider;
    this.mixpanelApiWrapperProvider = mixpanelApiWrapperProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.widgetManagerProvider = widgetManagerProvider;
    this.databaseProvider = databaseProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.themePersistenceProvider = themePersistenceProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same eighteen providers in the same order.
   */
  public static DataRepositoryFactory create(
      Provider<ClassDetailsComponent<ActivityEvent>> activityEventReceiverProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<Resources> resourcesProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdvertisementRepository> advertisementRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<MarianaSettings> marianaSettingsProvider,
      Provider<ClassDetailsComponent<GeoCheckInEvent>> geoCheckInEventReceiverProvider,
      Provider<ClassDetailsComponent<LoadingState>> loadingEventReceiverProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ClassDetailsComponent<QueueEvent>> queueEventReceiverProvider,
      Provider<MixpanelApiWrapper> mixpanelApiWrapperProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<WidgetManager> widgetManagerProvider, Provider<AppDatabase> databaseProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ThemePersistence> themePersistenceProvider) {
    // Passes the providers through unchanged and in order; each call returns a new factory, so two
    // create calls share nothing but the providers themselves.
    return new DataRepositoryFactory(activityEventReceiverProvider, sessionStoreProvider, dispatcherProviderProvider, resourcesProvider, accountRepositoryProvider, advertisementRepositoryProvider, coroutineScopeProvider, marianaSettingsProvider, geoCheckInEventReceiverProvider, loadingEventReceiverProvider, preferenceHelperProvider, queueEventReceiverProvider, mixpanelApiWrapperProvider, featureFlagManagerProvider, widgetManagerProvider, databaseProvider, sharedPrefsRepositoryProvider, themePersistenceProvider);
  }

  /**
   * Arguments are passed in the exact order of the HomeStateMachine constructor. Four parameters are
   * ClassDetailsComponent with different type arguments, so a reorder among them breaks
   * compilation instead of silently swapping values. When adding a dependency, update the fields,
   * both constructors, create, newInstance and get together.
   */
  public static HomeStateMachine newInstance(ClassDetailsComponent<ActivityEvent> activityEventReceiver,
      SessionStore sessionStore, DispatcherProvider dispatcherProvider, Resources resources, AccountRepository accountRepository, AdvertisementRepository advertisementRepository,
      CoroutineScope coroutineScope, MarianaSettings marianaSettings,
      ClassDetailsComponent<GeoCheckInEvent> geoCheckInEventReceiver,
      ClassDetailsComponent<LoadingState> loadingEventReceiver, PreferenceHelper preferenceHelper,
      ClassDetailsComponent<QueueEvent> queueEventReceiver, MixpanelApiWrapper mixpanelApiWrapper,
      FeatureFlagManager featureFlagManager, WidgetManager widgetManager, AppDatabase database, SharedPrefsRepository sharedPrefsRepository,
      ThemePersistence themePersistence) {
    // No argument is checked for null here.
    return new HomeStateMachine(activityEventReceiver, sessionStore, dispatcherProvider, resources, accountRepository, advertisementRepository, coroutineScope, marianaSettings, geoCheckInEventReceiver, loadingEventReceiver, preferenceHelper, queueEventReceiver, mixpanelApiWrapper, featureFlagManager, widgetManager, database, sharedPrefsRepository, themePersistence);
  }

  /**
   * Each call resolves all eighteen providers afresh and returns a new HomeStateMachine. Java
   * evaluates arguments left to right, so activityEventReceiverProvider is called first and
   * themePersistenceProvider last, which matters only if a provider has side effects.
   */
  @Override
  public HomeStateMachine get() {
    return newInstance(activityEventReceiverProvider.get(), sessionStoreProvider.get(), dispatcherProviderProvider.get(), resourcesProvider.get(), accountRepositoryProvider.get(), advertisementRepositoryProvider.get(), coroutineScopeProvider.get(), marianaSettingsProvider.get(), geoCheckInEventReceiverProvider.get(), loadingEventReceiverProvider.get(), preferenceHelperProvider.get(), queueEventReceiverProvider.get(), mixpanelApiWrapperProvider.get(), featureFlagManagerProvider.get(), widgetManagerProvider.get(), databaseProvider.get(), sharedPrefsRepositoryProvider.get(), themePersistenceProvider.get());
  }
}
