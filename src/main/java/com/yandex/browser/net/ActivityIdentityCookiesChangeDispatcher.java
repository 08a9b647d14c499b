package com.yandex.browser.net;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityDestroy;

/**
 * Observing follows the activity: it starts on create with native and stops on destroy.
 */
public final class ActivityIdentityCookiesChangeDispatcher extends CookieChangeDispatcher implements ActivityCreateWithNative, ActivityDestroy {
  /**
   * @param supportedDomains List of supported domains.
   * @param supportedCookies List of supported cookies for observing.
   */
  public ActivityIdentityCookiesChangeDispatcher(String[] supportedDomains, String[] supportedCookies) {
    super(supportedDomains, supportedCookies);
  }
}
