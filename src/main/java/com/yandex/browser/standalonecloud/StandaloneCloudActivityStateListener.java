/*
 * Keeps the screen resolver's isNtp and isOtherActivity flags in step with activity state changes
 * reported by ApplicationStatus. It also uses the activator's state and whether any activity is
 * still visible.
 */
package com.yandex.browser.standalonecloud;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.yandex.browser.activator.Activator;

import org.chromium.base.ApplicationStatus;

public final class StandaloneCloudActivityStateListener implements ApplicationStatus.ActivityStateListener {
  public final @NonNull Activator activator;
  public final @NonNull StandaloneCloudScreenResolver screenResolver;

  public StandaloneCloudActivityStateListener(
    @NonNull Activator activator, @NonNull StandaloneCloudScreenResolver screenResolver
  ) {
    this.activator = activator;
    this.screenResolver = screenResolver;
  }

  @Override
  public final void onActivityStateChange(Activity activity, int newState) {
    // State 2 sets isNtp only while the activator is active, and it always clears isOtherActivity.
    if (newState == 2) {
      if (activator.isActive()) {
        screenResolver.isNtp = true;
      }
      screenResolver.isOtherActivity = false;
    }
    // State 5 always clears isNtp; isOtherActivity is set only if some activity is still visible,
    // otherwise it keeps its value.
    if (newState == 5) {
      screenResolver.isNtp = false;
      if (ApplicationStatus.hasVisibleActivities()) {
        screenResolver.isOtherActivity = true;
      }
    }
  }
}
