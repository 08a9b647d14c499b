/*
 * Gives each enum constant the string that stands for it in string-enum config params.
 */
package com.yandex.browser.config;

public interface StringToEnumMapping {
   String toStringEnumValue();
}
