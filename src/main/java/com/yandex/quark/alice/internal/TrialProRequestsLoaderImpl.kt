/*
 * Fetches the Alice Pro trial request counts from the native Alice service, with retries.
 * tryLoading holds a mutex, initializes the native service once with the ARPC client pointer, then
 * runs recurrentRequest. The mutex stops concurrent callers from initializing twice or overlapping
 * their requests. Callers use coroutineScope and loaderJob to run and cancel the load.
 */
package com.yandex.quark.alice.internal

import com.yandex.quark.utils.getOrNull

import com.yandex.quark.alice.AliceProTrialRequestsState
import com.yandex.quark.alice.arpc.ArpcClientPointerImpl
import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.jni.AliceError
import com.yandex.quark.jni.AliceServiceNative
import com.yandex.quark.jni.interfaces.QuarkNative
import com.yandex.quark.logger.Logger
import com.yandex.quark.utils.Result

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TrialProRequestsLoaderImpl internal constructor(
    internal val quarkNative: QuarkNative,
    val aliceService: AliceServiceNative,
    logger: QuarkProxyLogger,
) {
    val logger: Logger = logger
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later loads can still be
     * launched.
     */
    val coroutineScope = CoroutineScope(SupervisorJob())
    val mutex = Mutex()

    var isInitialized = false
    /**
     * Set by ProfileStateListener when it launches a load and cleared by cancelLoading.
     */
    var loaderJob: Job? = null

    suspend fun tryLoading(): Result<AliceProTrialRequestsState, AliceError> {
        return mutex.withLock {
            // If the pointer is null, the failure is returned with isInitialized still false, so
            // the next call tries again.
            if (!isInitialized) {
                val arpcClientPointer = (quarkNative.arpcClientPointer as ArpcClientPointerImpl).pointer
                    ?: return@withLock Result.Failure(AliceError.GetAliceProTrialRequestsStateFailed("ArpcClientPointer is null"))
                aliceService.initAliceService(arpcClientPointer)
                isInitialized = true
            }

            recurrentRequest()
        }
    }

    fun cancelLoading() {
        logger.debug("Alice", "TrialProRequestsLoaderImpl: cancelLoading")
        loaderJob?.cancel()
        loaderJob = null
    }

    /**
     * Makes up to five attempts. The waits between them are 500, 1000, 2000 and 2000 ms, so the
     * worst case waits 5.5 seconds before failing.
     */
    private suspend fun recurrentRequest(): Result<AliceProTrialRequestsState, AliceError> {
        logger.debug("Alice", "TrialProRequestsLoader: Start recurrent ARPC request")

        var requestResult: Result<AliceProTrialRequestsState, AliceError>? = null
        var retryCount = 5
        var currentDelay = 500L
        var currentRetryCount = 0
        val maxDelay = 2000L

        while (currentRetryCount < retryCount) {
            logger.debug("Alice", "TrialProRequestsLoader: retry $currentRetryCount")

            requestResult = aliceService.getAliceProTrialRequestsState().let { result ->
                if (result is Result.Success) {
                    // A success with no value or with a limit of 0 is turned into a failure and
                    // retried.
                    result.getOrNull()?.takeIf { it.limit != 0L }?.let { Result.Success(it) }
                        ?: Result.Failure(
                            AliceError.GetAliceProTrialRequestsStateFailed("Invalid trial requests state, limit is 0")
                        )
                } else {
                    // Native failures come as QuarkNativeError and are reported by their message.
                    val error = (result as Result.Failure).error
                    // Errors that are already AliceError pass through unchanged. Others are
                    // wrapped using the QuarkNativeError message or the error's string form.
                    Result.Failure(
                        error as? AliceError ?: AliceError.GetAliceProTrialRequestsStateFailed(
                            (error as? QuarkNativeError)?.message ?: error.toString()
                        )
                    )
                }
            }

            if (requestResult is Result.Success) {
                return requestResult
            } else if (requestResult is Result.Failure) {
                logger.debug("Alice", "TrialProRequestsLoader: retry $currentRetryCount failed: ${requestResult.error.message}")
            }

            currentRetryCount++

            if (currentRetryCount < retryCount) {
                // delay is a suspension point, so cancelling loaderJob stops the retries here.
                delay(currentDelay)
                currentDelay = min(maxDelay, currentDelay * 2L)
            }
        }

        val lastResult = requestResult
        if (lastResult is Result.Failure) {
            // The last attempt's message is wrapped again. The null case below cannot be reached,
            // because the loop always runs at least once.
            return Result.Failure(AliceError.GetAliceProTrialRequestsStateFailed(lastResult.error.message))
        }
        error("Last result is null")
    }
}
