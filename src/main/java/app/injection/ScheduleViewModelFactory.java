/*
 * Builds ScheduleViewModel objects from eighteen dependencies, the widest set among these
 * factories. They are the database, three ClassDetailsComponent observers, session, lifecycle,
 * state, navigation, analytics, a filter, resources, settings, a date formatter, a sender of
 * date/result pairs, an item source, the API client, a pager and a coroutine scope. The
 * constructor and create() only store providers; get() resolves every provider in field order and
 * forwards the values to newInstance(), the single call site of the ScheduleViewModel constructor.
 * Values are never cached here, so any reuse across view models depends on the provider bindings.
 */
package app.injection;

import android.content.res.Resources;

import app.checkin.ClassDetailsComponent;
import app.checkin.ClassDetailsEvent;
import app.checkin.DateFormatter;
import app.checkin.StrictlyNecessaryEventSender;

import com.caldano.gritty.api.models.ApiState;
import com.caldano.gritty.repository.models.PaginatedScheduledClasses;
import com.caldano.gritty.ui.navigation.Navigator;

import java.util.Date;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwner;

import app.analytics.EventAnalytics;

import app.api.ApiClient;
import app.api.ItemSource;

import kotlin.Pair;

import app.ui.components.ListObserver;

import com.caldano.gritty.room.AppDatabase;

/**
 * Implementing Factory makes this a Provider of ScheduleViewModel; its fields are final, so the
 * object does not change after construction.
 */
