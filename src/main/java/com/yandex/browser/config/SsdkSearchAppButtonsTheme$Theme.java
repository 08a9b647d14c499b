/*
 * Lists button colour themes; each constant stores its own lowercase string, returned as its
 * string-enum value.
 */
package com.yandex.browser.config;

public enum SsdkSearchAppButtonsTheme$Theme implements StringToEnumMapping {
   RED("red"),
   GRAY("gray");

   public final String value;

   private SsdkSearchAppButtonsTheme$Theme(String value) {
      this.value = value;
   }

   @Override
   public final String toStringEnumValue() {
      return this.value;
   }
}
