/*
 * Translates a passport delete result into the api delete result of the same name and passes it to
 * the wrapped callback.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import com.yandex.passport.api.PassportDeleteResult

internal class PassportDeleteCallback(
    private val originalCallback: ActivityResultCallback<Any>,
) : ActivityResultCallback<PassportDeleteResult> {

    override fun onActivityResult(result: PassportDeleteResult) {
        // The api type is written fully qualified because the import already binds
        // PassportDeleteResult to the passport type. Three variants map to objects, and the
        // failure keeps its throwable unchanged.
        originalCallback.onActivityResult(
            when (result) {
                is PassportDeleteResult.Cancelled -> com.yandex.auth.browser.api.result.PassportDeleteResult.Cancelled
                is PassportDeleteResult.Forbidden -> com.yandex.auth.browser.api.result.PassportDeleteResult.Forbidden
                is PassportDeleteResult.Success -> com.yandex.auth.browser.api.result.PassportDeleteResult.Success
                is PassportDeleteResult.FailedWithException -> com.yandex.auth.browser.api.result.PassportDeleteResult.FailedWithException(
                    result.throwable,
                )
            },
        )
    }

}
