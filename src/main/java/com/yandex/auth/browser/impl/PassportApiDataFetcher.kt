package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportApiException

/**
 * One passport call for the retrying fetcher: the task, what to do with its failures, the failure
 * types that end the retries at once (failureLimitData) and those retried on the same thread
 * (retryOnSameThreadData), and the results to give when the retries end or a failure is final.
 */
internal class PassportApiDataFetcher<T>(
    val fetchTask: suspend () -> T,
    val onDataFetchFailure: (PassportApiException) -> Unit,
    val failureLimitData: Set<Int>,
    val retryOnSameThreadData: Set<Int>,
    val dataFetchLimitFailureAction: (Throwable) -> T,
    val dataFetchFailureDataFunction: (PassportApiException) -> T,
    val dataFetchFailureAction: ((PassportApiException) -> Unit)? = null,
)
