package com.yandex.browser.config;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * The Alice domains pattern, built on first use; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 24). If building the configured pattern
 * throws, the parameter is read again and an empty Regex is returned. That pattern is found in
 * every input but fully matches only "".
 */
public final class NativePretendingSitesUrlHelper$AliceRegex implements Function0 {
  @Override
  public final Object invoke() {
      try {
          BroMapiFeature broMapiFeature = Features.CORAL_ALICE;
          broMapiFeature.getClass();
          String aliceDomainsRegex = ConfigCore.getParam_ErsxzFM(broMapiFeature, "alice_domains_regex", "");
          return new Regex(aliceDomainsRegex, RegexOption.IGNORE_CASE);
      } catch (Throwable t) {
          BroMapiFeature broMapiFeature2 = Features.CORAL_ALICE;
          broMapiFeature2.getClass();
          ConfigCore.getParam_ErsxzFM(broMapiFeature2, "alice_domains_regex", "");
          return new Regex("");
      }
  }
}
