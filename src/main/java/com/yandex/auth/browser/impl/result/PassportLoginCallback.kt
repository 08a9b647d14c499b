/*
 * Translates passport authorization results into api login results for the wrapped callback. When
 * a fake login result is set, that value is delivered instead.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import com.yandex.auth.browser.api.result.PassportLoginCancelledResult
import com.yandex.auth.browser.api.result.PassportLoginFailedResult
import com.yandex.auth.browser.api.result.PassportLoginForbiddenResult
import com.yandex.auth.browser.api.result.PassportLoginOpenUrlResult
import com.yandex.auth.browser.api.result.PassportLoginSuccessfulResult
import com.yandex.passport.api.PassportAuthorizationResult

/**
 * fakeLoginResult defaults to null, so a caller that leaves it out always gets the translated real
 * result.
 */
internal class PassportLoginCallback(
    private val originalCallback: ActivityResultCallback<Any?>,
    private val fakeLoginResult: FakeLoginResult? = null,
) : ActivityResultCallback<PassportAuthorizationResult> {

    override fun onActivityResult(result: PassportAuthorizationResult) {
        // When fakeLoginResult holds a non-null value, that value goes to the callback as it is
        // and the real result is ignored. The early return stops a second delivery.
        fakeLoginResult?.value?.let {
            originalCallback.onActivityResult(it)
            return@onActivityResult
        }

        originalCallback.onActivityResult(
            when (result) {
                is PassportAuthorizationResult.LoggedIn -> PassportLoginSuccessfulResult(PassportLoginDataReal(result))
                is PassportAuthorizationResult.Cancelled -> PassportLoginCancelledResult
                is PassportAuthorizationResult.Forbidden -> PassportLoginForbiddenResult
                is PassportAuthorizationResult.FailedWithException -> PassportLoginFailedResult(result.throwable)
                is PassportAuthorizationResult.OpenUrl -> PassportLoginOpenUrlResult(result.url, result.purpose)
            },
        )
    }

}
