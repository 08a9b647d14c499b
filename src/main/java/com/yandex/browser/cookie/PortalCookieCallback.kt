/*
 * Adapts a cookie lookup callback to a suspended coroutine: success resumes with the value, and
 * failure resumes with null.
 */
package com.yandex.browser.cookie


import org.chromium.chrome.browser.yandex.cookie_helper.`CookieHelper$GetCookieCallback`
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper

private class PortalCookieCallback(
    private val dropBlankValue: Boolean,
    private val continuation: CancellableContinuation<String?>
) : `CookieHelper$GetCookieCallback` {
    override fun onSuccess(value: String?) {
        // With dropBlankValue set, null or blank values resume as null.
        continuation.resume(value.takeIf { !dropBlankValue || !value.isNullOrBlank() })
    }

    override fun onFail() {
        continuation.resume(null)
    }
}
