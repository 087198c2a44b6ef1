package app.injection;

import android.content.res.Resources;

import app.checkin.ClassDetailsComponent;
import app.checkin.ClassDetailsEvent;

import com.caldano.gritty.ui.navigation.Navigator;
import com.caldano.gritty.ui.reserve.ReserveRepository;
import com.caldano.gritty.ui.reserve.ReserveResources;
import com.caldano.gritty.ui.reserve.ReserveViewModel;

import com.caldano.gritty.room.AppDatabase;

import app.mapping.ResultMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.EventAnalytics;

import tracking.Tracker;

import app.api.ApiClient;
import app.api.ItemSource;
import app.api.TimeSource;

/**
 * Builds a ReserveViewModel from fourteen providers. Because it holds only providers, the factory
 * can exist before any of its dependencies do.
 */
public final class ReserveViewModelFactory implements Factory<ReserveViewModel> {
  private final Provider<ItemSource> reservationProvider;

  private final Provider<ReserveRepository> reserveRepositoryProvider;

  private final Provider<ResultMapper> resultMapperProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies ReserveResources, which is a different type from the plain Resources above.
   * ResourcesReserveFactory builds one from Resources and EventAnalytics.
   */
  private final Provider<ReserveResources> viewModelStoreProvider;

  /**
   * ReserveNavigation and Navigator, below, are separate types with separate providers.
   */
  private final Provider<ReserveNavigation> navigationProvider;

  private final Provider<ApiClient> apiProvider;

  private final Provider<TimeSource> clockProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  private final Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider;

  private final Provider<EventAnalytics> repositoryProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers only; nothing is resolved here.
   */
  public ReserveViewModelFactory(Provider<ItemSource> reservationProvider,
      Provider<ReserveRepository> reserveRepositoryProvider,
      Provider<ResultMapper> resultMapperProvider, Provider<AppDatabase> databaseProvider,
      Provider<Resources> resourcesProvider, Provider<ReserveResources> viewModelStoreProvider,
      Provider<ReserveNavigation> navigationProvider, Provider<ApiClient> apiProvider,
      Provider<TimeSource> clockProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineScope> dispatcherProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider,
      Provider<EventAnalytics> repositoryProvider, Provider<Tracker> trackerProvider) {
    this.reservationProvider = reservationProvider;
    this.reserveRepositoryProvider = reserveRepositoryProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.databaseProvider = databaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.viewModelStoreProvider = viewModelStoreProvider;
    this.navigationProvider = navigationProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
    this.navigatorProvider = navigatorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.observerProvider = observerProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Resolves all fourteen providers on every call, in argument order, and returns a new view model
   * each time. Sharing among dependencies is left to the providers' scopes.
   */
  @Override
  public ReserveViewModel get() {
    return newInstance(reservationProvider.get(), reserveRepositoryProvider.get(), resultMapperProvider.get(), databaseProvider.get(), resourcesProvider.get(), viewModelStoreProvider.get(), navigationProvider.get(), apiProvider.get(), clockProvider.get(), navigatorProvider.get(), dispatcherProvider.get(), observerProvider.get(), repositoryProvider.get(), trackerProvider.get());
  }

  public static ReserveViewModelFactory create(Provider<ItemSource> reservationProvider,
      Provider<ReserveRepository> reserveRepositoryProvider,
      Provider<ResultMapper> resultMapperProvider, Provider<AppDatabase> databaseProvider,
      Provider<Resources> resourcesProvider, Provider<ReserveResources> viewModelStoreProvider,
      Provider<ReserveNavigation> navigationProvider, Provider<ApiClient> apiProvider,
      Provider<TimeSource> clockProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineScope> dispatcherProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider,
      Provider<EventAnalytics> repositoryProvider, Provider<Tracker> trackerProvider) {
    return new ReserveViewModelFactory(reservationProvider, reserveRepositoryProvider, resultMapperProvider, databaseProvider, resourcesProvider, viewModelStoreProvider, navigationProvider, apiProvider, clockProvider, navigatorProvider, dispatcherProvider, observerProvider, repositoryProvider, trackerProvider);
  }

  /**
   * The argument order mirrors ReserveViewModel's constructor. The fourteen types are all
   * distinct, so misordering fails to compile.
   */
  public static ReserveViewModel newInstance(ItemSource reservation,
      ReserveRepository reserveRepository, ResultMapper resultMapper, AppDatabase database,
      Resources resources, ReserveResources viewModelStore, ReserveNavigation navigation,
      ApiClient api, TimeSource clock, Navigator navigator, CoroutineScope dispatcher,
      ClassDetailsComponent<ClassDetailsEvent> observer, EventAnalytics repository,
      Tracker tracker) {
    return new ReserveViewModel(reservation, reserveRepository, resultMapper, database, resources, viewModelStore, navigation, api, clock, navigator, dispatcher, observer, repository, tracker);
  }
}
