package com.yandex.app.lib.preferences.di;

import com.yandex.alice.AliceFeatureCore;

public interface BaseSettingsFragmentComponent {
    /**
     * The only binding exposed: the settings lifecycle callbacks object.
     */
    AliceFeatureCore settingsLifecycleCallbacks();
}
