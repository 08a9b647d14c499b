package com.yandex.browser.notifications

import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The Chromium tab observer of [NotificationsController], moved out of AliceFileAttachmentsTabObserver (kind 12).
 */
class `NotificationsController$TabObserver`(private val owner: NotificationsController) : EmptyTabObserver() {
    override fun onContentChanged(tab: Tab) {
        val controller = owner as NotificationsController
        val infoBarContainer = controller.mInfoBarContainer
        if (infoBarContainer != null) {
            val frameView = controller.mView.getFrameView()
            // On content change the container view is re-parented to the current frame
            // view. Nothing happens when there is no container.
            infoBarContainer.mContainerView.setParentView(frameView)
        }
    }

    override fun onUrlUpdated(tab: Tab) {
        val infoBarContainer =
            (owner as NotificationsController).mInfoBarContainer
        if (infoBarContainer != null) {
            // This keeps the container's URL in step with the tab. Nothing happens without
            // a container.
            infoBarContainer.mUrl = tab.getUrl().spec
        }
    }
}
