package com.yandex.browser.config;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * The rhythm pretending-to-be-native URL pattern, built on first use; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 22). If building the configured pattern
 * throws, the parameter is read again and an empty Regex is returned. That pattern is found in
 * every input but fully matches only "".
 */
public final class NativePretendingSitesUrlHelper$RhythmRegexp implements Function0 {
  @Override
  public final Object invoke() {
      try {
          NightMode nightMode = Features.RHYTHM_PRETENDING_TO_BE_NATIVE;
          nightMode.getClass();
          String urlRegexp = ConfigCore.getParam_ErsxzFM(nightMode, "url_regexp", "");
          return new Regex(urlRegexp, RegexOption.IGNORE_CASE);
      } catch (Throwable t) {
          NightMode nightMode2 = Features.RHYTHM_PRETENDING_TO_BE_NATIVE;
          nightMode2.getClass();
          ConfigCore.getParam_ErsxzFM(nightMode2, "url_regexp", "");
          return new Regex("");
      }
  }
}
