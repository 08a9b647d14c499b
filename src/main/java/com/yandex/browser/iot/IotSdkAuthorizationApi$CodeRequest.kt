package com.yandex.browser.iot

import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportCredentialsInfo
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.onboarding.PopupReset
import io.ktor.http.toInternalUid

/**
 * Asks passport for an authorization code and hands it, or the passport error, to the result.
 * Moved, body unchanged, out of IotSdkAuthorizationApiExternalSyntheticLambda2 (kind 0).
 */
class `IotSdkAuthorizationApi$CodeRequest`(
    private val `f$0`: Any?,
    private val `f$1`: Any?,
    private val `f$2`: Any?,
    private val `f$3`: Any?,
    private val `f$4`: Any?,
) : Runnable {
    override fun run() {
        // Credentials are sent only when both login and password are present. If either
        // one is null, the code is requested with null credentials.
        val login = `f$0` as String?
        val password = `f$1` as String?
        val passportApiFacadeJava = (`f$2` as IotSdkAuthorizationApi).passportApiFacade
        val authorizationUid = `f$3` as AuthorizationUid
        val popupReset = `f$4` as PopupReset
        try {
            popupReset.onSuccess(
                (if (login != null && password != null)
                    passportApiFacadeJava.getCode(toInternalUid(authorizationUid), PassportCredentialsInfo(login, password))
                else
                    passportApiFacadeJava.getCode(toInternalUid(authorizationUid), null)).value
            )
        } catch (e: PassportApiException) {
            // Only PassportApiException is routed to onError. Any other exception thrown
            // by getCode escapes run().
            popupReset.onError(e)
        }
    }
}
