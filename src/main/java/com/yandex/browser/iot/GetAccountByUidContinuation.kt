/*
 * Looks up the account for one authorization uid through the authorization API's accounts
 * provider, then hands the outcome to popupReset as either a converted account or an error.
 */
package com.yandex.browser.iot

import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.onboarding.PopupReset
import io.ktor.http.toAuthorizationAccount
import io.ktor.http.toInternalUid

internal class GetAccountByUidContinuation(
    private val authorizationApi: IotSdkAuthorizationApi,
    private val authorizationUid: AuthorizationUid,
    private val popupReset: PopupReset
) {
    suspend fun invokeSuspend() {
        val info =
            authorizationApi.accountsProvider.accountByUidOrNull(
                authorizationUid.toInternalUid()
            )
        // A missing account is passed to onError as an IllegalStateException rather than thrown
        // here.
        if (info == null) {
            popupReset.onError(IllegalStateException("Unable to get account"))
        } else {
            popupReset.onSuccess(info.toAuthorizationAccount())
        }
    }
}
