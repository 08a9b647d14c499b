/*
 * Registers a contract and a callback with an ActivityResultCaller when constructed, and exposes
 * the resulting launcher through the api launcher type.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.result.PassportResultLauncher

class PassportResultLauncherImpl<I, O>(
    contract: ActivityResultContract<*, *>,
    callback: ActivityResultCallback<*>,
    activityResultCaller: ActivityResultCaller,
) : PassportResultLauncher<I> {

    private val launcher = activityResultCaller.registerForActivityResult(
        @Suppress("UNCHECKED_CAST")
        contract as ActivityResultContract<Any?, Any?>,
        @Suppress("UNCHECKED_CAST")
        callback as ActivityResultCallback<Any?>,
    )

    override fun launch(input: I) {
        launcher.launch(input)
    }

    override fun unregister() {
        launcher.unregister()
    }

}
