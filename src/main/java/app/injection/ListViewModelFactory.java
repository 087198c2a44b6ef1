/*
 * Builds ListViewModel instances from six dependencies: the database, a session store, a pager
 * component, the schedule repository, a ListEvent sender and a coroutine scope. get() resolves the
 * six providers in field order and passes the results to newInstance(), which calls the
 * constructor, while create() only wraps the providers. Nothing is memoized, so each get() yields
 * a new view model.
 */
package app.injection;

import app.checkin.ClassDetailsComponent;
import app.checkin.StrictlyNecessaryEventSender;

import com.caldano.gritty.api.models.ApiState;
import com.caldano.gritty.repository.models.PaginatedScheduledClasses;

import java.util.Date;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;

import schedule.ScheduleRepository;

import com.caldano.gritty.room.AppDatabase;

public final class ListViewModelFactory implements Factory<ListViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SessionStore> sessionProvider;

  /**
   * The pager's type argument pairs a Date with an ApiState of PaginatedScheduledClasses;
   * ScheduleViewModelFactory's resultObserverProvider carries the same pair type, but as a
   * StrictlyNecessaryEventSender rather than a ClassDetailsComponent.
   */
  private final Provider<ClassDetailsComponent<Pair<Date, ApiState<PaginatedScheduledClasses>>>> pagerProvider;

  private final Provider<ScheduleRepository> repositoryProvider;

  private final Provider<StrictlyNecessaryEventSender<ListEvent>> observerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ListViewModelFactory(Provider<AppDatabase> databaseProvider,
      Provider<SessionStore> sessionProvider,
      Provider<ClassDetailsComponent<Pair<Date, ApiState<PaginatedScheduledClasses>>>> pagerProvider,
      Provider<ScheduleRepository> repositoryProvider,
      Provider<StrictlyNecessaryEventSender<ListEvent>> observerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.databaseProvider = databaseProvider;
    this.sessionProvider = sessionProvider;
    this.pagerProvider = pagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ListViewModel get() {
    // If any provider throws, the exception escapes get() and no view model is created; providers
    // listed before it have already run.
    return newInstance(databaseProvider.get(), sessionProvider.get(), pagerProvider.get(), repositoryProvider.get(), observerProvider.get(), scopeProvider.get());
  }

  public static ListViewModelFactory create(Provider<AppDatabase> databaseProvider,
      Provider<SessionStore> sessionProvider,
      Provider<ClassDetailsComponent<Pair<Date, ApiState<PaginatedScheduledClasses>>>> pagerProvider,
      Provider<ScheduleRepository> repositoryProvider,
      Provider<StrictlyNecessaryEventSender<ListEvent>> observerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ListViewModelFactory(databaseProvider, sessionProvider, pagerProvider, repositoryProvider, observerProvider, scopeProvider);
  }

  public static ListViewModel newInstance(AppDatabase database, SessionStore session,
      ClassDetailsComponent<Pair<Date, ApiState<PaginatedScheduledClasses>>> pager,
      ScheduleRepository repository, StrictlyNecessaryEventSender<ListEvent> observer,
      CoroutineScope scope) {
    return new ListViewModel(database, session, pager, repository, observer, scope);
  }
}
