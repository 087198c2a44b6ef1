package app.di.fragments;

import schedule.ScheduleRepository;

import ah.e_2;

import ah.i_2;

import jh.a_2;

import schedule.ScheduleFragmentArgs;

/**
 * Asks ScheduleRepositoryModule for a ScheduleRepository using ScheduleFragmentArgs read anew on
 * every get(). Nothing is cached in this class.
 */
public final class ScheduleRepositoryFactory implements e_2<ScheduleRepository> {
  private final ScheduleRepositoryModule module;

  private final a_2<ScheduleFragmentArgs> argsProvider;

  public ScheduleRepositoryFactory(ScheduleRepositoryModule module, a_2<ScheduleFragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static ScheduleRepositoryFactory create(ScheduleRepositoryModule module,
      a_2<ScheduleFragmentArgs> argsProvider) {
    return new ScheduleRepositoryFactory(module, argsProvider);
  }

  public static ScheduleRepository provideScheduleRepository(ScheduleRepositoryModule module, ScheduleFragmentArgs args) {
    return i_2.e(module.provideScheduleRepository(args));
  }

  @Override
  public ScheduleRepository get() {
    return provideScheduleRepository(module, argsProvider.get());
  }
}
