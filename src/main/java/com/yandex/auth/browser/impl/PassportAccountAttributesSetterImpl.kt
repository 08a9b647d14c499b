/*
 * Marks an account as a browser account through a native bridge, first waiting on the main
 * dispatcher until the browser process is ready. setIsBrowserAccount suspends on a
 * BrowserReadyListener when needed, then setAttribute turns the boolean into "yes" or "no" and
 * calls the native side with a success callback and a failure callback. Either callback ends the
 * suspension, and the outcome is wrapped in a Result.
 */
package com.yandex.auth.browser.impl

import J.N
import com.yandex.auth.browser.api.PassportAccountAttributesSetter
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.loader.BrowserLoadingController
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.chromium.base.Log

class PassportAccountAttributesSetterImpl(
    private val browserLoadingController: BrowserLoadingController,
    private val coroutineDispatchers: ApplicationCoroutineDispatchers,
    private val bridgeFactory: PassportAccountAttributesSetterBridgeFactory
) : PassportAccountAttributesSetter {

    override suspend fun setIsBrowserAccount(
        oAuthToken: PassportTokenInfo,
        value: Boolean
    ): Result<Unit> = withContext(coroutineDispatchers.main) {
        // The native bridge can only be used once the browser process is up
        if (!browserLoadingController.isBrowserProcessReady) {
            // A LoadException from the listener is thrown out of this method instead of being
            // returned as a failed Result, because runCatching wraps only setAttribute.
            suspendCancellableCoroutine<Unit> { continuation ->
                val browserLoadingListener = BrowserReadyListener(continuation)
                browserLoadingController.addLoadingListener(browserLoadingListener)
                // Detaches the listener if the caller is cancelled while waiting.
                continuation.invokeOnCancellation {
                    browserLoadingController.removeLoadingListener(browserLoadingListener)
                }
            }
        }
        setAttribute(
            oAuthToken,
            IS_BROWSER_ACCOUNT_ATTRIBUTE_NAME,
            if (value) ATTRIBUTE_VALUE_YES else ATTRIBUTE_VALUE_NO,
        )
    }

    private suspend fun setAttribute(
        oAuthToken: PassportTokenInfo,
        attributeName: String,
        attributeValue: String
    ): Result<Unit> =
        runCatching {
            // use closes the bridge once the suspension ends, whether it resumed normally or with
            // an error.
            bridgeFactory.create().use { passportAttributesSetterBridge ->
                suspendCancellableCoroutine<Unit> {
                    val nativePtr = passportAttributesSetterBridge.mNativePtr
                    if (nativePtr == 0L) {
                        Log.fail("Native pointer is not initialized", null)
                    } else {
                        N.`MKn$GEbx`(
                            nativePtr,
                            oAuthToken.value,
                            attributeName,
                            attributeValue,
                            Runnable {
                                // The isActive check makes a late success signal do nothing if
                                // ResultCallback already resumed or the coroutine was cancelled.
                                if (it.isActive) it.resume(Unit)
                            },
                            ResultCallback(it),
                        )
                    }
                }
            }
        }

    companion object {
        private const val ATTRIBUTE_VALUE_NO = "no"
        private const val ATTRIBUTE_VALUE_YES = "yes"
        private const val IS_BROWSER_ACCOUNT_ATTRIBUTE_NAME = "is_browser_account"
    }
}
