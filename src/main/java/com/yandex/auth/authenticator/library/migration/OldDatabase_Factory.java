/*
 * Builds an OldDatabase from an Android Context: get() resolves the Context and passes it to
 * newInstance, which calls the constructor.
 */
package com.yandex.auth.authenticator.library.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldDatabase_Factory implements Factory<OldDatabase> {
  private final Provider<Context> contextProvider;

  public OldDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OldDatabase get() {
    return newInstance(contextProvider.get());
  }

  public static OldDatabase_Factory create(Provider<Context> contextProvider) {
    return new OldDatabase_Factory(contextProvider);
  }

  public static OldDatabase newInstance(Context context) {
    // Nothing is cached here, so each call yields a separate OldDatabase object.
    return new OldDatabase(context);
  }
}
