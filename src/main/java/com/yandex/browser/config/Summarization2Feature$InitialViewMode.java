/*
 * Lists the initial summary view modes; each constant stores its own lowercase string, such as
 * "detailed", and returns it as its string-enum value.
 */
package com.yandex.browser.config;

public enum Summarization2Feature$InitialViewMode implements StringToEnumMapping {
   DISABLED("disabled"),
   SHORT("short"),
   DETAILED("detailed");

   public final String value;

   private Summarization2Feature$InitialViewMode(String value) {
      this.value = value;
   }

   @Override
   public final String toStringEnumValue() {
      return this.value;
   }
}
