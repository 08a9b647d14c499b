/*
 * Turns the Result<Unit> from resetting the current account into an api reset result for the
 * wrapped callback.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import com.yandex.auth.browser.api.result.PassportResetCurrentAccountResult
import com.yandex.auth.browser.impl.PassportInternalUtils

internal class PassportResetCurrentAccountCallback(
    private val originalCallback: ActivityResultCallback<Any>,
) : ActivityResultCallback<Result<Unit>> {

    override fun onActivityResult(result: Result<Unit>) {
        // A Result is either a success or a failure, so exactly one of the two branches runs. A
        // failure is converted by parsePassportApiException first.
        if (result.isSuccess) {
            originalCallback.onActivityResult(PassportResetCurrentAccountResult.Success)
        }
        result.exceptionOrNull()?.also {
            originalCallback.onActivityResult(
                PassportResetCurrentAccountResult.FailedWithException(PassportInternalUtils.parsePassportApiException(it))
            )
        }
    }

}
