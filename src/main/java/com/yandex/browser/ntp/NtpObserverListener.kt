/*
 * Runs a preconnect when an activation starts: right away if the browser process is ready, or else
 * after browser startup succeeds.
 */
package com.yandex.browser.ntp

import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.SimpleActivationListener

import org.chromium.content.browser.BrowserStartupControllerImpl

class NtpObserverListener(
    private val mOwner: NtpObserverService
) : SimpleActivationListener() {
    override fun onActivationStart(info: ActivationInfo) {
        if (mOwner.mBrowserLoadingController.isBrowserProcessReady) {
            mOwner.doPreconnect()
        } else {
            // Not ready yet, so the preconnect waits for the startup callback.
            BrowserStartupControllerImpl.getInstance().addStartupCompletedObserver(
                NtpStartupCallback(mOwner)
            )
        }
    }
}
