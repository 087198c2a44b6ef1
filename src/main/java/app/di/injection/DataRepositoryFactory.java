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

/**
 * Builds a HomeStateMachine from eighteen providers. This class keeps no instance, so each get()
 * constructs a new one.
 */
public final class DataRepositoryFactory implements Factory<HomeStateMachine> {
  private final Provider<ClassDetailsComponent<ActivityEvent>> channelProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<DispatcherProvider> cacheProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountRepository> apiProvider;

  private final Provider<AdvertisementRepository> authProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  private final Provider<MarianaSettings> eventBusProvider;

  private final Provider<ClassDetailsComponent<GeoCheckInEvent>> cardListProvider;

  private final Provider<ClassDetailsComponent<LoadingState>> paymentListProvider;

  private final Provider<PreferenceHelper> userDaoProvider;

  private final Provider<ClassDetailsComponent<QueueEvent>> navigationProvider;

  private final Provider<MixpanelApiWrapper> reserveDaoProvider;

  private final Provider<FeatureFlagManager> analyticsProvider;

  private final Provider<WidgetManager> clockProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SharedPrefsRepository> preferencesProvider;

  private final Provider<ThemePersistence> timerProvider;

  /**
   * Only the providers are stored here. No dependency is resolved until get() runs.
   */
  public DataRepositoryFactory(Provider<ClassDetailsComponent<ActivityEvent>> channelProvider,
      Provider<SessionStore> sessionProvider, Provider<DispatcherProvider> cacheProvider,
      Provider<Resources> resourcesProvider, Provider<AccountRepository> apiProvider,
      Provider<AdvertisementRepository> authProvider,
      Provider<CoroutineScope> dispatcherProvider, Provider<MarianaSettings> eventBusProvider,
      Provider<ClassDetailsComponent<GeoCheckInEvent>> cardListProvider,
      Provider<ClassDetailsComponent<LoadingState>> paymentListProvider,
      Provider<PreferenceHelper> userDaoProvider,
      Provider<ClassDetailsComponent<QueueEvent>> navigationProvider,
      Provider<MixpanelApiWrapper> reserveDaoProvider, Provider<FeatureFlagManager> analyticsProvider,
      Provider<WidgetManager> clockProvider, Provider<AppDatabase> databaseProvider,
      Provider<SharedPrefsRepository> preferencesProvider,
      Provider<ThemePersistence> timerProvider) {
    this.channelProvider = channelProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventBusProvider = eventBusProvider;
    this.cardListProvider = cardListProvider;
    this.paymentListProvider = paymentListProvider;
    this.userDaoProvider = userDaoProvider;
    this.navigationProvider = navigationProvider;
    this.reserveDaoProvider = reserveDaoProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.timerProvider = timerProvider;
  }

  /**
   * Static entry point that is the same as calling the constructor with the same arguments.
   */
  public static DataRepositoryFactory create(
      Provider<ClassDetailsComponent<ActivityEvent>> channelProvider,
      Provider<SessionStore> sessionProvider, Provider<DispatcherProvider> cacheProvider,
      Provider<Resources> resourcesProvider, Provider<AccountRepository> apiProvider,
      Provider<AdvertisementRepository> authProvider,
      Provider<CoroutineScope> dispatcherProvider, Provider<MarianaSettings> eventBusProvider,
      Provider<ClassDetailsComponent<GeoCheckInEvent>> cardListProvider,
      Provider<ClassDetailsComponent<LoadingState>> paymentListProvider,
      Provider<PreferenceHelper> userDaoProvider,
      Provider<ClassDetailsComponent<QueueEvent>> navigationProvider,
      Provider<MixpanelApiWrapper> reserveDaoProvider, Provider<FeatureFlagManager> analyticsProvider,
      Provider<WidgetManager> clockProvider, Provider<AppDatabase> databaseProvider,
      Provider<SharedPrefsRepository> preferencesProvider,
      Provider<ThemePersistence> timerProvider) {
    return new DataRepositoryFactory(channelProvider, sessionProvider, cacheProvider, resourcesProvider, apiProvider, authProvider, dispatcherProvider, eventBusProvider, cardListProvider, paymentListProvider, userDaoProvider, navigationProvider, reserveDaoProvider, analyticsProvider, clockProvider, databaseProvider, preferencesProvider, timerProvider);
  }

  /**
   * Arguments are passed in the exact order of the HomeStateMachine constructor. Several names do
   * not describe their types: cardList carries GeoCheckInEvent, paymentList carries LoadingState,
   * reserveDao is a MixpanelApiWrapper and timer is a ThemePersistence. Four parameters are
   * ClassDetailsComponent with different type arguments, so a reorder among them breaks
   * compilation instead of silently swapping values. When adding a dependency, update the fields,
   * both constructors, create, newInstance and get together.
   */
  public static HomeStateMachine newInstance(ClassDetailsComponent<ActivityEvent> channel,
      SessionStore session, DispatcherProvider cache, Resources resources, AccountRepository api, AdvertisementRepository auth,
      CoroutineScope dispatcher, MarianaSettings eventBus,
      ClassDetailsComponent<GeoCheckInEvent> cardList,
      ClassDetailsComponent<LoadingState> paymentList, PreferenceHelper userDao,
      ClassDetailsComponent<QueueEvent> navigation, MixpanelApiWrapper reserveDao,
      FeatureFlagManager analytics, WidgetManager clock, AppDatabase database, SharedPrefsRepository preferences,
      ThemePersistence timer) {
    return new HomeStateMachine(channel, session, cache, resources, api, auth, dispatcher, eventBus, cardList, paymentList, userDao, navigation, reserveDao, analytics, clock, database, preferences, timer);
  }

  @Override
  public HomeStateMachine get() {
    // Each provider is called once per get(), left to right in parameter order. If one throws, the
    // providers after it are never called and no HomeStateMachine is built.
    return newInstance(channelProvider.get(), sessionProvider.get(), cacheProvider.get(), resourcesProvider.get(), apiProvider.get(), authProvider.get(), dispatcherProvider.get(), eventBusProvider.get(), cardListProvider.get(), paymentListProvider.get(), userDaoProvider.get(), navigationProvider.get(), reserveDaoProvider.get(), analyticsProvider.get(), clockProvider.get(), databaseProvider.get(), preferencesProvider.get(), timerProvider.get());
  }
}
