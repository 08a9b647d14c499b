/*
 * Offers the accounts serializer binding through one shared, stateless factory object, since the
 * module method needs no inputs.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.serializing.AccountsSerializer;

import dagger.internal.Factory;

public final class AccountsModule_ProvideAccountsSerializerFactory implements Factory<AccountsSerializer> {
  @Override
  public AccountsSerializer get() {
    return provideAccountsSerializer();
  }

  public static AccountsModule_ProvideAccountsSerializerFactory create() {
    // InstanceHolder is loaded on first access, so the shared factory is created lazily, and JVM
    // class initialization keeps that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static AccountsSerializer provideAccountsSerializer() {
    return AccountsModule.INSTANCE.provideAccountsSerializer();
  }

  public static final class InstanceHolder {
    private static final AccountsModule_ProvideAccountsSerializerFactory INSTANCE = new AccountsModule_ProvideAccountsSerializerFactory();

    private InstanceHolder() {
    }
  }
}
