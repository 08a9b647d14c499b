/*
 * Preconnects to a list of URLs for a profile, but only when PRECONNECT_TO_DZEN is enabled. The
 * constructor registers an activation listener with the activator. That listener, or a startup
 * callback, later calls doPreconnect. doPreconnect builds a PreconnectUrlsAccessor on first use
 * and caches it. It then passes each URL from the native lookup to the wrapper.
 */
package com.yandex.browser.ntp

import J.N

import android.content.Intent
import android.os.Bundle

import com.yandex.browser.activator.Activator
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.config.Features
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.preconnect.PreconnectUrlManagerWrapper
import com.yandex.browser.preconnect.PreconnectUrlsAccessor

import org.chromium.chrome.browser.profiles.ProfileManager

class NtpObserverService(
    activator: Activator,
    @JvmField val mBrowserLoadingController: BrowserLoadingController,
    @JvmField val mPreconnectUrlManagerWrapper: PreconnectUrlManagerWrapper
) : ActivityCreate {
    @JvmField
    var mPreconnectUrlsAccessor: PreconnectUrlsAccessor? = null

    init {
        // When the feature is off, no listener is registered, so activations never trigger
        // doPreconnect.
        if (Features.PRECONNECT_TO_DZEN.isEnabled) {
            activator.addActivationListener(NtpObserverListener(this))
        }
    }

    override fun onActivityCreate(intent: Intent, bundle: Bundle?) {}

    fun doPreconnect() {
        // Once cached, the accessor keeps the profile from the first call, even if the last used
        // profile changes later.
        var urlsAccessor = mPreconnectUrlsAccessor
        if (urlsAccessor == null) {
            urlsAccessor = PreconnectUrlsAccessor(ProfileManager.getLastUsedRegularProfile())
            mPreconnectUrlsAccessor = urlsAccessor
        }
        val urls = N.`Miogx$yP`(urlsAccessor.mProfile) as Array<String>
        for (url in urls) {
            mPreconnectUrlManagerWrapper.maybePreconnectUrl(url)
        }
    }
}
