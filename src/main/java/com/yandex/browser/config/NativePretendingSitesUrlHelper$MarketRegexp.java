package com.yandex.browser.config;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * The market pretending-to-be-native URL pattern, built on first use; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 23). If building the configured pattern
 * throws, the parameter is read again and an empty Regex is returned. That pattern is found in
 * every input but fully matches only "".
 */
public final class NativePretendingSitesUrlHelper$MarketRegexp implements Function0 {
  @Override
  public final Object invoke() {
      try {
          NightMode nightMode3 = Features.MARKET_PRETENDING_TO_BE_NATIVE;
          nightMode3.getClass();
          String urlRegexp2 = ConfigCore.getParam_ErsxzFM(nightMode3, "url_regexp", "");
          return new Regex(urlRegexp2, RegexOption.IGNORE_CASE);
      } catch (Throwable t) {
          NightMode nightMode4 = Features.MARKET_PRETENDING_TO_BE_NATIVE;
          nightMode4.getClass();
          ConfigCore.getParam_ErsxzFM(nightMode4, "url_regexp", "");
          return new Regex("");
      }
  }
}
