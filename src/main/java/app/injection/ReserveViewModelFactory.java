/*
 * Assembles ReserveViewModel objects from fourteen dependencies. These cover data access (item
 * source, reserve repository, database, API client), presentation (result mapper, resources,
 * reserve resources), navigation, time, a coroutine scope, a ClassDetailsEvent observer, analytics
 * and tracking. The factory only stores providers; get() resolves all fourteen in field order and
 * forwards them to newInstance(), the single place that calls the constructor. The public
 * constructor and create() both just store providers, and newInstance() lets code that already has
 * the values skip the providers.
 */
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
 * As a Factory, the class is also a Provider of ReserveViewModel, and it holds no state beyond its
 * final provider fields, so one instance can serve many get() calls.
 */
public final class ReserveViewModelFactory implements Factory<ReserveViewModel> {
  private final Provider<ItemSource> itemSourceProvider;

  private final Provider<ReserveRepository> reserveRepositoryProvider;

  private final Provider<ResultMapper> resultMapperProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ReserveResources> reserveResourcesProvider;

  /**
   * Two navigation dependencies reach the view model, a ReserveNavigation and a general Navigator;
   * their types differ, so each comes from its own binding.
   */
  private final Provider<ReserveNavigation> navigationProvider;

  private final Provider<ApiClient> apiProvider;

  /**
   * Named clockProvider but typed as TimeSource; the binding is chosen by type, so changing the
   * type, not the name, changes what is injected.
   */
  private final Provider<TimeSource> clockProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The ClassDetailsEvent type argument selects which ClassDetailsComponent binding is used;
   * ConfigFactory's reservationListProvider has the same type.
   */
  private final Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider;

  private final Provider<EventAnalytics> analyticsProvider;

  private final Provider<Tracker> trackerProvider;

  public ReserveViewModelFactory(Provider<ItemSource> itemSourceProvider,
      Provider<ReserveRepository> reserveRepositoryProvider,
      Provider<ResultMapper> resultMapperProvider, Provider<AppDatabase> databaseProvider,
      Provider<Resources> resourcesProvider, Provider<ReserveResources> reserveResourcesProvider,
      Provider<ReserveNavigation> navigationProvider, Provider<ApiClient> apiProvider,
      Provider<TimeSource> clockProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider,
      Provider<EventAnalytics> analyticsProvider, Provider<Tracker> trackerProvider) {
    this.itemSourceProvider = itemSourceProvider;
    this.reserveRepositoryProvider = reserveRepositoryProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.databaseProvider = databaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.reserveResourcesProvider = reserveResourcesProvider;
    this.navigationProvider = navigationProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
    this.navigatorProvider = navigatorProvider;
    this.scopeProvider = scopeProvider;
    this.observerProvider = observerProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ReserveViewModel get() {
    // Every provider is called exactly once per get(), in this order; a provider that throws stops
    // the call before later providers run and before any view model exists.
    return newInstance(itemSourceProvider.get(), reserveRepositoryProvider.get(), resultMapperProvider.get(), databaseProvider.get(), resourcesProvider.get(), reserveResourcesProvider.get(), navigationProvider.get(), apiProvider.get(), clockProvider.get(), navigatorProvider.get(), scopeProvider.get(), observerProvider.get(), analyticsProvider.get(), trackerProvider.get());
  }

  public static ReserveViewModelFactory create(Provider<ItemSource> itemSourceProvider,
      Provider<ReserveRepository> reserveRepositoryProvider,
      Provider<ResultMapper> resultMapperProvider, Provider<AppDatabase> databaseProvider,
      Provider<Resources> resourcesProvider, Provider<ReserveResources> reserveResourcesProvider,
      Provider<ReserveNavigation> navigationProvider, Provider<ApiClient> apiProvider,
      Provider<TimeSource> clockProvider, Provider<Navigator> navigatorProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider,
      Provider<EventAnalytics> analyticsProvider, Provider<Tracker> trackerProvider) {
    return new ReserveViewModelFactory(itemSourceProvider, reserveRepositoryProvider, resultMapperProvider, databaseProvider, resourcesProvider, reserveResourcesProvider, navigationProvider, apiProvider, clockProvider, navigatorProvider, scopeProvider, observerProvider, analyticsProvider, trackerProvider);
  }

  public static ReserveViewModel newInstance(ItemSource itemSource,
      ReserveRepository reserveRepository, ResultMapper resultMapper, AppDatabase database,
      Resources resources, ReserveResources reserveResources, ReserveNavigation navigation,
      ApiClient api, TimeSource clock, Navigator navigator, CoroutineScope scope,
      ClassDetailsComponent<ClassDetailsEvent> observer, EventAnalytics analytics,
      Tracker tracker) {
    // Arguments are positional, so the parameter order must stay in step with ReserveViewModel's
    // constructor; resources and reserveResources are adjacent but differently typed, so swapping
    // them would not compile.
    return new ReserveViewModel(itemSource, reserveRepository, resultMapper, database, resources, reserveResources, navigation, api, clock, navigator, scope, observer, analytics, tracker);
  }
}
