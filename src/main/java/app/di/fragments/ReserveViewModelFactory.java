package app.di.fragments;

import booking.ReserveViewModel;

import com.caldano.gritty.ui.reserve.ReserveRepository;

import ah.e_2;

import ah.i_2;

import jh.a_2;

/**
 * Builds a ReserveViewModel through ReserveModule. The repository is fetched from its source only
 * inside get(), not at construction.
 */
public final class ReserveViewModelFactory implements e_2<ReserveViewModel> {
  private final ReserveModule module;

  private final a_2<ReserveRepository> repositoryProvider;

  public ReserveViewModelFactory(ReserveModule module, a_2<ReserveRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ReserveViewModelFactory create(ReserveModule module, a_2<ReserveRepository> repositoryProvider) {
    return new ReserveViewModelFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already hold a repository; the module result passes through
   * i_2.e.
   */
  public static ReserveViewModel provideReserveViewModel(ReserveModule module, ReserveRepository repository) {
    return i_2.e(module.provideReserveViewModel(repository));
  }

  @Override
  public ReserveViewModel get() {
    return provideReserveViewModel(module, repositoryProvider.get());
  }
}
