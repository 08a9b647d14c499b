/*
 * Passes a turbo app outcome to the callback and keeps it a Result. Success values gain a delegate
 * wrapper, and failures go through the exception handler.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.impl.PassportExceptionHandler
import com.yandex.passport.api.PassportTurboAppResult

internal class PassportTurboAppResultCallback(
    private val originalCallback: ActivityResultCallback<Any>,
    private val exceptionHandler: PassportExceptionHandler,
) : ActivityResultCallback<Result<PassportTurboAppResult>> {

    override fun onActivityResult(result: Result<PassportTurboAppResult>) {
        // getOrThrow cannot throw inside this branch because isSuccess was checked, and only one
        // of the two branches runs for any Result.
        if (result.isSuccess) {
            originalCallback.onActivityResult(Result.success(
                PassportTurboAppResultDelegate(result.getOrThrow())
            ))
        }

        result.exceptionOrNull()?.also {
            originalCallback.onActivityResult(Result.failure<PassportApiException>(
                exceptionHandler.handleException(it)
            ))
        }
    }

}
