package com.yandex.browser.base.utils.preferences;

/**
 * Marker interface with no members, implemented by CommonPreferencesWrapperImpl.
 */
public interface CommonPreferencesWrapper {
}
