/*
 * Supplies the IHostProvider for a KPassportEnvironment: get() reads the environment from its
 * provider each time and passes it to NetworkModule.INSTANCE, so the result follows whatever
 * environment the provider returns at that moment.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.network.IHostProvider;
import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.api.KPassportEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideHostProviderFactory implements Factory<IHostProvider> {
  /**
   * Kept as a Provider so the environment is read per get(), not fixed when the factory is built.
   */
  private final Provider<KPassportEnvironment> environmentProvider;

  public NetworkModule_ProvideHostProviderFactory(
      Provider<KPassportEnvironment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public IHostProvider get() {
    return provideHostProvider(environmentProvider.get());
  }

  public static NetworkModule_ProvideHostProviderFactory create(Provider<KPassportEnvironment> environmentProvider) {
    return new NetworkModule_ProvideHostProviderFactory(environmentProvider);
  }

  /** Proxies {@link NetworkModule#provideHostProvider(KPassportEnvironment)}. */
  public static IHostProvider provideHostProvider(KPassportEnvironment environment) {
    IHostProvider provider = NetworkModule.INSTANCE.provideHostProvider(environment);
    // The result goes through UtilsKt.checkNotNullFromProvides and the same reference is returned.
    UtilsKt.checkNotNullFromProvides(provider);
    return provider;
  }
}
