/*
 * Builds a new HapticFeedback for Dagger from a Context that is taken from its provider on each
 * get() call.
 */
package com.yandex.auth.authenticator.library.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HapticFeedback_Factory implements Factory<HapticFeedback> {
  private final Provider<Context> contextProvider;

  public HapticFeedback_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HapticFeedback get() {
    // The Context is read here, not in the constructor, so creating the factory does not need a
    // Context yet.
    return newInstance(contextProvider.get());
  }

  public static HapticFeedback_Factory create(Provider<Context> contextProvider) {
    return new HapticFeedback_Factory(contextProvider);
  }

  public static HapticFeedback newInstance(Context context) {
    return new HapticFeedback(context);
  }
}
