/*
 * Turns an Android Context into the accounts file Path by forwarding to AccountsModule.INSTANCE,
 * so the location logic lives in the module rather than here.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.file_system.Path;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsModule_ProvideAccountsPathFactory implements Factory<Path> {
  private final Provider<Context> contextProvider;

  public AccountsModule_ProvideAccountsPathFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Path get() {
    // The context provider is read on each get(), so each call asks the module for the path again.
    return provideAccountsPath(contextProvider.get());
  }

  public static AccountsModule_ProvideAccountsPathFactory create(
      Provider<Context> contextProvider) {
    return new AccountsModule_ProvideAccountsPathFactory(contextProvider);
  }

  public static Path provideAccountsPath(Context context) {
    return AccountsModule.INSTANCE.provideAccountsPath(context);
  }
}
