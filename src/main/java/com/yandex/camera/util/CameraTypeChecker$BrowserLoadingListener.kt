package com.yandex.camera.util

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.portal.auth.impl.CookieResultCallback
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl

/**
 * Requests the portal cookies for the cookies-provider [CameraTypeChecker] (classId 15) once the
 * browser process has started. Moved out of MainRoot2 (kind 14).
 */
class `CameraTypeChecker$BrowserLoadingListener`(private val component: CameraTypeChecker) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val cameraTypeChecker =
            this.component as CameraTypeChecker
        val cookieHelper = ((cameraTypeChecker.workerHandler as CookieHelperFactory).makeCookieHelperSafely())

        // When no cookie helper can be made, the cookie request is skipped.
        if (cookieHelper != null) {
            cookieHelper.getAllCookies(
                (cameraTypeChecker.uiHandler as PortalUrlsProviderImpl).getYandexPortalUrl(),
                CookieResultCallback(cameraTypeChecker, 5)
            )
        }
        return
    }
}
