/*
 * Stores a value under a key without taking a PrefService.
 */
package com.yandex.browser.preferences;

public interface NativeDelegateStrategy$ValueSetter {
    void set(String key, Object value);
}
