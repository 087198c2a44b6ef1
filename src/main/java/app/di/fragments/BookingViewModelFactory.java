package app.di.fragments;

import androidx.lifecycle.m_2;

import kotlinx.coroutines.p0_2;

import jh.a_2;

import ah.e_2;

import ah.i_2;

import booking.BookingViewModel;

/**
 * Builds a BookingViewModel from a scope and an m_2 value. Both are read only when get() runs, and
 * each call asks the module again.
 */
public final class BookingViewModelFactory implements e_2<BookingViewModel> {
  private final BookingModule module;

  private final a_2<p0_2> scopeProvider;

  private final a_2<m_2> lifecycleProvider;

  public BookingViewModelFactory(BookingModule module, a_2<p0_2> scopeProvider,
      a_2<m_2> lifecycleProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static BookingViewModelFactory create(BookingModule module, a_2<p0_2> scopeProvider,
      a_2<m_2> lifecycleProvider) {
    return new BookingViewModelFactory(module, scopeProvider, lifecycleProvider);
  }

  public static BookingViewModel provideBookingViewModel(BookingModule module, p0_2 scope, m_2 lifecycle) {
    return i_2.e(module.provideBookingViewModel(scope, lifecycle));
  }

  @Override
  public BookingViewModel get() {
    // The scope source is read first; if it throws, the lifecycle source is never read.
    return provideBookingViewModel(module, scopeProvider.get(), lifecycleProvider.get());
  }
}
