/*
 * Startup observer that runs the owner's preconnect when browser startup succeeds. On failure,
 * nothing happens.
 */
package com.yandex.browser.ntp

import org.chromium.content_public.browser.`BrowserStartupController$StartupCallback` as StartupCallback

internal class NtpStartupCallback(private val mOwner: NtpObserverService) : StartupCallback {
    override fun onSuccess() {
        mOwner.doPreconnect()
    }

    override fun onFailure() {
        // Do nothing
    }
}
