/*
 * Lists arrow insertion styles, each written as its exact constant name, such as "ONLY_TEXT".
 */
package com.yandex.browser.config;

public enum SsdkThemeFeature$InsertArrows implements StringToEnumMapping {
   NONE,
   ABRO_STYLE,
   ONLY_TEXT;

   @Override
   public final String toStringEnumValue() {
      return this.name();
   }
}
