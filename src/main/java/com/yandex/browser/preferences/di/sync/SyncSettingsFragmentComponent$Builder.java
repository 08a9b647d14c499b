/*
 * Builder whose build() returns the concrete sync settings fragment component class, not an
 * interface.
 */
package com.yandex.browser.preferences.di.sync;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl;

public interface SyncSettingsFragmentComponent$Builder {

    Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl build();
}
