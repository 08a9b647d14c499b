/*
 * Supplies a KeyguardManager by passing the Context from its provider to
 * SecurityModule.provideKeyguardManager. The module is an instance held in a field, unlike the
 * INSTANCE objects the ServicesModule and StorageModule factories call.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public SecurityModule_ProvideKeyguardManagerFactory(SecurityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SecurityModule_ProvideKeyguardManagerFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new SecurityModule_ProvideKeyguardManagerFactory(module, contextProvider);
  }

  public static KeyguardManager provideKeyguardManager(SecurityModule instance, Context context) {
    return instance.provideKeyguardManager(context);
  }

  @Override
  public KeyguardManager get() {
    // Context is looked up on every get(), so each call goes back through contextProvider before
    // reaching the module.
    return provideKeyguardManager(module, contextProvider.get());
  }
}
