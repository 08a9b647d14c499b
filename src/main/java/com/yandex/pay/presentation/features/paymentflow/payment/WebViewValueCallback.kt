/*
 * Resumes a suspended coroutine when a WebView callback fires, ignoring the boolean value and
 * skipping the resume if the continuation is no longer active.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WebViewValueCallback(private val continuation: CancellableContinuation<Unit>) :
    ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
