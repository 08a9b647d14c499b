/*
 * Fetches the network time with a ten-second limit and saves the difference from local time in
 * settings. It reports the latest saved difference even when the fetch fails.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.settings.ISettings
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull

class GetServerTimeUseCase(
    private val networkClient: NetworkService,
    private val settings: ISettings,
    private val currentTimeProvider: () -> Time
) : UseCase<Unit, GetServerTimeUseCase.Result> {
    data class Result(
        val time: Time?,
        val shift: Time?
    )

    override suspend fun execute(arguments: Unit): Result {
        /**
         * withTimeoutOrNull gives null on timeout, and other errors also become null, while
         * cancellation is rethrown.
         */
        val serverTime = withTimeoutOrNull(10.toDuration(DurationUnit.SECONDS)) {
            try {
                networkClient.obtainNetworkTime()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        }
        /**
         * The shift is the server time minus the local time, and it exists only when the server
         * answered.
         */
        val shift = serverTime?.let { it - currentTimeProvider() }
        if (shift != null) {
            settings.networkServerTimeDiff = shift
        }
        /**
         * The shift is read back from settings, so after a failed fetch the time is null and the
         * shift is the previously saved value.
         */
        return Result(
            time = serverTime,
            shift = settings.networkServerTimeDiff
        )
    }
}
