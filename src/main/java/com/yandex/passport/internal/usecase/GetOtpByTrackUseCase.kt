/*
 * Fetches the one-time code for a push 2FA track on behalf of a stored account. The flow reports
 * the request, returns a null code when there is no track, and looks up the modern account by uid;
 * if none is found, it fails with an account-not-found error. Otherwise it sends the account's
 * location, master token and mapped environment with the track to GetPush2faCodeRequest. It
 * reports success or failure and maps the response to its otp field.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.network.GetPush2faCodeRequest
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.IdParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.UrlParam
import com.yandex.passport.internal.report.reporters.SilentPushReporter
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.impl.PassportEnvironmentImpl

/**
 * Work runs on the io dispatcher handed to the base class; a success holding null means no track
 * was supplied.
 */
internal class GetOtpByTrackUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getPush2faCodeRequest: GetPush2faCodeRequest,
    private val accountsRetriever: AccountsRetriever,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val silentPushReporter: SilentPushReporter,
) : ResultAwareUseCase<GetOtpByTrackUseCase.Params, String?>(coroutineDispatchers.io) {

    override suspend fun run(params: Params): Result<String?> {
        // Every exit from this block is an explicit Result, so the failure paths below return
        // values rather than throwing.
        return BlockingCatching.runBlockingCatchingFlat {
            with(params) {
                // Reported before the track check, so even track-less requests emit RequestOtp.
                silentPushReporter.reportWithParams(Events.SilentPush.RequestOtp, UrlParam(uid), IdParam(pushId, 26), UidParam(trackId, 24))
                // Without a track there is nothing to request
                if (trackId == null) return@runBlockingCatchingFlat Result.success(null)

                val masterAccount = accountsRetriever.retrieve().getModernAccount(uid)
                if (masterAccount == null) {
                    // No account exists to supply an environment, so the error's uid is tagged
                    // with the production environment.
                    val passportEnvironment = PassportEnvironmentImpl.from(KPassportEnvironment.PRODUCTION.environment.integer)
                    val exception = PassportAccountNotFoundException(PassportUidImpl(passportEnvironment, uid))
                    silentPushReporter.reportRequestOtpFailed(params.uid, params.pushId, params.trackId, exception)
                    return@runBlockingCatchingFlat Result.failure(exception)
                }
                // Unlike the error path, the request uses the account's own environment.
                val environment = environmentDataMapper.map(masterAccount.uid.environment)
                val param = GetPush2faCodeRequest.Params(
                    masterAccount.locationId,
                    masterAccount.masterToken,
                    environment,
                    params.trackId,
                )
                val result = getPush2faCodeRequest.execute(param)
                if (result.isSuccess) {
                    silentPushReporter.reportWithParams(Events.SilentPush.RequestOtpSuccess, UrlParam(params.uid), IdParam(params.pushId, 26), UidParam(params.trackId, 24))
                }
                // A Result is either success or failure, so exactly one of the two reports fires
                // per request.
                val reportException = result.exceptionOrNull()
                if (reportException != null) {
                    silentPushReporter.reportRequestOtpFailed(params.uid, params.pushId, params.trackId, reportException)
                }
                // map leaves a failure untouched and only unwraps otp on success.
                result.map { it.otp }
            }
        }
    }

    /**
     * Only a null trackId short-circuits; pushId is just passed to the reports.
     */
    data class Params(
        val uid: Long,
        val trackId: String?,
        val pushId: String?,
    )

}
