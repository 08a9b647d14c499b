/*
 * Lists when the omnibox action button shows, each written as its exact constant name, such as
 * "ALWAYS_SHOW".
 */
package com.yandex.browser.config;

public enum SsdkThemeFeature$OmniboxActionButtonShowStrategy implements StringToEnumMapping {
   ALWAYS_SHOW,
   SHOW_ON_USER_INPUT;

   @Override
   public final String toStringEnumValue() {
      return this.name();
   }
}
