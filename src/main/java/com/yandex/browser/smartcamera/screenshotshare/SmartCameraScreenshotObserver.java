/*
 * Registers a screenshot observer with the screenshot detector once an activity has been created
 * with native code loaded. The constructor only stores its six dependencies. The detector is
 * resolved from its holder only inside onActivityCreateWithNative. The added observer receives
 * this instance, whose public fields expose the remaining dependencies.
 */
package com.yandex.browser.smartcamera.screenshotshare;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.ScreenshotReportManager$onActivityCreateWithNative$1;
import com.yandex.browser.utils.screenshotdetector.ScreenshotDetector;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class SmartCameraScreenshotObserver
    implements ActivityCreateWithNative {
  public final Lazy activator;
  public final Lazy activeTab;
  public final Yatagan$FeedSdkComponent$DoubleCheck screenshotDetector;
  public final Yatagan$FeedSdkComponent$DoubleCheck screenshotShareController;
  public final Lazy tabManager;
  public final PreferencesManager preferencesManager;

  public SmartCameraScreenshotObserver(
      Yatagan$FeedSdkComponent$DoubleCheck screenshotDetector,
      Lazy activator,
      Lazy tabManager,
      Lazy activeTab,
      Yatagan$FeedSdkComponent$DoubleCheck screenshotShareController,
      PreferencesManager preferencesManager) {
    this.screenshotDetector = screenshotDetector;
    this.activator = activator;
    this.tabManager = tabManager;
    this.activeTab = activeTab;
    this.screenshotShareController = screenshotShareController;
    this.preferencesManager = preferencesManager;
  }

  /**
   * The detector is fetched through its holder at call time rather than in the constructor, and
   * nothing in this class removes the observer again.
   */
  @Override
  public final void onActivityCreateWithNative(Bundle bundle) {
    ((ScreenshotDetector)this.screenshotDetector.get()).addObserver(
        new ScreenshotReportManager$onActivityCreateWithNative$1(this, 1));
  }
}
