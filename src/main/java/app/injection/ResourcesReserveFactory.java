package app.injection;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.caldano.gritty.ui.reserve.ReserveResources;

import app.analytics.EventAnalytics;

/**
 * Builds a new ReserveResources on each get(), resolving Resources and then EventAnalytics.
 */
public final class ResourcesReserveFactory implements Factory<ReserveResources> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventAnalytics> repositoryProvider;

  public ResourcesReserveFactory(Provider<Resources> resourcesProvider,
      Provider<EventAnalytics> repositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReserveResources get() {
    return newInstance(resourcesProvider.get(), repositoryProvider.get());
  }

  public static ResourcesReserveFactory create(Provider<Resources> resourcesProvider,
      Provider<EventAnalytics> repositoryProvider) {
    return new ResourcesReserveFactory(resourcesProvider, repositoryProvider);
  }

  /**
   * Builds one directly from objects already in hand, without the providers.
   */
  public static ReserveResources newInstance(Resources resources, EventAnalytics repository) {
    return new ReserveResources(resources, repository);
  }
}
