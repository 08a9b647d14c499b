package com.yandex.browser.sentry.smartcamera

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [SmartCameraTabTracker], moved out of UniRenderTabObserver (kind 27).
 */
class `SmartCameraTabTracker$TabObserver`(private val owner: SmartCameraTabTracker) : TabModelObserver() {
    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        if (uriParams?.mSource == "smart_camera") {
            val owner = owner as SmartCameraTabTracker
            owner.imageSearchTabId = tab.mPersistentTabInfo.id
        }
    }
}
