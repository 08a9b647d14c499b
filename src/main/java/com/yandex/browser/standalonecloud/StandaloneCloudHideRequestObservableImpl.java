/*
 * Holds one nullable ActivitiesInit listener in a public mutable field.
 */
package com.yandex.browser.standalonecloud;

import androidx.annotation.Nullable;

import com.yandex.browser.root.ActivitiesInit;

public final class StandaloneCloudHideRequestObservableImpl {
  public @Nullable ActivitiesInit listener;
}
