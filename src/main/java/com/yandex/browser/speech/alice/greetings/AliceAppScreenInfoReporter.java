/*
 * Registers a screen info source with the cloud engine's device state provider while the object is
 * being built. It also keeps an observer and a nullable screenInfo slot. Because construction
 * resolves the engine holder right away, a reporter can only be built once that holder can be
 * obtained.
 */
package com.yandex.browser.speech.alice.greetings;

import com.yandex.browser.stories.StoriesViewControllerLambda;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;
import com.yandex.yatagan.Lazy;

import dagger.internal.Providers;

import java.util.concurrent.ConcurrentHashMap;

import yads.DeviceStateProvider;

public final class AliceAppScreenInfoReporter {

  @NonNull
  public final Lazy<AliceCloudEngineComponentHolder> aliceCloudEngineComponentHolder;
  @NonNull
  public final Lazy appScreenInfoController;

  @NonNull
  public final AliceAppScreenInfoReporter$$ExternalSyntheticLambda0 screenInfoObserver;

  /**
   * Starts null, since the constructor never assigns it.
   */
  @Nullable
  public Providers screenInfo;

  public AliceAppScreenInfoReporter(
          @NonNull final Lazy<AliceCloudEngineComponentHolder> aliceCloudEngineComponentHolder,
          @NonNull final Lazy appScreenInfoController) {

    this.aliceCloudEngineComponentHolder = aliceCloudEngineComponentHolder;
    this.appScreenInfoController = appScreenInfoController;

    screenInfoObserver = new AliceAppScreenInfoReporter$$ExternalSyntheticLambda0(this);
    // Calling get() here makes the lazy holder resolve now instead of on first use.
    DeviceStateProvider provider = aliceCloudEngineComponentHolder.get().component.cacheAliceDeviceStateProvider();
    // The source is put into the provider's concurrent map under a fixed key. It replaces any
    // source already registered under that key.
    StoriesViewControllerLambda screenInfoSource = new StoriesViewControllerLambda(this, 14);

    ((ConcurrentHashMap) provider.stateProviders).put(ToNumberPolicy$EnumUnboxingLocalUtility.getKey(4), screenInfoSource);
  }
}
