package com.yandex.browser.iot

import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.onboarding.PopupReset
import io.ktor.http.toInternalUid
import kotlinx.coroutines.runBlocking

/**
 * The IoT sdk's authorization side: accounts are looked up through the accounts provider, codes
 * come from the passport facade, and account changes reach the sdk through the bridge.
 */
class IotSdkAuthorizationApi internal constructor(
    val accountsProvider: PassportAccountsProvider,
    val passportApiFacade: PassportApiFacadeJava,
    internal val externalAuthorizationBridge: IotSdkExternalAuthorizationBridge,
    val coroutineScope: SingletonCoroutineScope,
    val coroutineDispatchers: ApplicationCoroutineDispatchers,
) {
    suspend fun loadAccountByUid(uid: AuthorizationUid, result: PopupReset) =
        GetAccountByUidContinuation(this, uid, result).invokeSuspend()

    /** Client id and secret, when both are given, go to passport as the credentials. */
    fun loadCode(clientId: String?, clientSecret: String?, uid: AuthorizationUid, result: PopupReset) =
        `IotSdkAuthorizationApi$CodeRequest`(clientId, clientSecret, this, uid, result).run()

    fun loadChildTokenCode(childUid: AuthorizationUid, primaryUid: AuthorizationUid, result: PopupReset) {
        try {
            result.onSuccess(passportApiFacade.getChildCode(toInternalUid(primaryUid), toInternalUid(childUid)).value)
        } catch (e: PassportApiException) {
            result.onError(e)
        }
    }

    fun loadToken(uid: AuthorizationUid, result: PopupReset) {
        try {
            result.onSuccess(passportApiFacade.getToken(toInternalUid(uid)).value)
        } catch (e: PassportApiException) {
            result.onError(e)
        }
    }

    /** The current account is the one whose uid the bridge last handed to the sdk. */
    fun loadCurrentAccount(result: PopupReset) {
        val uid = externalAuthorizationBridge.authorizationFlow.replayCache.lastOrNull()
        if (uid == null) {
            result.onError(IllegalStateException("No current account"))
        } else {
            runBlocking { loadAccountByUid(uid, result) }
        }
    }
}
