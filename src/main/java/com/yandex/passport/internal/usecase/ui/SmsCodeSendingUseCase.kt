/*
 * Sends an SMS code request for a track through SmsCodeSendingRequest, running on the default
 * dispatcher. run copies the caller's values into the request's own params, adds the mapped
 * environment and the application package name, and returns the request's Result as is.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.data.network.SmsCodeSendingRequest
import com.yandex.passport.internal.entities.ConfirmMethod
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import javax.inject.Inject

internal class SmsCodeSendingUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val smsCodeSendingRequest: SmsCodeSendingRequest,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val environmentDataMapper: EnvironmentDataMapper,
) : ResultAwareUseCase<SmsCodeSendingUseCase.Params, Unit>(
    backgroundDispatcher = dispatchers.default
) {

    /**
     * phoneNumber and country default to null and are forwarded as null; authBySms defaults to
     * false; confirmMethod is carried here but not copied into the request.
     */
    internal data class Params(
        val environment: Environment,
        val trackId: String,
        val phoneNumber: String? = null,
        val language: String,
        val country: String? = null,
        val confirmMethod: ConfirmMethod = ConfirmMethod.BY_SMS,
        val authBySms: Boolean = false,
    )

    override suspend fun run(
        params: Params
    ): Result<Unit> {
        KLog.d { "execute" }
        /**
         * No try/catch here, so success or failure comes solely from the request's own Result.
         */
        return smsCodeSendingRequest.execute(
            SmsCodeSendingRequest.Params(
                environment = environmentDataMapper.map(params.environment),
                trackId = params.trackId,
                phoneNumber = params.phoneNumber,
                language = params.language,
                country = params.country,
                packageName = applicationDetailsProvider.getApplicationPackageName(),
                authBySms = params.authBySms
            )
        )
    }
}
