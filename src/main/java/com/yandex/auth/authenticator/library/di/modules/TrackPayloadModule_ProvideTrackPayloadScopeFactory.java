/*
 * Hands out a CoroutineScope from TrackPayloadModule through one shared, stateless factory
 * instance.
 */
package com.yandex.auth.authenticator.library.di.modules;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class TrackPayloadModule_ProvideTrackPayloadScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Delegates to the module on every call, so the module, not this class, decides whether
    // callers share one scope.
    return provideTrackPayloadScope();
  }

  public static TrackPayloadModule_ProvideTrackPayloadScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideTrackPayloadScope() {
    return TrackPayloadModule.INSTANCE.provideTrackPayloadScope();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first accessed, which create() triggers.
     */
    private static final TrackPayloadModule_ProvideTrackPayloadScopeFactory INSTANCE = new TrackPayloadModule_ProvideTrackPayloadScopeFactory();

    private InstanceHolder() {
    }
  }
}
