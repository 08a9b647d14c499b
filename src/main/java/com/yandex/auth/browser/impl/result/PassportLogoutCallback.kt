/*
 * Translates passport logout results into api logout values for the wrapped callback. The passport
 * type is imported under another name to keep it apart from the api names.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import com.yandex.auth.browser.api.result.PassportLogoutCanceled
import com.yandex.auth.browser.api.result.PassportLogoutFailed
import com.yandex.auth.browser.api.result.PassportLogoutForbidden
import com.yandex.auth.browser.api.result.PassportLogoutSuccess
import com.yandex.auth.browser.impl.PassportInternalUtils
import com.yandex.passport.api.PassportLogoutResult as ExternalLogoutResult

internal class PassportLogoutCallback(
    private val originalCallback: ActivityResultCallback<Any?>,
) : ActivityResultCallback<ExternalLogoutResult> {

    override fun onActivityResult(result: ExternalLogoutResult) {
        // Three outcomes map to fixed api values. Only a failure carries data, and
        // parsePassportApiException converts its throwable before PassportLogoutFailed wraps it.
        originalCallback.onActivityResult(
            when (result) {
                is ExternalLogoutResult.LoggedOut -> PassportLogoutSuccess
                is ExternalLogoutResult.Cancelled -> PassportLogoutCanceled
                is ExternalLogoutResult.Forbidden -> PassportLogoutForbidden
                is ExternalLogoutResult.FailedWithException -> PassportLogoutFailed(PassportInternalUtils.parsePassportApiException(result.throwable))
            },
        )
    }

}
