/*
 * Turns the Result of setting the current account into an api result for the wrapped callback and
 * drops the returned uid.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import com.yandex.auth.browser.api.result.PassportSetCurrentAccountResult
import com.yandex.auth.browser.impl.PassportInternalUtils
import com.yandex.passport.api.PassportUid

internal class PassportSetCurrentAccountCallback(
    private val originalCallback: ActivityResultCallback<Any>,
) : ActivityResultCallback<Result<PassportUid?>> {

    override fun onActivityResult(result: Result<PassportUid?>) {
        // Exactly one branch runs for each Result. A success sends a fixed Success value, while a
        // failure's exception passes through parsePassportApiException.
        if (result.isSuccess) {
            originalCallback.onActivityResult(PassportSetCurrentAccountResult.Success)
        }
        result.exceptionOrNull()?.also {
            originalCallback.onActivityResult(
                PassportSetCurrentAccountResult.FailedWithException(PassportInternalUtils.parsePassportApiException(it))
            )
        }
    }

}
