package app.di.fragments;

import booking.ReserveParams;

import checkin.LazyValue;

import com.caldano.gritty.ui.reserve.ReserveState;

import jh.a_2;

import ah.e_2;

import ah.i_2;

/**
 * Delegates to BookingModule.provideReserveState with freshly read params on each get(). This
 * class keeps nothing between calls.
 */
public final class ReserveStateFactory implements e_2<LazyValue<ReserveState>> {
  private final BookingModule module;

  private final a_2<ReserveParams> paramsProvider;

  public ReserveStateFactory(BookingModule module, a_2<ReserveParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Returns the LazyValue wrapper itself; nothing here forces its value.
   */
  public static LazyValue<ReserveState> provideReserveState(BookingModule module, ReserveParams params) {
    return i_2.e(module.provideReserveState(params));
  }

  public static ReserveStateFactory create(BookingModule module, a_2<ReserveParams> paramsProvider) {
    return new ReserveStateFactory(module, paramsProvider);
  }

  @Override
  public LazyValue<ReserveState> get() {
    return provideReserveState(module, paramsProvider.get());
  }
}
