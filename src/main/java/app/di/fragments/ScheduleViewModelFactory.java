package app.di.fragments;

import androidx.lifecycle.m_2;

import kotlinx.coroutines.p0_2;

import jh.a_2;

import ah.e_2;

import ah.i_2;

import timetable.ScheduleViewModel;

/**
 * Builds a ScheduleViewModel from a scope and an m_2 value. Both are read from their sources on
 * every get(), and nothing is kept between calls.
 */
public final class ScheduleViewModelFactory implements e_2<ScheduleViewModel> {
  private final BookingModule module;

  private final a_2<p0_2> scopeProvider;

  private final a_2<m_2> lifecycleProvider;

  public ScheduleViewModelFactory(BookingModule module, a_2<p0_2> scopeProvider,
      a_2<m_2> lifecycleProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static ScheduleViewModelFactory create(BookingModule module, a_2<p0_2> scopeProvider,
      a_2<m_2> lifecycleProvider) {
    return new ScheduleViewModelFactory(module, scopeProvider, lifecycleProvider);
  }

  /**
   * Arguments go in the order scope then lifecycle, matching module.provideScheduleViewModel; the
   * result passes through i_2.e.
   */
  public static ScheduleViewModel provideScheduleViewModel(BookingModule module, p0_2 scope, m_2 lifecycle) {
    return i_2.e(module.provideScheduleViewModel(scope, lifecycle));
  }

  @Override
  public ScheduleViewModel get() {
    // scopeProvider is read before lifecycleProvider, so a throw from the first skips the second.
    return provideScheduleViewModel(module, scopeProvider.get(), lifecycleProvider.get());
  }
}
