/*
 * Sends a DisablePhonishRequest for the given account on the default dispatcher and returns a
 * Result instead of throwing. The request is built from the account's environment, mapped to the
 * request's own environment type, together with its location id and master token. Every failure
 * except plain coroutine cancellation becomes Result.failure.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.network.DisablePhonishRequest
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

class DeletePhonishForeverUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val disablePhonishRequest: DisablePhonishRequest,
    private val environmentDataMapper: EnvironmentDataMapper,
) : ResultAwareUseCase<DeletePhonishForeverUseCase.Params, Unit>(dispatchers.default) {

    data class Params(val account: ModernAccount)

    override suspend fun run(params: Params): Result<Unit> = try {
        val environment = params.account.uid.environment
        /**
         * The mapping runs inside the try, so if it fails, the caller gets a failed Result rather
         * than an exception.
         */
        val nativeEnvironment = environmentDataMapper.map(environment)

        // The outcome of the request itself is not inspected.
        disablePhonishRequest.execute(
            DisablePhonishRequest.Params(
                environment = nativeEnvironment,
                locationId = params.account.locationId,
                masterToken = params.account.masterToken.getNonNullValueOrThrow()
            )
        )
        /**
         * Success means only that execute returned without throwing.
         */
        Result.success(Unit)
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        // Other cancellation is rethrown so the calling coroutine still stops.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
