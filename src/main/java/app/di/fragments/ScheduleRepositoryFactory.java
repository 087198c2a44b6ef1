/*
 * Supplies a ScheduleRepository from ScheduleRepositoryModule, feeding it ScheduleFragmentArgs
 * fetched only when get() runs. It uses the same module and input type as FragmentProviderFactory,
 * so both read the same kind of args.
 */
package app.di.fragments;

import schedule.ScheduleRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import schedule.ScheduleFragmentArgs;

public final class ScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final ScheduleRepositoryModule module;

  private final Provider<ScheduleFragmentArgs> argsProvider;

  public ScheduleRepositoryFactory(ScheduleRepositoryModule module, Provider<ScheduleFragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static ScheduleRepositoryFactory create(ScheduleRepositoryModule module,
      Provider<ScheduleFragmentArgs> argsProvider) {
    return new ScheduleRepositoryFactory(module, argsProvider);
  }

  public static ScheduleRepository provideScheduleRepository(ScheduleRepositoryModule module, ScheduleFragmentArgs args) {
    return Preconditions.checkNotNullFromProvides(module.provideScheduleRepository(args));
  }

  @Override
  public ScheduleRepository get() {
    // Each call asks the args provider and the module again, so repeated calls can yield different
    // repositories unless the module reuses one.
    return provideScheduleRepository(module, argsProvider.get());
  }
}
