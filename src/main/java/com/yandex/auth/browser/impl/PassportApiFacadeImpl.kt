/*
 * Wraps the blocking Java facade and the external facade in suspend calls that switch to the io
 * dispatcher, and turns their failures into PassportApiResult.Fail values. The uid goes to the
 * Java facade as is, but is converted to passport's uid before the external check. Both companion
 * builders give FATAL_ERROR, so callers cannot tell the failure kinds apart by reason.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportApiFacade
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportTokenInfo
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.external.ExternalPassportApiFacade
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import kotlinx.coroutines.withContext

/** Runs the blocking passport calls of the Java facade on the io dispatcher. */
class PassportApiFacadeImpl(
    private val javaFacade: PassportApiFacadeJava,
    private val externalFacade: ExternalPassportApiFacade,
    private val accountUidFactory: InternalAccountUidFactory,
    private val dispatchers: ApplicationCoroutineDispatchersImpl,
) : PassportApiFacade {

    override suspend fun authTokenByUid(uid: AccountUid): PassportApiResult<PassportTokenInfo> =
        withContext(dispatchers.io) {
            try {
                PassportApiResult.Success(javaFacade.getToken(uid))
            } catch (e: PassportApiException) {
                // Only PassportApiException becomes a Fail here; any other exception from getToken
                // leaves withContext and reaches the caller.
                onLogoutApiException(e)
            }
        }

    override suspend fun dropToken(token: PassportTokenInfo) {
        // Returns nothing; whatever dropToken throws goes to the caller.
        withContext(dispatchers.io) { javaFacade.dropToken(token.value) }
    }

    override suspend fun isXTokenValid(uid: AccountUid): PassportApiResult<Boolean> =
        withContext(dispatchers.io) {
            try {
                PassportApiResult.Success(externalFacade.isXTokenValid(accountUidFactory.createExternal(uid)))
            } catch (e: Exception) {
                // Catches every Exception, PassportApiException included, and reports all of them
                // through the generic builder.
                onLogoutFailure(e)
            }
        }

    companion object {
        /** A failure that passport explained. */
        @JvmStatic
        fun onLogoutApiException(exception: PassportApiException): PassportApiResult.Fail =
            PassportApiResult.Fail(PassportApiResult.FailureReason.FATAL_ERROR, exception)

        /** Any other failure. */
        @JvmStatic
        fun onLogoutFailure(throwable: Throwable): PassportApiResult.Fail =
            PassportApiResult.Fail(PassportApiResult.FailureReason.FATAL_ERROR, throwable)
    }
}
