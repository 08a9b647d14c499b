/*
 * Supplies an androidx BiometricManager by asking a SecurityModule instance to build one for a
 * Context. SecurityModule is passed in as an object rather than reached through an INSTANCE
 * singleton. The factory must therefore be constructed with a module instance, and it reuses that
 * instance on every get().
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideBiometricManagerFactory(SecurityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricManager get() {
    return provideBiometricManager(module, contextProvider.get());
  }

  public static SecurityModule_ProvideBiometricManagerFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideBiometricManagerFactory(module, contextProvider);
  }

  /**
   * Takes the module explicitly because there is no shared module singleton to call.
   */
  public static BiometricManager provideBiometricManager(SecurityModule instance, Context context) {
    return instance.provideBiometricManager(context);
  }
}
