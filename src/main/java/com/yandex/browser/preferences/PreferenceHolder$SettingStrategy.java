package com.yandex.browser.preferences;

/**
 * Key-based storage behind PreferenceHolder; store and storeDefault take the value before the key.
 */
public interface PreferenceHolder$SettingStrategy {

    void addChangeListener(String key, PreferenceHolder$ChangeListener l);

    boolean exists(String key);

    void remove(String key);

    void removeChangeListener(PreferenceHolder$ChangeListener listener);

    Object retrieve(String key);

    void store(Object value, String key);

    void storeDefault(Object defaultValue, String key);
}
