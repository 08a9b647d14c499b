/*
 * Lists startup points; each constant stores its own lowercase string, such as "native_start", and
 * returns it as its string-enum value.
 */
package com.yandex.browser.config;

public enum StartPoint implements StringToEnumMapping {
   ACTIVITY_CREATE("activity_create"),
   NATIVE_START("native_start");

   public final String value;

   private StartPoint(String value) {
      this.value = value;
   }

   @Override
   public final String toStringEnumValue() {
      return this.value;
   }
}
