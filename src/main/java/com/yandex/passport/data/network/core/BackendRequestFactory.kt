package com.yandex.passport.data.network.core

import okhttp3.Request

/**
 * Builds the HTTP request for a call from its parameters.
 */
interface BackendRequestFactory<in P> {
    suspend fun createRequest(params: P): Request
}
