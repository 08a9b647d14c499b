/*
 * Lists new-tab background types as their lowercased names, using Locale.ROOT, so COVER becomes
 * "cover".
 */
package com.yandex.browser.config;

import java.util.Locale;

public enum SsdkNtpBackgroundFeature$BackgroundType implements StringToEnumMapping {
   TRANSPARENT,
   COVER;

   @Override
   public final String toStringEnumValue() {
      return this.name().toLowerCase(Locale.ROOT);
   }
}
