/*
 * Builder whose build() creates a BaseSettingsFragmentWithNavigationComponent.
 */
package com.yandex.browser.preferences.di;

public interface BaseSettingsFragmentWithNavigationComponent$Builder {

    BaseSettingsFragmentWithNavigationComponent build();
}
