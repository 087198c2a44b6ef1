package app.di.fragments;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import timetable.ScheduleViewModel;

/**
 * Builds a ScheduleViewModel from a scope and an LifecycleOwner value. Both are read from their sources on
 * every get(), and nothing is kept between calls.
 */
public final class ScheduleViewModelFactory implements Factory<ScheduleViewModel> {
  private final BookingModule module;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<LifecycleOwner> lifecycleProvider;

  public ScheduleViewModelFactory(BookingModule module, Provider<CoroutineScope> scopeProvider,
      Provider<LifecycleOwner> lifecycleProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static ScheduleViewModelFactory create(BookingModule module, Provider<CoroutineScope> scopeProvider,
      Provider<LifecycleOwner> lifecycleProvider) {
    return new ScheduleViewModelFactory(module, scopeProvider, lifecycleProvider);
  }

  /**
   * Arguments go in the order scope then lifecycle, matching module.provideScheduleViewModel; the
   * result passes through Preconditions.checkNotNullFromProvides.
   */
  public static ScheduleViewModel provideScheduleViewModel(BookingModule module, CoroutineScope scope, LifecycleOwner lifecycle) {
    return Preconditions.checkNotNullFromProvides(module.provideScheduleViewModel(scope, lifecycle));
  }

  @Override
  public ScheduleViewModel get() {
    // scopeProvider is read before lifecycleProvider, so a throw from the first skips the second.
    return provideScheduleViewModel(module, scopeProvider.get(), lifecycleProvider.get());
  }
}
