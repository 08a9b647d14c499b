package com.yandex.camera.util

import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.portal.auth.impl.CookieResultCallback
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper

/**
 * Requests the portal cookies for the cookies-provider [CameraTypeChecker] (classId 15), at once
 * or after the browser process has started. Moved out of MainRootRunnable (kind 15).
 */
class `CameraTypeChecker$CookiesRequestRunnable`(private val target: CameraTypeChecker) : Runnable {
    override fun run() {
        val t = target as CameraTypeChecker
        val controller = t.cameraInfoManager as BrowserLoadingController
        // When the browser process is not ready, the work is handed to a loading listener
        // instead of being done now.
        if (controller.isBrowserProcessReady) {
            val helper: CookieHelper? = (t.workerHandler as CookieHelperFactory).makeCookieHelperSafely()
            // Without a cookie helper nothing is fetched and no callback fires.
            if (helper != null) {
                helper.getAllCookies(
                    (t.uiHandler as PortalUrlsProviderImpl).yandexPortalUrl,
                    CookieResultCallback(t, 5)
                )
                return
            }
            return
        }
        controller.addLoadingListener(`CameraTypeChecker$BrowserLoadingListener`(t))
        return
    }
}
