/*
 * Produces LifecycleViewModel objects from a LifecycleOwner and a CoroutineScope; get() resolves
 * both stored providers and forwards them to newInstance(), which callers can also use directly
 * with ready values.
 */
package app.injection;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwner;

/**
 * Builds a new LifecycleViewModel on each get(). lifecycleProvider is resolved before
 * scopeProvider on every call.
 */
public final class LifecycleViewModelFactory implements Factory<LifecycleViewModel> {
  private final Provider<LifecycleOwner> lifecycleProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public LifecycleViewModelFactory(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LifecycleViewModel get() {
    // A provider that throws ends get() before any view model is created.
    return newInstance(lifecycleProvider.get(), scopeProvider.get());
  }

  public static LifecycleViewModelFactory create(Provider<LifecycleOwner> lifecycleProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new LifecycleViewModelFactory(lifecycleProvider, scopeProvider);
  }

  public static LifecycleViewModel newInstance(LifecycleOwner lifecycle,
      CoroutineScope scope) {
    // The constructor takes lifecycle first and scope second; because the two types differ, a
    // swapped call does not compile.
    return new LifecycleViewModel(lifecycle, scope);
  }
}
