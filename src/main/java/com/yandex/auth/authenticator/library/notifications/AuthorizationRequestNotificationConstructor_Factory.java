/*
 * Builds AuthorizationRequestNotificationConstructor objects for Dagger from five dependencies: a
 * Context, the accounts file-system data source, the account-manager accounts provider, the
 * metrics reporter and a picture-id-to-bitmap transformer. The constructor and create() only store
 * the providers. get() resolves all five and hands them to newInstance(), which calls the
 * constructor, so each get() produces a new object.
 */
package com.yandex.auth.authenticator.library.notifications;

import android.content.Context;

import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource;
import com.yandex.auth.authenticator.library.pictures.PictureIdToBitmapTransformer;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationRequestNotificationConstructor_Factory implements Factory<AuthorizationRequestNotificationConstructor> {
  /**
   * Each field holds a provider rather than the value, so a dependency is fetched anew on every
   * get() and may differ between calls, depending on how it is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IAccountsFileSystemDataSource> accountDataSourceProvider;

  private final Provider<IAccountManagerAccountsProvider> accountManagerProvider;

  private final Provider<IMetricaReporter> metricaProvider;

  private final Provider<PictureIdToBitmapTransformer> pictureIdToBitmapTransformerProvider;

  public AuthorizationRequestNotificationConstructor_Factory(Provider<Context> contextProvider,
      Provider<IAccountsFileSystemDataSource> accountDataSourceProvider,
      Provider<IAccountManagerAccountsProvider> accountManagerProvider,
      Provider<IMetricaReporter> metricaProvider,
      Provider<PictureIdToBitmapTransformer> pictureIdToBitmapTransformerProvider) {
    this.contextProvider = contextProvider;
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.metricaProvider = metricaProvider;
    this.pictureIdToBitmapTransformerProvider = pictureIdToBitmapTransformerProvider;
  }

  @Override
  public AuthorizationRequestNotificationConstructor get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order; one that throws stops construction before the later providers run.
    return newInstance(contextProvider.get(), accountDataSourceProvider.get(), accountManagerProvider.get(), metricaProvider.get(), pictureIdToBitmapTransformerProvider.get());
  }

  public static AuthorizationRequestNotificationConstructor_Factory create(
      Provider<Context> contextProvider,
      Provider<IAccountsFileSystemDataSource> accountDataSourceProvider,
      Provider<IAccountManagerAccountsProvider> accountManagerProvider,
      Provider<IMetricaReporter> metricaProvider,
      Provider<PictureIdToBitmapTransformer> pictureIdToBitmapTransformerProvider) {
    return new AuthorizationRequestNotificationConstructor_Factory(contextProvider, accountDataSourceProvider, accountManagerProvider, metricaProvider, pictureIdToBitmapTransformerProvider);
  }

  /**
   * Arguments are forwarded positionally, so this parameter order must stay aligned with the
   * constructor's.
   */
  public static AuthorizationRequestNotificationConstructor newInstance(Context context,
      IAccountsFileSystemDataSource accountDataSource,
      IAccountManagerAccountsProvider accountManager, IMetricaReporter metrica,
      PictureIdToBitmapTransformer pictureIdToBitmapTransformer) {
    return new AuthorizationRequestNotificationConstructor(context, accountDataSource, accountManager, metrica, pictureIdToBitmapTransformer);
  }
}
