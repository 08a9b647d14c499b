/*
 * Defines key-based storage for typed values: existence checks, reads, writes, default writes,
 * removal and listeners. Note that store and storeDefault take the value before the key.
 */
package com.yandex.browser.preferences;

public interface PreferenceHolder$SettingStrategy<T> {

    void addChangeListener(String key, PreferenceHolder$ChangeListener l);

    boolean exists(String key);

    void remove(String key);

    void removeChangeListener(PreferenceHolder$ChangeListener listener);

    T retrieve(String key);

    void store(T value, String key);

    void storeDefault(T defaultValue, String key);
}
