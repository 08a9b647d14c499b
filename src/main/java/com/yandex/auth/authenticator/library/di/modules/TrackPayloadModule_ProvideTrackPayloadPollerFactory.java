/*
 * Supplies an ITrackPayloadPoller by collecting nine dependencies from providers and passing them
 * to TrackPayloadModule.INSTANCE.provideTrackPayloadPoller. The coroutine scope and the fetcher
 * are passed as Dagger Lazy wrappers rather than instances, so their providers are not touched
 * while the poller is being built. Every other dependency is resolved at that moment. The result
 * goes through UtilsKt.checkNotNullFromProvides before it is returned.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.polling.ITrackPayloadFetcher;
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller;
import com.yandex.auth.authenticator.push.IAuthorizationRequestParser;
import com.yandex.auth.authenticator.push.IAuthorizationRequestRegistrar;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.chatlist.UtilsKt;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TrackPayloadModule_ProvideTrackPayloadPollerFactory implements Factory<ITrackPayloadPoller> {
  /**
   * Supplies the polling on/off flag as a boxed Boolean. It is unboxed when passed in get(), so a
   * null from this provider throws NullPointerException there.
   */
  private final Provider<Boolean> pollingEnabledProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<MainStore> storeProvider;

  private final Provider<ITrackPayloadFetcher> fetcherProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IAuthorizationRequestParser> parserProvider;

  private final Provider<IAuthorizationRequestRegistrar> registrarProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  public TrackPayloadModule_ProvideTrackPayloadPollerFactory(
      Provider<Boolean> pollingEnabledProvider, Provider<CoroutineScope> scopeProvider,
      Provider<MainStore> storeProvider, Provider<ITrackPayloadFetcher> fetcherProvider,
      Provider<IClock> clockProvider, Provider<IAuthorizationRequestParser> parserProvider,
      Provider<IAuthorizationRequestRegistrar> registrarProvider,
      Provider<ISettings> settingsProvider, Provider<IMetricaReporter> reporterProvider) {
    this.pollingEnabledProvider = pollingEnabledProvider;
    this.scopeProvider = scopeProvider;
    this.storeProvider = storeProvider;
    this.fetcherProvider = fetcherProvider;
    this.clockProvider = clockProvider;
    this.parserProvider = parserProvider;
    this.registrarProvider = registrarProvider;
    this.settingsProvider = settingsProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ITrackPayloadPoller get() {
    // DoubleCheck.lazy wraps the scope and fetcher providers, so each is resolved only on the
    // first Lazy.get() and later calls through that wrapper return the same object. A new wrapper
    // is made on each get(), so two pollers do not share that cache. The other seven providers are
    // resolved eagerly, in argument order.
    return provideTrackPayloadPoller(pollingEnabledProvider.get(), DoubleCheck.lazy(scopeProvider), storeProvider.get(), DoubleCheck.lazy(fetcherProvider), clockProvider.get(), parserProvider.get(), registrarProvider.get(), settingsProvider.get(), reporterProvider.get());
  }

  public static TrackPayloadModule_ProvideTrackPayloadPollerFactory create(
      Provider<Boolean> pollingEnabledProvider, Provider<CoroutineScope> scopeProvider,
      Provider<MainStore> storeProvider, Provider<ITrackPayloadFetcher> fetcherProvider,
      Provider<IClock> clockProvider, Provider<IAuthorizationRequestParser> parserProvider,
      Provider<IAuthorizationRequestRegistrar> registrarProvider,
      Provider<ISettings> settingsProvider, Provider<IMetricaReporter> reporterProvider) {
    return new TrackPayloadModule_ProvideTrackPayloadPollerFactory(pollingEnabledProvider, scopeProvider, storeProvider, fetcherProvider, clockProvider, parserProvider, registrarProvider, settingsProvider, reporterProvider);
  }

  /**
   * Static entry point that takes already-resolved values. It lets callers outside the graph build
   * a poller with their own Lazy instances.
   */
  public static ITrackPayloadPoller provideTrackPayloadPoller(boolean pollingEnabled,
      Lazy<CoroutineScope> scope, MainStore store, Lazy<ITrackPayloadFetcher> fetcher,
      IClock clock, IAuthorizationRequestParser parser, IAuthorizationRequestRegistrar registrar,
      ISettings settings, IMetricaReporter reporter) {
    ITrackPayloadPoller poller = TrackPayloadModule.INSTANCE.provideTrackPayloadPoller(pollingEnabled, scope, store, fetcher, clock, parser, registrar, settings, reporter);
    // The return value of this call is not used, and the same poller reference is returned either
    // way.
    UtilsKt.checkNotNullFromProvides(poller);
    return poller;
  }
}
