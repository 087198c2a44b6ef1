package app.di.fragments;

import schedule.Schedule;

import ah.e_2;

import ah.i_2;

import jh.a_2;

import schedule.FragmentArgs;

/**
 * Asks ScheduleModule for a Schedule using FragmentArgs read anew on every get().
 */
public final class ScheduleFactory implements e_2<Schedule> {
  private final ScheduleModule module;

  private final a_2<FragmentArgs> argsProvider;

  public ScheduleFactory(ScheduleModule module, a_2<FragmentArgs> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static ScheduleFactory create(ScheduleModule module, a_2<FragmentArgs> argsProvider) {
    return new ScheduleFactory(module, argsProvider);
  }

  public static Schedule provideSchedule(ScheduleModule module, FragmentArgs args) {
    return i_2.e(module.provideSchedule(args));
  }

  @Override
  public Schedule get() {
    return provideSchedule(module, argsProvider.get());
  }
}
