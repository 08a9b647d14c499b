/*
 * Lists standalone word suggest variants, each written as its exact constant name, such as
 * "NO_FILL".
 */
package com.yandex.browser.config;

public enum SsdkStandaloneWordSuggestFeature$WordVariant implements StringToEnumMapping {
   DISABLED,
   NO_FILL,
   FILL_BACKGROUND;

   @Override
   public final String toStringEnumValue() {
      return this.name();
   }
}
