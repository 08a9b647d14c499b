/*
 * Registers the QR confirmation launcher with a Uri input, wrapping the browser's callback in
 * PassportConfirmQrResultCallback.
 */
package com.yandex.auth.browser.impl.result

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.PassportResultRegistrar

/** Registers the QR login confirmation screen, which is opened with the scanned link. */
internal class AuthByQrRegistrar(
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
) : PassportResultRegistrar<Uri> {

    /**
     * Unlike the other registrars, this needs no input conversion, so the launcher itself is
     * returned; the cast assumes the callback accepts Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun register(caller: ActivityResultCaller): PassportResultLauncher<Uri> =
        PassportResultLauncherImpl<Uri, Any?>(
            contract,
            PassportConfirmQrResultCallback(callback as ActivityResultCallback<Any>),
            caller,
        )
}
