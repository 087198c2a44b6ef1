package app.di.fragments;

import booking.ReserveFieldsSource;

import checkin.LazyValue;

import ah.e_2;

import ah.i_2;

import jh.a_2;

import com.caldano.gritty.ui.reserve.Reserve;

/**
 * Builds a Reserve LazyValue from the ReserveFieldsSource read at each get(). The wrapper is
 * returned unforced, and nothing is kept between calls.
 */
public final class ReserveFactory implements e_2<LazyValue<Reserve>> {
  private final BookingModule module;

  private final a_2<ReserveFieldsSource> sourceProvider;

  public ReserveFactory(BookingModule module, a_2<ReserveFieldsSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static LazyValue<Reserve> provideReserve(BookingModule module, ReserveFieldsSource source) {
    return i_2.e(module.provideReserve(source));
  }

  public static ReserveFactory create(BookingModule module, a_2<ReserveFieldsSource> sourceProvider) {
    return new ReserveFactory(module, sourceProvider);
  }

  @Override
  public LazyValue<Reserve> get() {
    return provideReserve(module, sourceProvider.get());
  }
}
