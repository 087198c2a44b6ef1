package app.di.fragments;

import android.content.Context;

import checkin.CheckinRepository;

import ah.e_2;

import ah.i_2;

import jh.a_2;

/**
 * Builds the CheckinRepository from a Context read at each get(). This class keeps no instance
 * between calls.
 */
public final class ContextModule_Factory implements e_2<CheckinRepository> {
  private final ContextModule module;

  private final a_2<Context> contextProvider;

  public ContextModule_Factory(ContextModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CheckinRepository provideRepository(ContextModule module, Context context) {
    return i_2.e(module.provideRepository(context));
  }

  public static ContextModule_Factory create(ContextModule module, a_2<Context> contextProvider) {
    return new ContextModule_Factory(module, contextProvider);
  }

  @Override
  public CheckinRepository get() {
    return provideRepository(module, contextProvider.get());
  }
}
