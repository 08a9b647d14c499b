/*
 * Keeps the SDK's auth state in line with the Passport account. bindOnScope starts a coroutine
 * that passes each uid from uidFlow to handleUidChange, including a uid restored after a failure.
 * A null uid or a failed token request leads to logout. Otherwise a new token and the account's
 * isYandexoid flag go to authorize.
 */
package com.yandex.pay.data.middleware

import com.yandex.pay.auth.credentials.Credentials
import com.yandex.pay.base.data.middleware.RequiredMiddleware
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.passport.BroPayPassportFacadeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Logs in or out through [AuthFacadeImpl] whenever the Passport account changes.
 */
internal class PassportAuthMiddleware(
    private val passportAuthFacade: BroPayPassportFacadeImpl,
    private val authFacade: AuthFacadeImpl,
    private val credentials: Credentials
) : RequiredMiddleware {

    /**
     * The returned Job belongs to the caller, who stops the listening by cancelling it.
     */
    override fun bindOnScope(scope: CoroutineScope): Job = scope.launch {
        passportAuthFacade.uidFlow.toAuthFacadeServer(
            onChanged = { handleUidChange(it) },
            onRestoredAfterFail = { handleUidChange(it) }
        )
    }

    private suspend fun handleUidChange(uid: Long?) {
        if (uid == null || passportAuthFacade == null) {
            authFacade.logout()
            return
        }
        // Uses the client id and secret from credentials to get a token for this uid.
        val token = passportAuthFacade.requestNewToken(uid, credentials.clientId.value, credentials.secretId.value)
        if (token == null) {
            authFacade.logout()
            return
        }
        val isYandexoid = passportAuthFacade.isYandexoid(uid)
        authFacade.authorize(token, isYandexoid)
    }
}
