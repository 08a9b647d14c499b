/*
 * Translates passport QR confirmation results into the api result types and hands them to the
 * wrapped callback.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import com.yandex.auth.browser.api.result.PassportConfirmQrFailedResult
import com.yandex.auth.browser.api.result.PassportConfirmQrOpenUrlResult
import com.yandex.auth.browser.api.result.PassportConfirmQrSuccessResult
import com.yandex.passport.api.PassportConfirmQrResult

internal class PassportConfirmQrResultCallback(
    private val originalCallback: ActivityResultCallback<Any>,
) : ActivityResultCallback<PassportConfirmQrResult> {

    /**
     * Each of the three passport variants maps to one api value: Success becomes the shared
     * object, FailedWithException keeps its throwable unchanged, and OpenUrl carries its url and
     * purpose over.
     */
    override fun onActivityResult(result: PassportConfirmQrResult) {
        originalCallback.onActivityResult(
            when (result) {
                is PassportConfirmQrResult.Success -> PassportConfirmQrSuccessResult
                is PassportConfirmQrResult.FailedWithException -> PassportConfirmQrFailedResult(result.throwable)
                is PassportConfirmQrResult.OpenUrl -> PassportConfirmQrOpenUrlResult(result.url, result.purpose)
            },
        )
    }

}
