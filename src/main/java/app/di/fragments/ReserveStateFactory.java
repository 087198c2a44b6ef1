/*
 * Supplies a LazyValue wrapping ReserveState from BookingModule.provideReserveState, using
 * ReserveParams read from their provider on each get(). It follows the same pattern as
 * ReserveFactory but takes a different input type.
 */
package app.di.fragments;

import booking.ReserveParams;

import checkin.LazyValue;

import com.caldano.gritty.ui.reserve.ReserveState;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ReserveStateFactory implements Factory<LazyValue<ReserveState>> {
  private final BookingModule module;

  private final Provider<ReserveParams> paramsProvider;

  public ReserveStateFactory(BookingModule module, Provider<ReserveParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static LazyValue<ReserveState> provideReserveState(BookingModule module, ReserveParams params) {
    return Preconditions.checkNotNullFromProvides(module.provideReserveState(params));
  }

  public static ReserveStateFactory create(BookingModule module, Provider<ReserveParams> paramsProvider) {
    return new ReserveStateFactory(module, paramsProvider);
  }

  @Override
  public LazyValue<ReserveState> get() {
    // Each invocation makes a new params lookup and a new module call, so callers that want one
    // shared instance must keep the returned value.
    return provideReserveState(module, paramsProvider.get());
  }
}
