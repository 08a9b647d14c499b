/*
 * Feeds tab activation into AutomaticOrientationUnlocker by setting its self-locking flag before
 * each tab becomes active.
 */
package com.yandex.browser.ui

import com.yandex.browser.tabs.BaseAndroidViewsTabController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

internal class AutomaticOrientationUnlockerObserver(private val applier: AutomaticOrientationUnlocker) :
    TabModelObserver() {
    override fun onBeforeTabActivated(newActiveTab: BaseTabController, tabArgs: SearchTabArgs) {
        // The flag is true only for a BaseAndroidViewsTabController whose orientation params hold
        // an orientationController. The lock itself changes only on the unlocker's next activation
        // callback.
        applier.mIsSelfLockingTabActivated =
            (newActiveTab as? BaseAndroidViewsTabController)?.getOrientationParams()?.orientationController != null
    }
}
