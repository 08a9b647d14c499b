package com.yandex.pay.core.network.common

import okhttp3.ResponseBody

/**
 * Response wrapper
 * @property responseCode HTTP Response status code
 * @property isSuccessful Is request is successful
 * @property responseBody Response body (can be null)
 */
internal data class NetworkResponse(
    val requestName: String,
    val requestId: String,
    val responseCode: Int,
    val isSuccessful: Boolean,
    val responseBody: ResponseBody?,
)
