/*
 * Produces ReserveResources from the Android Resources and the event analytics service; get()
 * resolves both providers, resources first, and newInstance() calls the constructor with them.
 */
package app.injection;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.caldano.gritty.ui.reserve.ReserveResources;

import app.analytics.EventAnalytics;

public final class ResourcesReserveFactory implements Factory<ReserveResources> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<EventAnalytics> analyticsProvider;

  public ResourcesReserveFactory(Provider<Resources> resourcesProvider,
      Provider<EventAnalytics> analyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReserveResources get() {
    return newInstance(resourcesProvider.get(), analyticsProvider.get());
  }

  public static ResourcesReserveFactory create(Provider<Resources> resourcesProvider,
      Provider<EventAnalytics> analyticsProvider) {
    return new ResourcesReserveFactory(resourcesProvider, analyticsProvider);
  }

  /**
   * Nothing is cached, so each call yields a new ReserveResources even when the providers hand
   * back the same Resources and analytics objects.
   */
  public static ReserveResources newInstance(Resources resources, EventAnalytics analytics) {
    return new ReserveResources(resources, analytics);
  }
}
