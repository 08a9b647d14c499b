package com.yandex.quark.network

import kotlin.time.Duration

internal interface PingNetworkChecker {

    /**
     * Network is built when the ping itself fails; Backend is built when a response arrives with a
     * non-success status.
     */
    sealed interface PingError {
        data class Network(val message: String?, val cause: Throwable?) : PingError
        data class Backend(val responseCode: Int, val errorMessage: String) : PingError
    }

    data class PingInfo(
        val latency: Duration,
    ) {
        /** The latency in whole milliseconds, for Java readers (Duration's own getter is mangled). */
        val latencyInWholeMilliseconds: Long get() = latency.inWholeMilliseconds
    }
}
