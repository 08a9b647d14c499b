package com.yandex.browser.alice.webui.infobars

import com.yandex.browser.base.utils.stateobservables.StateObserver
import org.chromium.chrome.browser.infobar.InfoBarContainer

/**
 * Hands the provider's current web contents to the info bar container of [controller], moved out
 * of DispatchingStateObserver (kind 1).
 */
class `AliceWebUiInfoBarController$WebContentsObserver`(
    private val controller: AliceWebUiInfoBarController,
) : StateObserver {
    override fun onChange() {
        // The container is the one _access$initializeInfobars stores before registering this observer.
        (controller.mGlobalInfoBarContainer as InfoBarContainer).setWebContents(controller.webContentsProvider.webContents)
    }
}
