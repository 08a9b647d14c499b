/*
 * Builds a KeyProtectionTypeProvider around a Biometry instance: get() pulls Biometry from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.yandex.auth.authenticator.library.metrica;

import com.yandex.auth.authenticator.library.security.Biometry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyProtectionTypeProvider_Factory implements Factory<KeyProtectionTypeProvider> {
  private final Provider<Biometry> biometryProvider;

  public KeyProtectionTypeProvider_Factory(Provider<Biometry> biometryProvider) {
    this.biometryProvider = biometryProvider;
  }

  @Override
  public KeyProtectionTypeProvider get() {
    return newInstance(biometryProvider.get());
  }

  public static KeyProtectionTypeProvider_Factory create(Provider<Biometry> biometryProvider) {
    return new KeyProtectionTypeProvider_Factory(biometryProvider);
  }

  public static KeyProtectionTypeProvider newInstance(Biometry biometry) {
    // Makes a fresh object on every call, since this factory caches nothing. The static form lets
    // callers supply their own Biometry.
    return new KeyProtectionTypeProvider(biometry);
  }
}