public final class ScheduleViewModelFactory implements Factory<ScheduleViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  /**
   * The three ClassDetailsComponent providers differ only in type argument (ClassDetailsEvent,
   * ListObserver, ScheduleEvent.DetailObserver); the generics keep them from being confused, and
   * each resolves to its own binding.
   */
  private final Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider;

  private final Provider<ClassDetailsComponent<ListObserver>> listObserverProvider;

  private final Provider<ClassDetailsComponent<ScheduleEvent.DetailObserver>> detailObserverProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<LifecycleOwner> lifecycleProvider;

  private final Provider<ScheduleState> stateProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventAnalytics> analyticsProvider;

  private final Provider<ScheduleFilter> filterProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Settings, like SessionStore, ScheduleState, ScheduleFilter, SchedulePager and ScheduleEvent,
   * is not imported, so it resolves to app.injection, the package of this file.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<DateFormatter> dateFormatProvider;

  /**
   * ListViewModelFactory's pager is a ClassDetailsComponent over this same Pair<Date,
   * ApiState<PaginatedScheduledClasses>> type, while this is a StrictlyNecessaryEventSender of it,
   * so the two are separate bindings.
   */
  private final Provider<StrictlyNecessaryEventSender<Pair<Date, ApiState<PaginatedScheduledClasses>>>> resultObserverProvider;

  /**
   * Named scheduleProvider but supplies an ItemSource; it becomes the newInstance() parameter
   * called schedule.
   */
  private final Provider<ItemSource> scheduleProvider;

  private final Provider<ApiClient> apiProvider;

  /**
   * SchedulePager is a different type from the ClassDetailsComponent pager that
   * ListViewModelFactory receives, so changing one binding does not affect the other.
   */
  private final Provider<SchedulePager> pagerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ScheduleViewModelFactory(Provider<AppDatabase> databaseProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider,
      Provider<ClassDetailsComponent<ListObserver>> listObserverProvider,
      Provider<ClassDetailsComponent<ScheduleEvent.DetailObserver>> detailObserverProvider,
      Provider<SessionStore> sessionProvider, Provider<LifecycleOwner> lifecycleProvider,
      Provider<ScheduleState> stateProvider, Provider<Navigator> navigatorProvider,
      Provider<EventAnalytics> analyticsProvider, Provider<ScheduleFilter> filterProvider,
      Provider<Resources> resourcesProvider, Provider<Settings> settingsProvider,
      Provider<DateFormatter> dateFormatProvider,
      Provider<StrictlyNecessaryEventSender<Pair<Date, ApiState<PaginatedScheduledClasses>>>> resultObserverProvider,
      Provider<ItemSource> scheduleProvider, Provider<ApiClient> apiProvider,
      Provider<SchedulePager> pagerProvider, Provider<CoroutineScope> scopeProvider) {
    this.databaseProvider = databaseProvider;
    this.observerProvider = observerProvider;
    this.listObserverProvider = listObserverProvider;
    this.detailObserverProvider = detailObserverProvider;
    this.sessionProvider = sessionProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.stateProvider = stateProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.filterProvider = filterProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.resultObserverProvider = resultObserverProvider;
    this.scheduleProvider = scheduleProvider;
    this.apiProvider = apiProvider;
    this.pagerProvider = pagerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // All eighteen providers are called once per get(), in the order listed; a throw from any of
    // them ends the call with no view model built, after the earlier providers have already run.
    return newInstance(databaseProvider.get(), observerProvider.get(), listObserverProvider.get(), detailObserverProvider.get(), sessionProvider.get(), lifecycleProvider.get(), stateProvider.get(), navigatorProvider.get(), analyticsProvider.get(), filterProvider.get(), resourcesProvider.get(), settingsProvider.get(), dateFormatProvider.get(), resultObserverProvider.get(), scheduleProvider.get(), apiProvider.get(), pagerProvider.get(), scopeProvider.get());
  }

  public static ScheduleViewModelFactory create(Provider<AppDatabase> databaseProvider,
      Provider<ClassDetailsComponent<ClassDetailsEvent>> observerProvider,
      Provider<ClassDetailsComponent<ListObserver>> listObserverProvider,
      Provider<ClassDetailsComponent<ScheduleEvent.DetailObserver>> detailObserverProvider,
      Provider<SessionStore> sessionProvider, Provider<LifecycleOwner> lifecycleProvider,
      Provider<ScheduleState> stateProvider, Provider<Navigator> navigatorProvider,
      Provider<EventAnalytics> analyticsProvider, Provider<ScheduleFilter> filterProvider,
      Provider<Resources> resourcesProvider, Provider<Settings> settingsProvider,
      Provider<DateFormatter> dateFormatProvider,
      Provider<StrictlyNecessaryEventSender<Pair<Date, ApiState<PaginatedScheduledClasses>>>> resultObserverProvider,
      Provider<ItemSource> scheduleProvider, Provider<ApiClient> apiProvider,
      Provider<SchedulePager> pagerProvider, Provider<CoroutineScope> scopeProvider) {
    return new ScheduleViewModelFactory(databaseProvider, observerProvider, listObserverProvider, detailObserverProvider, sessionProvider, lifecycleProvider, stateProvider, navigatorProvider, analyticsProvider, filterProvider, resourcesProvider, settingsProvider, dateFormatProvider, resultObserverProvider, scheduleProvider, apiProvider, pagerProvider, scopeProvider);
  }

  public static ScheduleViewModel newInstance(AppDatabase database,
      ClassDetailsComponent<ClassDetailsEvent> observer,
      ClassDetailsComponent<ListObserver> listObserver,
      ClassDetailsComponent<ScheduleEvent.DetailObserver> detailObserver, SessionStore session,
      LifecycleOwner lifecycle, ScheduleState state, Navigator navigator, EventAnalytics analytics,
      ScheduleFilter filter, Resources resources, Settings settings, DateFormatter dateFormat,
      StrictlyNecessaryEventSender<Pair<Date, ApiState<PaginatedScheduledClasses>>> resultObserver,
      ItemSource schedule, ApiClient api, SchedulePager pager, CoroutineScope scope) {
    // The argument order here must match ScheduleViewModel's constructor; the compiler catches a
    // swap among resultObserver and the three observers only because their type arguments differ.
    return new ScheduleViewModel(database, observer, listObserver, detailObserver, session, lifecycle, state, navigator, analytics, filter, resources, settings, dateFormat, resultObserver, schedule, api, pager, scope);
  }
}
