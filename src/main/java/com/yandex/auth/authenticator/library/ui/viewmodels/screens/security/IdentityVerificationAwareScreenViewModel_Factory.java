/*
 * Builds IdentityVerificationAwareScreenViewModel objects. On each get it pulls a Clipboard,
 * DataProtectionManager, Biometry and IMetricaReporter from their providers and passes them
 * through newInstance to the constructor. It also passes a Lazy wrapping the support-info
 * provider, so that dependency is resolved only when the view model first asks for it.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security;

import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.library.ui.utils.Clipboard;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.security.DataProtectionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityVerificationAwareScreenViewModel_Factory implements Factory<IdentityVerificationAwareScreenViewModel> {
  /**
   * Raw Provider with no element type stated here; get never calls it directly and only wraps it
   * into a Lazy.
   */
  private final Provider supportInfoGeneratorProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<DataProtectionManager> dataProtectionManagerProvider;

  private final Provider<Biometry> biometryProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public IdentityVerificationAwareScreenViewModel_Factory(
      Provider supportInfoGeneratorProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<Biometry> biometryProvider, Provider<IMetricaReporter> reporterProvider) {
    this.supportInfoGeneratorProvider = supportInfoGeneratorProvider;
    this.clipboardProvider = clipboardProvider;
    this.dataProtectionManagerProvider = dataProtectionManagerProvider;
    this.biometryProvider = biometryProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public IdentityVerificationAwareScreenViewModel get() {
    // DoubleCheck.lazy defers supportInfoGeneratorProvider.get() until the view model first calls
    // Lazy.get, then keeps that value for this view model. A new Lazy is made per get, so separate
    // view models never share one. The other four dependencies are fetched eagerly, in argument
    // order, before the constructor runs.
    return newInstance(DoubleCheck.lazy(supportInfoGeneratorProvider), clipboardProvider.get(), dataProtectionManagerProvider.get(), biometryProvider.get(), reporterProvider.get());
  }

  public static IdentityVerificationAwareScreenViewModel_Factory create(
      Provider supportInfoGeneratorProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<DataProtectionManager> dataProtectionManagerProvider,
      Provider<Biometry> biometryProvider, Provider<IMetricaReporter> reporterProvider) {
    return new IdentityVerificationAwareScreenViewModel_Factory(supportInfoGeneratorProvider, clipboardProvider, dataProtectionManagerProvider, biometryProvider, reporterProvider);
  }

  public static IdentityVerificationAwareScreenViewModel newInstance(
      Lazy supportInfoGenerator, Clipboard clipboard,
      DataProtectionManager dataProtectionManager, Biometry biometry, IMetricaReporter reporter) {
    return new IdentityVerificationAwareScreenViewModel(supportInfoGenerator, clipboard, dataProtectionManager, biometry, reporter);
  }
}
