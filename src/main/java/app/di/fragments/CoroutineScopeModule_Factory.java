package app.di.fragments;

import booking.ScopeHolder;

import jh.a_2;

import ah.e_2;

import ah.i_2;

import kotlinx.coroutines.p0_2;

/**
 * Supplies the scope from module.provideCoroutineScope. The holder is read on each get(), not at
 * construction.
 */
public final class CoroutineScopeModule_Factory implements e_2<p0_2> {
  private final CoroutineScopeModule module;

  private final a_2<ScopeHolder> scopeHolderProvider;

  public CoroutineScopeModule_Factory(CoroutineScopeModule module, a_2<ScopeHolder> scopeHolderProvider) {
    this.module = module;
    this.scopeHolderProvider = scopeHolderProvider;
  }

  public static CoroutineScopeModule_Factory create(CoroutineScopeModule module,
      a_2<ScopeHolder> scopeHolderProvider) {
    return new CoroutineScopeModule_Factory(module, scopeHolderProvider);
  }

  /**
   * Static form for callers that already hold a ScopeHolder; the module result passes through
   * i_2.e before return.
   */
  public static p0_2 provideCoroutineScope(CoroutineScopeModule module, ScopeHolder scopeHolder) {
    return i_2.e(module.provideCoroutineScope(scopeHolder));
  }

  @Override
  public p0_2 get() {
    return provideCoroutineScope(module, scopeHolderProvider.get());
  }
}
