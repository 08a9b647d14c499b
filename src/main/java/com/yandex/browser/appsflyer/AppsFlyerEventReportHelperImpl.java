/*
 * Reports a successful default-browser change to AppsFlyer as an event without parameters, through
 * the injected AppsFlyerEventReporter.
 */
package com.yandex.browser.appsflyer;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

public final class AppsFlyerEventReportHelperImpl {
    public final AppsFlyerEventReporter appsFlyerEventReporter;
  public AppsFlyerEventReportHelperImpl(CommonPreferencesWrapperImpl commonPreferencesWrapperImpl, AppsFlyerEventReporter appsFlyerEventReporter, Clock clock) {
    this.appsFlyerEventReporter = appsFlyerEventReporter;
  }

  public void reportSetDefaultSuccess() {
      this.appsFlyerEventReporter.logEvent("default browser success", null);
  }
}
