/*
 * Produces Biometry objects for Dagger from a BiometricManager provider and a KeyguardManager
 * provider held in final fields. Each get() call reads both providers, the biometric manager
 * first, and forwards the two values through newInstance to the Biometry constructor. create only
 * wraps the providers in a new factory.
 */
package com.yandex.auth.authenticator.library.security;

import android.app.KeyguardManager;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Biometry_Factory implements Factory<Biometry> {
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<KeyguardManager> keyguardManagerProvider;

  public Biometry_Factory(Provider<BiometricManager> biometricManagerProvider,
      Provider<KeyguardManager> keyguardManagerProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
  }

  @Override
  public Biometry get() {
    // A new Biometry is built on every call, and nothing is cached in this factory.
    return newInstance(biometricManagerProvider.get(), keyguardManagerProvider.get());
  }

  public static Biometry_Factory create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<KeyguardManager> keyguardManagerProvider) {
    return new Biometry_Factory(biometricManagerProvider, keyguardManagerProvider);
  }

  public static Biometry newInstance(BiometricManager biometricManager,
      KeyguardManager keyguardManager) {
    return new Biometry(biometricManager, keyguardManager);
  }
}
