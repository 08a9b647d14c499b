package com.yandex.browser.preferences

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Syncs [`PreferencesManager$AndroidNativeWrapperIntegerStrategy`]'s native and Android values once
 * the browser process has started.
 * Moved out of MainRoot2 (kind 10).
 */
class `PreferencesManager$AndroidNativeWrapperIntegerStrategy$BrowserLoadingListener`(private val component: `PreferencesManager$AndroidNativeWrapperIntegerStrategy`) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val androidNativeWrapperIntegerStrategy =
            this.component as `PreferencesManager$AndroidNativeWrapperIntegerStrategy`

        val mNativePreferenceHolder =
            androidNativeWrapperIntegerStrategy.mNativePreferenceHolder

        val key3 = mNativePreferenceHolder.key

        // When Android preferences already hold the key, their value wins and is pushed
        // into the native holder. Otherwise the native value is written as the Android
        // default. Either way both sides hold the same value before the listener below is
        // attached.
        if (CommonPreferences.contains(key3)) {
            mNativePreferenceHolder.store(androidNativeWrapperIntegerStrategy.retrieveInt(key3))
        } else {
            androidNativeWrapperIntegerStrategy.storeDefault(
                mNativePreferenceHolder.retrieve() as Int?, key3
            )
        }

        val integerStrategyListener =
            `PreferencesManager$AndroidNativeWrapperIntegerStrategy$ValueSyncListener`(androidNativeWrapperIntegerStrategy, 1)

        // The listener is attached only after the initial sync above.
        mNativePreferenceHolder.addChangeListener(integerStrategyListener)
        return
    }
}
