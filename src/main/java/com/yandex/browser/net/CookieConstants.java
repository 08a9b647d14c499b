/*
 * Holds a table of six top-level domain suffixes and a factory that builds a DialogSession,
 * passing the fallback nameservers when the DNS config carries fallback info.
 */
package com.yandex.browser.net;

import com.yandex.alice.DialogSession;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.dnsoverride.DnsFallbackInfo;

public abstract class CookieConstants {
  public static final String[] ALL_YANDEX_TLDS = {"ru", "ua", "by", "com", "kz", "com.tr"};

  public static final DialogSession create(PaymentKitFactory context, final DnsFallbackServerConfig config) {
    try {
      final DnsFallbackInfo fallbackInfo = config.dnsFallbackInfo;
      if (fallbackInfo != null) {
        return new DialogSession(context, fallbackInfo.getNameservers());
      } else {
        return new DialogSession(context);
      }
    } catch (Throwable thrown) {
      // A failure while building the session reaches the caller as the same throwable, not wrapped
      // in another.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
