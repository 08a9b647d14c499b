/*
 * Turns a scanned QR link into an authorization URL for an account, running on the IO dispatcher
 * and returning errors as Result failures instead of throwing. run restores the secure URL for the
 * uid and passes it, with the current UI language, to GetAuthorizationUrlUseCase. If the token
 * proves invalid, it drops that account's client token before failing. Retrying wraps such a use
 * case and refuses to retry invalid-token errors.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.common.domain.RetryingUseCase
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException
import kotlin.time.Duration

class AuthQrUseCase(
    dispatchers: CoroutineDispatchers,
    private val urlRestorer: UrlRestorer,
    private val clientTokenDroppingWrapper: ClientTokenDroppingWrapper,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: UiLanguageProvider,
) :
    ResultAwareUseCase<AuthQrUseCase.Params, Any>(dispatchers.io) {

    override suspend fun run(params: Params): Result<Any> {
        return try {
            val uri = urlRestorer.restoreQrSecureUrl(params.uid.value, params.url)
            getAuthorizationUrlUseCase.execute(
                GetAuthorizationUrlUseCase.Params(
                    params.uid,
                    uiLanguageProvider.uiLanguage,
                    uri.toString(),
                    null,
                    null,
                )
            )
        } catch (e: TimeoutCancellationException) {
            // A timeout is a kind of CancellationException, so it must be caught before the next
            // clause to become a failure result rather than cancel the caller.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Genuine coroutine cancellation is rethrown so it is not swallowed into a Result.
            throw e
        } catch (e: Throwable) {
            if (e is InvalidTokenException) {
                // The client token is no longer valid, drop it for this account
                val modernAccount = clientTokenDroppingWrapper.accountsRetriever.retrieve()
                    .getModernAccount(params.uid)
                // With no modern account for the uid, nothing is dropped, but the failure is still
                // returned.
                if (modernAccount != null) {
                    clientTokenDroppingWrapper.clientTokenDroppingInteractor.dropClientToken(modernAccount)
                }
            }
            Result.failure(e)
        }
    }

    data class Params(
        val url: String,
        val uid: Uid,
    )

    class Retrying(
        dispatcher: CoroutineDispatcher,
        useCase: ResultAwareUseCase<AuthQrUseCase.Params, Any>,
    ) : RetryingUseCase<AuthQrUseCase.Params, Any>(dispatcher, useCase) {

        override val initialRetryDelay: Duration = Duration.ZERO

        override val retryAttempts: Int = 0

        override val retryStrategy: Int = 0

        /**
         * Invalid-token errors are never retried, since the same token would fail again.
         */
        override fun shouldRetry(e: Throwable): Boolean =
            e !is InvalidTokenException
    }
}
