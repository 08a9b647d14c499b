/*
 * Fetches Passport account data by running calls to the Java facade through DivContent.fetchBy on
 * the IO dispatcher, each call wrapped in a new PassportApiDataFetcher. Each public method
 * supplies three things: a fetch task that wraps the facade result in Success, logging callbacks,
 * and the two shared mapping functions that turn failures into Fail results. When fetchBy returns
 * null, the method returns a FATAL_ERROR Fail whose Throwable message names the method.
 */
package com.yandex.auth.browser.impl

import com.yandex.alice.model.DivContent
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportApiResult
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers

/**
 * Holds no mutable state of its own, and every call builds a fresh DivContent and fetcher.
 */
internal class InternalPassportApiFacade(
    private val javaFacade: PassportApiFacadeJavaImpl,
    private val coroutineDispatchers: ApplicationCoroutineDispatchers,
    private val errorLogger: PassportApiErrorLogger,
) {

    /**
     * Builds a new mapper for the caller's result type that turns a PassportApiException into a
     * Fail with FATAL_ERROR, keeping the exception as the throwable. It is passed as
     * dataFetchFailureDataFunction.
     */
    private fun <T> provideFailureResultFunction(): (PassportApiException) -> PassportApiResult<T> =
        {
            PassportApiResult.Fail(
                reason = PassportApiResult.FailureReason.FATAL_ERROR,
                throwable = it
            )
        }

    /**
     * Has the same shape as the mapper above, but it accepts any Throwable and marks the result
     * RETRIES_EXHAUSTED. It is passed as dataFetchLimitFailureAction.
     */
    private fun <T> provideFailuresLimitDataFunction(): (Throwable) -> PassportApiResult<T> =
        {
            PassportApiResult.Fail(
                reason = PassportApiResult.FailureReason.RETRIES_EXHAUSTED,
                throwable = it
            )
        }

    /**
     * Looks up one account by name. In onDataFetchFailure, the config flag
     * logging_am_error_as_event under SYNCHRONIZATION_RETURN chooses the logging call: true logs
     * an event, and the default false logs an error. Separately, dataFetchFailureAction logs
     * type-1 exceptions with logErrorEvent whatever the flag says.
     */
    suspend fun accountByName(name: String): PassportApiResult<PassportAccountInfo> =
        DivContent(coroutineDispatchers.io, 29)
            .fetchBy(
                PassportApiDataFetcher(
                    fetchTask = { PassportApiResult.Success(javaFacade.getAccountInfoByName(name)) },
                    onDataFetchFailure = { error ->
                        if (ConfigCore.getParam(
                                Features.SYNCHRONIZATION_RETURN,
                                "logging_am_error_as_event",
                                false
                            )
                        ) {
                            errorLogger.logErrorEvent("getAccountInfoByName failed", error)
                        } else {
                            errorLogger.logError("getAccountInfoByName failed", error)
                        }
                    },
                    failureLimitData = setOf(0),
                    retryOnSameThreadData = setOf(1),
                    dataFetchLimitFailureAction = provideFailuresLimitDataFunction(),
                    dataFetchFailureDataFunction = provideFailureResultFunction(),
                    // error type 1 means the account was not found
                    dataFetchFailureAction = { if (it.type == 1) errorLogger.logErrorEvent("getAccountInfoByName: ACCOUNT_NOT_FOUND", it) }
                )
            ) ?: PassportApiResult.Fail(
                reason = PassportApiResult.FailureReason.FATAL_ERROR,
                throwable = Throwable("Unknown exception when fetch passport account by name")
            )

    /**
     * Uses the same pipeline as accountByName, keyed by uid, but reads no config flag. Both
     * generic failures and type-1 exceptions are written with logError.
     */
    suspend fun accountByUid(uid: AccountUid): PassportApiResult<PassportAccountInfo> =
        DivContent(coroutineDispatchers.io, 29)
            .fetchBy(
                PassportApiDataFetcher(
                    fetchTask = { PassportApiResult.Success(javaFacade.getAccountByUid(uid)) },
                    onDataFetchFailure = { error ->
                        errorLogger.logError("getAccountByUid failed", error)
                    },
                    failureLimitData = setOf(0),
                    retryOnSameThreadData = setOf(1),
                    dataFetchLimitFailureAction = provideFailuresLimitDataFunction(),
                    dataFetchFailureDataFunction = provideFailureResultFunction(),
                    // error type 1 means the account was not found
                    dataFetchFailureAction = { if (it.type == 1) errorLogger.logError("getAccountByUid: ACCOUNT_NOT_FOUND", it) }
                )
            ) ?: PassportApiResult.Fail(
                reason = PassportApiResult.FailureReason.FATAL_ERROR,
                throwable = Throwable("Unknown exception when fetch passport account by uid")
            )

    /**
     * Returns the facade's account list. Logging follows the same flag as accountByName. No
     * dataFetchFailureAction is passed, so nothing type-specific is logged here, and
     * retryOnSameThreadData gets a different value from the single-account methods.
     */
    suspend fun accounts(): PassportApiResult<List<PassportAccountInfo>> =
        DivContent(coroutineDispatchers.io, 29)
            .fetchBy(
                PassportApiDataFetcher(
                    fetchTask = { PassportApiResult.Success(javaFacade.getAccountsInfo()) },
                    onDataFetchFailure = { error ->
                        if (ConfigCore.getParam(
                                Features.SYNCHRONIZATION_RETURN,
                                "logging_am_error_as_event",
                                false
                            )
                        ) {
                            errorLogger.logErrorEvent("getAccountsInfo failed", error)
                        } else {
                            errorLogger.logError("getAccountsInfo failed", error)
                        }
                    },
                    failureLimitData = setOf(0),
                    retryOnSameThreadData = setOf(11),
                    dataFetchLimitFailureAction = provideFailuresLimitDataFunction(),
                    dataFetchFailureDataFunction = provideFailureResultFunction()
                )
            ) ?: PassportApiResult.Fail(
                reason = PassportApiResult.FailureReason.FATAL_ERROR,
                throwable = Throwable("Unknown exception when fetch passport accounts")
            )

}
