package com.yandex.browser.tabs

import androidx.lifecycle.Lifecycle
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [BaseAndroidViewsTabController], moved out of AliceFileAttachmentsTabObserver (kind 29).
 */
class `BaseAndroidViewsTabController$TabObserver`(private val owner: BaseAndroidViewsTabController) : EmptyTabObserver() {
    override fun onHidden(tab: ChromiumTab, reason: Int) {
        val controller = owner
        val orientationParams = controller.getOrientationParams()
        val orientationController = orientationParams.orientationController
        // This unlock pairs with the lock in onShown and uses the same lockReason.
        orientationController?.unlock(orientationParams.lockReason)
        val rootView = (controller.rootView as kotlin.Lazy<*>).value as TabControllerFragmentBasedLayout
        rootView.isFragmentResumed = false
        // While hidden, fragments are capped at STARTED and marked not resumed. onShown
        // calls resumeContent again.
        rootView.setMaxFragmentState(Lifecycle.State.STARTED)
    }

    override fun onShown(tab: Tab?) {
        val controller = owner
        val orientationParams = controller.getOrientationParams()
        val orientationController = orientationParams.orientationController
        if (orientationController != null) {
            orientationController.lock(orientationParams.lockReason, orientationParams.lockedOrientation)
        }
        controller.resumeContent()
    }
}
