/*
 * Fetches auth cookies for one account and host. run looks up the modern account by uid, refuses
 * mailish and phonish accounts, then sends the account's master token, location id and mapped
 * environment to the cookie request and wraps the returned cookies in an AuthCookie. Each run
 * reports Started, then Success or Failed with the same uid and host params, and rethrows any
 * failure.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportActionForbiddenException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.network.GetCookieByTokenRequest
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.AuthCookie
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.Events.CookieByToken.Update.Failed
import com.yandex.passport.internal.report.Events.CookieByToken.Update.Started
import com.yandex.passport.internal.report.Events.CookieByToken.Update.Success
import com.yandex.passport.internal.report.IdParam
import com.yandex.passport.internal.report.MasterUidParam
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.report.reporters.CookieByTokenReporter

internal class GetCookieByTokenUseCase(
    dispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val getCookieByTokenRequest: GetCookieByTokenRequest,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val reporter: CookieByTokenReporter,
) : ResultAwareUseCase<GetCookieByTokenUseCase.Params, AuthCookie>(dispatchers.io) {

    suspend fun execute(uid: Uid, host: String): Result<AuthCookie> = execute(Params(uid, host))

    @Throws(PassportAccountNotFoundException::class, PassportActionForbiddenException::class)
    override suspend fun run(params: Params): Result<AuthCookie> {
        val uid = params.uid
        val host = params.host
        // Started is reported before the lookup, and any Exception thrown below is caught, so a
        // failure of that kind is paired with a Failed event.
        reporter.reportWithParams(Started, UrlParam(uid.value), IdParam(host, 4))
        return try {
            // Only modern accounts are searched; an unknown uid ends as
            // PassportAccountNotFoundException, which the catch reports and rethrows.
            val account = accountsRetriever.retrieve().getModernAccount(uid)
                ?: throw PassportAccountNotFoundException(uid)
            // Mailish and phonish accounts are refused before any network call.
            if (account.isMailish() || account.isPhonish()) {
                throw PassportActionForbiddenException()
            } else {
                val environment = environmentDataMapper.map(uid.environment)
                val locationId = account.locationId
                val requestParams = GetCookieByTokenRequest.Params(
                    environment = environment,
                    locationId = locationId,
                    masterToken = account.masterToken.getNonNullValueOrThrow(),
                    host = params.host
                )

                // getOrThrow turns a failed request Result into an exception, so it reaches the
                // catch block and gets a Failed report.
                val authCookies = getCookieByTokenRequest.execute(requestParams).getOrThrow().cookies
                reporter.reportWithParams(Success, UrlParam(uid.value), IdParam(host, 4))
                return Result.success(AuthCookie(uid, authCookies, host))
            }
        } catch (e: Exception) {
            // The exception is reported as MasterUidParam and then rethrown unchanged rather than
            // returned as Result.failure.
            reporter.reportWithParams(Failed, UrlParam(uid.value), IdParam(host, 4), MasterUidParam(e))
            throw e
        }
    }

    data class Params(
        val uid: Uid,
        val host: String
    )
}
