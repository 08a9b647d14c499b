/*
 * Provider whose get returns null on every call, so it never supplies an instance.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

import dagger.internal.Provider;

public final class DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetBduiAdapterProvider implements Provider {

  @Override
  public final Object get() {
    return null;
  }
}
