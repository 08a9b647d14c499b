/*
 * Tries to add a Plus device for a stored account and returns whether the device was added as a
 * Result. run finds the modern account by uid and reports a start event. It builds request params
 * from the account's location id, its master token and the network data mapped from the uid's
 * environment. It then executes the request, reports either a finish or a failure event, and maps
 * the outcome to hasDeviceAdded. Every error except plain coroutine cancellation is returned as
 * Result.failure instead of being thrown.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.data.network.TryAddPlusDeviceRequest
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.ManagingPlusDevicesReporter
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class TryAddPlusDeviceUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val tryAddPlusDeviceRequest: TryAddPlusDeviceRequest,
    private val accountsRetriever: AccountsRetriever,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val reporter: ManagingPlusDevicesReporter,
) : ResultAwareUseCase<TryAddPlusDeviceUseCase.Params, Boolean>(
    coroutineDispatchers.io
) {
    override suspend fun run(params: Params): Result<Boolean> {
        return try {
            val accounts = accountsRetriever.retrieve()
            // If the uid has no modern account, this throws before any start event is reported,
            // and the catch-all below turns it into a failure.
            val modernAccount = accounts.getModernAccount(params.uid)
                ?: throw PassportAccountNotFoundException(params.uid)

            reporter.reportStartedAddingDevice(params.uid, params.service, params.brand, params.from)

            val networkModeData = environmentDataMapper.map(params.uid.environment)
            val requestParams = TryAddPlusDeviceRequest.Params(
                modernAccount.locationId,
                modernAccount.masterToken,
                networkModeData,
                params.service,
                params.brand,
            )
            val result = tryAddPlusDeviceRequest.execute(requestParams)
            // Exactly one of the two reports runs, because a Result holds either a value or an
            // exception.
            result.onSuccess {
                reporter.reportFinishedAddingDevice(params.service, params.brand, params.uid, it.hasDeviceAdded, params.from, it.requestId)
            }
            result.exceptionOrNull()?.let {
                reporter.reportFailedAddingDevice(params.service, params.brand, params.uid, it, params.from)
            }
            result.map { it.hasDeviceAdded }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is itself a CancellationException. This clause must
            // come before the next one, or a timeout would be rethrown instead of returned as a
            // failure.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Coroutine cancellation is propagated, not reported as a failure
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    data class Params(
        val uid: Uid,
        val service: String,
        val brand: String,
        val from: String
    )
}
