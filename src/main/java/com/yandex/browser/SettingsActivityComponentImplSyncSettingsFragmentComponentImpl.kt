/*
 * Resolves the settings lifecycle callbacks for a sync settings fragment component. It creates one
 * SettingsFragmentLifecycleCallbacks on the first request and returns that same object afterwards.
 * The instance is kept in a field of this component, so it lives as long as the component object
 * does.
 */
package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.app.lib.preferences.di.BaseSettingsFragmentComponent
import com.yandex.browser.preferences.navigation.ContentRouter

class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$SyncSettingsFragmentComponentImpl`(
    @JvmField val mSettingsActivityComponent: Any?,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val classId: Int,
) : BaseSettingsFragmentComponent {
    @JvmField var mContentRouterInstance: ContentRouter? = null
    /**
     * Cache for settingsLifecycleCallbacks. It stays null until the first call and then holds the
     * object that every later call returns.
     */
    @JvmField var mSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacks? = null

    // Several merged component kinds share this class; classId tells which one this instance is.
    override fun settingsLifecycleCallbacks(): SettingsFragmentLifecycleCallbacks {
        // Both branches run the same lazy creation against the same field, so the result does not
        // depend on classId.
        when (classId) {
            0 -> {
                var settingsFragmentLifecycleCallbacks = mSettingsFragmentLifecycleCallbacksInstance
                // This check-then-store with no locking creates the callbacks on the first call
                // and reuses them on later calls.
                if (settingsFragmentLifecycleCallbacks == null) {
                    settingsFragmentLifecycleCallbacks = SettingsFragmentLifecycleCallbacks()
                    mSettingsFragmentLifecycleCallbacksInstance = settingsFragmentLifecycleCallbacks
                }
                return settingsFragmentLifecycleCallbacks
            }
            else -> {
                var settingsFragmentLifecycleCallbacks = mSettingsFragmentLifecycleCallbacksInstance
                if (settingsFragmentLifecycleCallbacks == null) {
                    settingsFragmentLifecycleCallbacks = SettingsFragmentLifecycleCallbacks()
                    mSettingsFragmentLifecycleCallbacksInstance = settingsFragmentLifecycleCallbacks
                }
                return settingsFragmentLifecycleCallbacks
            }
        }
    }
}
