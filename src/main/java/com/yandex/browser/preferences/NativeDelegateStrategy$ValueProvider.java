/*
 * Returns the value for a key without taking a PrefService.
 */
package com.yandex.browser.preferences;

public interface NativeDelegateStrategy$ValueProvider {
    Object get(String key);
}
