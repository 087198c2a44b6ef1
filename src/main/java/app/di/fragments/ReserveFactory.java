/*
 * Supplies a LazyValue wrapping Reserve by passing a ReserveFieldsSource to
 * BookingModule.provideReserve. The factory returns the wrapper the module builds and never
 * unwraps it.
 */
package app.di.fragments;

import booking.ReserveFieldsSource;

import checkin.LazyValue;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.caldano.gritty.ui.reserve.Reserve;

public final class ReserveFactory implements Factory<LazyValue<Reserve>> {
  private final BookingModule module;

  private final Provider<ReserveFieldsSource> sourceProvider;

  public ReserveFactory(BookingModule module, Provider<ReserveFieldsSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * checkNotNullFromProvides checks only the LazyValue itself for null; whatever Reserve it holds
   * is not examined here.
   */
  public static LazyValue<Reserve> provideReserve(BookingModule module, ReserveFieldsSource source) {
    return Preconditions.checkNotNullFromProvides(module.provideReserve(source));
  }

  public static ReserveFactory create(BookingModule module, Provider<ReserveFieldsSource> sourceProvider) {
    return new ReserveFactory(module, sourceProvider);
  }

  @Override
  public LazyValue<Reserve> get() {
    return provideReserve(module, sourceProvider.get());
  }
}
