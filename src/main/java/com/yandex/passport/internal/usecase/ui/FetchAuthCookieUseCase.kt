/*
 * Fetches an auth cookie for an account and host on the IO dispatcher by delegating to the
 * token-to-cookie use case, and returns the outcome as a Result. Failures are reported to the web
 * reporter with the uid and host, then passed back to the caller unchanged.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.internal.entities.AuthCookie
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.report.reporters.WebAmReporter
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Request cookie for specified host for specified internal account.
 */
class FetchAuthCookieUseCase @Inject internal constructor(
    dispatchers: CoroutineDispatchers,
    private val getCookieByTokenUseCase: GetCookieByTokenUseCase,
    private val webAmReporter: WebAmReporter,
) : ResultAwareUseCase<FetchAuthCookieUseCase.Params, AuthCookie>(dispatchers.io) {

    /**
     * Value-style key whose equality and hash depend only on host and uid.
     */
    class Params(val uid: Uid, val host: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            if (host != other.host) return false
            if (uid != other.uid) return false
            return true
        }

        /**
         * Combines both fields so that equal Params always hash equally.
         */
        override fun hashCode(): Int = host.hashCode() * 31 + uid.hashCode()

        override fun toString(): String = "Params(host=$host, uid=$uid)"
    }

    override suspend fun run(params: Params): Result<AuthCookie> {
        val result: Result<AuthCookie> = try {
            Result.success(getCookieByTokenUseCase.execute(params.uid, params.host).getOrThrow())
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subtype of CancellationException, so it must be
            // caught first; a timeout then becomes an ordinary failure instead of cancelling the
            // caller.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrowing keeps real coroutine cancellation propagating.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // onFailure only reports; the same Result is returned.
        return result.onFailure { throwable ->
            webAmReporter.reportWithParams(
                Events.WebAm.AuthFromCookieFailed,
                UidParam(throwable),
                UidParam(params.uid),
                UrlParam("host", params.host)
            )
        }
    }
}
