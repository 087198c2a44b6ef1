/*
 * Supplies a Schedule by passing FragmentArgs to ScheduleModule.provideSchedule. The args are
 * fetched from their provider on each get(), and a null result from the module throws a
 * NullPointerException.
 */
package app.di.fragments;

import schedule.Schedule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import schedule.FragmentArgs;

public final class ScheduleFactory implements Factory<Schedule> {
  private final ScheduleModule module;

  private final Provider<FragmentArgs> argsProvider;

  public ScheduleFactory(ScheduleModule module, Provider<FragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static ScheduleFactory create(ScheduleModule module, Provider<FragmentArgs> argsProvider) {
    return new ScheduleFactory(module, argsProvider);
  }

  public static Schedule provideSchedule(ScheduleModule module, FragmentArgs args) {
    return Preconditions.checkNotNullFromProvides(module.provideSchedule(args));
  }

  @Override
  public Schedule get() {
    // Each call repeats both the args lookup and the module call; no instance is cached.
    return provideSchedule(module, argsProvider.get());
  }
}
