/*
 * Lists button font weights; each constant stores its own lowercase string and returns it as its
 * string-enum value.
 */
package com.yandex.browser.config;

public enum SsdkSearchAppButtonsTheme$Font implements StringToEnumMapping {
   MEDIUM("medium"),
   REGULAR("regular");

   public final String value;

   private SsdkSearchAppButtonsTheme$Font(String value) {
      this.value = value;
   }

   @Override
   public final String toStringEnumValue() {
      return this.value;
   }
}
