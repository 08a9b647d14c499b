package com.yandex.pay.core.network.exceptions

import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

/**
 * Failures of a backend request, by where the request broke.
 */
sealed class NetworkException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /** The device has no network, so the request was not sent. */
    class MissingNetworkException(method: String) : NetworkException("No network for $method request")

    /** OkHttp failed before a response came. */
    class OkHttpCommonException(requestName: String, cause: Throwable?) :
        NetworkException("Request $requestName failed", cause), NetworkCommonHolder {
        override val details: String? get() = cause?.message
    }

    /** The response had no body. */
    class EmptyBodyException(val requestName: String, override val requestId: String) :
        NetworkException("Server response with empty body: $requestName ($requestId)"), NetworkRequestIdHolder

    /** The response came with an unsuccessful HTTP code. */
    class BadCodeException(val requestName: String, override val requestId: String, val httpCode: Int) :
        NetworkException("Server response with code $httpCode: $requestName ($requestId)"), NetworkCodeHolder, NetworkRequestIdHolder {
        override val code: Int get() = httpCode
    }

    /** The backend answered with an error that it described. */
    class YPayApiException(
        val requestName: String,
        override val requestId: String,
        val responseCode: Int,
        apiError: YPayApiErrorDetails,
    ) : NetworkException("Server error $responseCode: $requestName ($requestId): ${apiError.message}"),
        NetworkCodeHolder, NetworkRequestIdHolder {
        val details: YPayApiErrorDetails = apiError
        override val code: Int get() = responseCode
    }
}
