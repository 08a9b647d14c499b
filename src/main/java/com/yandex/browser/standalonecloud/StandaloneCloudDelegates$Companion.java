/*
 * Static slot holding the bridge set as delegate, and whether that has happened.
 */
package com.yandex.browser.standalonecloud;

import androidx.annotation.Nullable;

public final class StandaloneCloudDelegates$Companion {
  public static @Nullable StandaloneCloudBridgeImpl delegate;

  public static boolean isInitialized = false;
}
