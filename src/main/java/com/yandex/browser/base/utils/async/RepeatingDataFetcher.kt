package com.yandex.browser.base.utils.async

internal class RepeatingDataFetcher {
    internal interface DataFetcher {
        /**
         * Method can wait or block actual thread till data's ready.
         * If it needs to be retried, throw [RepeatThrowable] with cause of failure.
         */
        suspend fun obtainData(): Any

        /**
         * Failover method which provides data for the case of
         * [obtainData] continously fails.
         * Method can wait or block actual thread till data's ready.
         */
        suspend fun obtainFailuresLimitData(throwable: Throwable?): Any
    }

    internal class RepeatThrowable(cause: Throwable?) : Throwable(cause)

    // a RepeatThrowable from the fetcher becomes a Repeat state carrying its cause
    private suspend fun fetchData(
        fetcher: DataFetcher,
        failuresCount: Int,
        nextDelay: Long
    ): FetchState = try {
        FetchState.Finish(result = fetcher.obtainData())
    } catch (e: RepeatThrowable) {
        // Bumps the failure count by one (2 becomes 3) and keeps nextDelay unchanged. Only
        // RepeatThrowable is caught; any other throwable propagates to the caller.
        FetchState.Repeat(fetcher, failuresCount + 1, nextDelay, e.cause)
    }

    /**
     * The states are Start, then zero or more Repeat, then Finish holding the fetched result.
     */
    private sealed interface FetchState {
        class Start(val fetcher: DataFetcher) : FetchState
        class Repeat(
            val fetcher: DataFetcher,
            val failuresCount: Int,
            val nextDelay: Long,
            val cause: Throwable?
        ) : FetchState

        class Finish(val result: Any) : FetchState
    }
}
