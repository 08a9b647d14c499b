/*
 * Supplies per-activity objects for a SyncLoginActivity component. The lifecycle dispatcher and
 * the activity callback dispatcher are each built once and kept in fields. The lifecycle
 * dispatcher is given the same cached callback dispatcher that cacheActivityCallbackDispatcher
 * returns, so both paths share one instance. The delegates that run before fragments are restored
 * come back as a new list on each call, holding a FragmentFactorySetter for the activity.
 */
package com.yandex.browser

import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.loader.BaseActivityWithLoaderComponent
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.sync.ui.SyncLoginActivity
import com.yandex.browser.sync.ui.SyncLoginActivityController
import com.yandex.ioc.ActivityCallbackDispatcher

class `Yatagan$YazekaAppMainApplicationComponent$SyncLoginActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: SyncLoginActivity,
) : BaseActivityWithLoaderComponent {
    /**
     * Shared between the lifecycle dispatcher and direct callers of
     * cacheActivityCallbackDispatcher. It is null until either of them needs it.
     */
    @JvmField var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    @JvmField var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null
    @JvmField var mStrictLifecycleDispatcherWithNativeInstance: StrictLifecycleDispatcherWithNative? = null
    @JvmField var mSyncLoginActivityControllerInstance: SyncLoginActivityController? = null

    override fun getBeforeFragmentsRestoredDelegates(): List<Any> {
        // A new single-slot list is built on each call, and nothing here is cached.
        val list: MutableList<Any> = ArrayList(1)
        // The provider is built with this component and index 5, which is not among the indexes 0
        // to 4 given to the lifecycle dispatcher's providers.
        list.add(FragmentFactorySetter(mActivity, `Yatagan$PilotServiceComponent$ProviderImpl`(this, 5, 2)))
        return list
    }

    override fun getLifecycleDispatcherWithNative(): StrictLifecycleDispatcherWithNative {
        var strictLifecycleDispatcherWithNative = mStrictLifecycleDispatcherWithNativeInstance
        if (strictLifecycleDispatcherWithNative == null) {
            // Calling cacheActivityCallbackDispatcher here creates that dispatcher first if
            // needed, so the lifecycle dispatcher never receives a second, separate instance.
            strictLifecycleDispatcherWithNative = StrictLifecycleDispatcherWithNative(
                mActivity,
                cacheActivityCallbackDispatcher(),
                `Yatagan$PilotServiceComponent$ProviderImpl`(this, 0, 2),
                `Yatagan$PilotServiceComponent$ProviderImpl`(this, 1, 2),
                `Yatagan$PilotServiceComponent$ProviderImpl`(this, 2, 2),
                `Yatagan$PilotServiceComponent$ProviderImpl`(this, 3, 2),
                `Yatagan$PilotServiceComponent$ProviderImpl`(this, 4, 2))
            mStrictLifecycleDispatcherWithNativeInstance = strictLifecycleDispatcherWithNative
        }
        return strictLifecycleDispatcherWithNative
    }

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var activityCallbackDispatcher = mActivityCallbackDispatcherInstance
        if (activityCallbackDispatcher == null) {
            activityCallbackDispatcher = ActivityCallbackDispatcher()
            mActivityCallbackDispatcherInstance = activityCallbackDispatcher
        }
        return activityCallbackDispatcher
    }
}
