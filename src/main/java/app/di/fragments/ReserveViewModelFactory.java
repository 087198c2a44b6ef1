/*
 * Supplies a ReserveViewModel by passing a ReserveRepository to
 * ReserveModule.provideReserveViewModel. create and the constructor only store the module and the
 * repository provider, and every get() performs one repository lookup and one module call.
 */
package app.di.fragments;

import booking.ReserveViewModel;

import com.caldano.gritty.ui.reserve.ReserveRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReserveViewModelFactory implements Factory<ReserveViewModel> {
  private final ReserveModule module;

  private final Provider<ReserveRepository> repositoryProvider;

  public ReserveViewModelFactory(ReserveModule module, Provider<ReserveRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ReserveViewModelFactory create(ReserveModule module, Provider<ReserveRepository> repositoryProvider) {
    return new ReserveViewModelFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold a repository; the module result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ReserveViewModel provideReserveViewModel(ReserveModule module, ReserveRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideReserveViewModel(repository));
  }

  @Override
  public ReserveViewModel get() {
    // Nothing is kept between calls, so two injections of ReserveViewModel through this factory
    // each trigger their own module call and may receive different objects.
    return provideReserveViewModel(module, repositoryProvider.get());
  }
}
