package com.yandex.browser.config;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * The sections tab URL pattern, built on first use; moved out of
 * com.yandex.browser.books.base.AnimationUtilsFunction (id 27). If building the configured pattern
 * throws, the parameter is read again and an empty Regex is returned. That pattern is found in
 * every input but fully matches only "".
 */
public final class SectionsTabUrlHelper$SectionsUrlRegexp implements Function0 {
  @Override
  public final Object invoke() {
      try {
          SectionsFeature sectionsFeature = Features.SECTIONS;
          sectionsFeature.getClass();
          String sectionsUrlRegexp = ConfigCore.getParam_ErsxzFM(sectionsFeature, "sections_url_regexp", "");
          return new Regex(sectionsUrlRegexp, RegexOption.IGNORE_CASE);
      } catch (Throwable t) {
          SectionsFeature sectionsFeature2 = Features.SECTIONS;
          sectionsFeature2.getClass();
          ConfigCore.getParam_ErsxzFM(sectionsFeature2, "sections_url_regexp", "");
          return new Regex("");
      }
  }
}
