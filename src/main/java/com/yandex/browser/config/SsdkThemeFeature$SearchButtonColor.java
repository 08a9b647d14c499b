/*
 * Lists search button colours, each written as its exact constant name, such as "YELLOW".
 */
package com.yandex.browser.config;

public enum SsdkThemeFeature$SearchButtonColor implements StringToEnumMapping {
   YELLOW,
   RED,
   GRAY;

   @Override
   public final String toStringEnumValue() {
      return this.name();
   }
}
