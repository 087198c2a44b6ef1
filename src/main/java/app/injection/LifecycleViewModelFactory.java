package app.injection;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.p0_2;

import androidx.lifecycle.m_2;

/**
 * Builds a new LifecycleViewModel on each get(). lifecycleProvider is resolved before
 * dispatcherProvider on every call.
 */
public final class LifecycleViewModelFactory implements Factory<LifecycleViewModel> {
  private final Provider<m_2> lifecycleProvider;

  private final Provider<p0_2> dispatcherProvider;

  public LifecycleViewModelFactory(Provider<m_2> lifecycleProvider,
      Provider<p0_2> dispatcherProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LifecycleViewModel get() {
    return newInstance(lifecycleProvider.get(), dispatcherProvider.get());
  }

  public static LifecycleViewModelFactory create(Provider<m_2> lifecycleProvider,
      Provider<p0_2> dispatcherProvider) {
    return new LifecycleViewModelFactory(lifecycleProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, without touching any provider.
   */
  public static LifecycleViewModel newInstance(m_2 lifecycle,
      p0_2 dispatcher) {
    return new LifecycleViewModel(lifecycle, dispatcher);
  }
}
