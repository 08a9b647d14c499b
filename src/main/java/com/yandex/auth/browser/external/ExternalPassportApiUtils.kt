/*
 * Converts internal login, environment and QR-confirmation results into the public passport API
 * types that facade callers receive. Each result mapping is a when expression with no else branch.
 */
package com.yandex.auth.browser.external

import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.result.PassportConfirmQrFailedResult
import com.yandex.auth.browser.api.result.PassportConfirmQrOpenUrlResult
import com.yandex.auth.browser.api.result.PassportConfirmQrResult
import com.yandex.auth.browser.api.result.PassportConfirmQrSuccessResult
import com.yandex.auth.browser.api.result.PassportLoginCancelledResult
import com.yandex.auth.browser.api.result.PassportLoginFailedResult
import com.yandex.auth.browser.api.result.PassportLoginForbiddenResult
import com.yandex.auth.browser.api.result.PassportLoginOpenUrlResult
import com.yandex.auth.browser.api.result.PassportLoginResult
import com.yandex.auth.browser.api.result.PassportLoginSuccessfulResult
import com.yandex.auth.browser.impl.account.PassportAccountInternalUtils
import com.yandex.auth.browser.impl.result.PassportLoginDataReal
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportConfirmQrResult as ConfirmQrResult
import com.yandex.passport.api.PassportEnvironment

/**
 * With no else branch, adding a new PassportLoginResult subtype breaks compilation here until it
 * is mapped.
 */
fun PassportLoginResult.toPassportAuthorizationResult(): PassportAuthorizationResult {
    return when (this) {
        is PassportLoginSuccessfulResult ->
            when (loginData) {
                is PassportLoginDataReal -> {
                    (loginData as PassportLoginDataReal).externalLoginData
                }
                else -> {
                    // Login data of any type other than PassportLoginDataReal comes back as a
                    // failure value instead of a thrown exception, and the message names the data
                    // through its string form.
                    PassportAuthorizationResult.FailedWithException(
                        IllegalStateException(
                            "Unsupported login data for conversion: $loginData"
                        )
                    )
                }
            }

        is PassportLoginFailedResult ->
            PassportAuthorizationResult.FailedWithException(exception)

        is PassportLoginOpenUrlResult ->
            PassportAuthorizationResult.OpenUrl(
                url = url,
                purpose = purpose,
            )

        // Cancelled and Forbidden are matched by value rather than with is, and each maps to the
        // matching result object.
        PassportLoginCancelledResult -> PassportAuthorizationResult.Cancelled

        PassportLoginForbiddenResult -> PassportAuthorizationResult.Forbidden
    }
}

/**
 * Delegates to PassportAccountInternalUtils.toExternal, where the actual environment mapping
 * lives.
 */
fun AccountEnvironment.toPassportEnvironment(): PassportEnvironment {
    return PassportAccountInternalUtils.toExternal(this)
}

/**
 * Same exhaustive pattern: success carries no data, failure forwards its throwable, and open-url
 * copies url and purpose unchanged.
 */
fun PassportConfirmQrResult.toPassportPassportConfirmQrResult(): ConfirmQrResult {
    return when (this) {
        is PassportConfirmQrSuccessResult -> ConfirmQrResult.Success
        is PassportConfirmQrFailedResult ->
            ConfirmQrResult.FailedWithException(throwable)
        is PassportConfirmQrOpenUrlResult ->
            ConfirmQrResult.OpenUrl(
                url = url,
                purpose = purpose,
            )
    }
}

/**
 * Shared message text; the two literals are joined into one compile-time constant.
 */
const val AM_API_USAGE_REASON =
    "This method provides AM API." +
            "Do not use it if you do not really have to for third-party dependencies only."
