/*
 * Component contract that hands out the settings fragment lifecycle callbacks.
 */
package com.yandex.app.lib.preferences.di;

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks;

public interface BaseSettingsFragmentComponent {
    SettingsFragmentLifecycleCallbacks settingsLifecycleCallbacks();
}
