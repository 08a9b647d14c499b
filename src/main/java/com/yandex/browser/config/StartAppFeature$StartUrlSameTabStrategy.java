/*
 * Lists same-tab strategies for start URLs; each constant holds its own string, so ALL maps to
 * "all_domains_on_start_page" rather than to its name.
 */
package com.yandex.browser.config;

public enum StartAppFeature$StartUrlSameTabStrategy implements StringToEnumMapping {
   START_DOMAIN("start_domain"),
   ENDS_WITH_START_DOMAIN("ends_with_start_domain"),
   ALL("all_domains_on_start_page");

   public final String value;

   private StartAppFeature$StartUrlSameTabStrategy(String value) {
      this.value = value;
   }

   @Override
   public final String toStringEnumValue() {
      return this.value;
   }
}
