/*
 * Builds NotificationPictureBuilder objects for Dagger from six dependencies: a Context, an
 * IntentBuilder, a NavigationPathProvider, a LocationUiTransformer, a FlagRepository and the
 * metrics reporter. The constructor and create() only keep the providers. get() resolves all six
 * in declaration order and passes them to newInstance(), which calls the constructor, so each
 * get() returns a new object.
 */
package com.yandex.auth.authenticator.library.notifications;

import android.content.Context;

import com.yandex.auth.authenticator.experiments.FlagRepository;
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.ui.transformers.LocationUiTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPictureBuilder_Factory implements Factory<NotificationPictureBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<NavigationPathProvider> navigationPathProvider;

  private final Provider<LocationUiTransformer> locationUiTransformerProvider;

  private final Provider<FlagRepository> flagRepositoryProvider;

  private final Provider<IMetricaReporter> metricaProvider;

  /**
   * Stores the providers without calling them, so building this factory never triggers
   * construction of any dependency.
   */
  public NotificationPictureBuilder_Factory(Provider<Context> contextProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<NavigationPathProvider> navigationPathProvider,
      Provider<LocationUiTransformer> locationUiTransformerProvider,
      Provider<FlagRepository> flagRepositoryProvider,
      Provider<IMetricaReporter> metricaProvider) {
    this.contextProvider = contextProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.navigationPathProvider = navigationPathProvider;
    this.locationUiTransformerProvider = locationUiTransformerProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public NotificationPictureBuilder get() {
    // Arguments are evaluated left to right; for example, if the FlagRepository provider throws,
    // the Context, IntentBuilder, NavigationPathProvider and LocationUiTransformer providers have
    // already run, but the metrics provider has not.
    return newInstance(contextProvider.get(), intentBuilderProvider.get(), navigationPathProvider.get(), locationUiTransformerProvider.get(), flagRepositoryProvider.get(), metricaProvider.get());
  }

  public static NotificationPictureBuilder_Factory create(Provider<Context> contextProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<NavigationPathProvider> navigationPathProvider,
      Provider<LocationUiTransformer> locationUiTransformerProvider,
      Provider<FlagRepository> flagRepositoryProvider,
      Provider<IMetricaReporter> metricaProvider) {
    return new NotificationPictureBuilder_Factory(contextProvider, intentBuilderProvider, navigationPathProvider, locationUiTransformerProvider, flagRepositoryProvider, metricaProvider);
  }

  /**
   * Parameters are passed on positionally, so their order here and in the
   * NotificationPictureBuilder constructor must stay in step.
   */
  public static NotificationPictureBuilder newInstance(Context context,
      IntentBuilder intentBuilder, NavigationPathProvider navigationPathProvider,
      LocationUiTransformer locationUiTransformer, FlagRepository flagRepository,
      IMetricaReporter metrica) {
    return new NotificationPictureBuilder(context, intentBuilder, navigationPathProvider, locationUiTransformer, flagRepository, metrica);
  }
}
