/*
 * Lists context sources; the string-enum value is the exact constant name, such as "TITLE".
 */
package com.yandex.browser.config;

public enum SsdkSearchContextFeature$NavContext implements StringToEnumMapping {
   NONE,
   TITLE,
   QUERY;

   @Override
   public final String toStringEnumValue() {
      return this.name();
   }
}
