package app.injection;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.p0_2;

import androidx.lifecycle.m_2;

/**
 * Builds a new DispatcherViewModel on each get(). lifecycleProvider is resolved before
 * dispatcherProvider on every call.
 */
public final class DispatcherViewModelFactory implements Factory<DispatcherViewModel> {
  private final Provider<m_2> lifecycleProvider;

  private final Provider<p0_2> dispatcherProvider;

  public DispatcherViewModelFactory(Provider<m_2> lifecycleProvider,
      Provider<p0_2> dispatcherProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DispatcherViewModel get() {
    return newInstance(lifecycleProvider.get(), dispatcherProvider.get());
  }

  public static DispatcherViewModelFactory create(Provider<m_2> lifecycleProvider,
      Provider<p0_2> dispatcherProvider) {
    return new DispatcherViewModelFactory(lifecycleProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers.
   */
  public static DispatcherViewModel newInstance(m_2 lifecycle, p0_2 dispatcher) {
    return new DispatcherViewModel(lifecycle, dispatcher);
  }
}
