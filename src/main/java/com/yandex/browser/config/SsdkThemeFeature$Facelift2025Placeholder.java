/*
 * Lists placeholder variants, each written as its exact constant name, such as "VARIANT_1".
 */
package com.yandex.browser.config;

public enum SsdkThemeFeature$Facelift2025Placeholder implements StringToEnumMapping {
   DEFAULT,
   VARIANT_1,
   VARIANT_2;

   @Override
   public final String toStringEnumValue() {
      return this.name();
   }
}
