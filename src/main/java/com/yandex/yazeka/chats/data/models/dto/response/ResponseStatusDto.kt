/*
 * Holds the decoded ResponseStatus block: success flag, error text, retry advice in milliseconds,
 * a desynchronization flag and limits information.
 */
package com.yandex.yazeka.chats.data.models.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key the server omits stays distinguishable
 * from an explicit false or zero.
 */
@Serializable
data class ResponseStatusDto(

    @SerialName("IsSuccess")
    val isSuccess: Boolean? = null,

    @SerialName("ErrorDescription")
    val errorDescription: String? = null,

    @SerialName("IsRetryable")
    val isRetryable: Boolean? = null,

    @SerialName("RetryRecommendationMs")
    val retryRecommendationMs: Int? = null,

    @SerialName("StateDesyncronizationError")
    val stateDesyncronizationError: Boolean? = null,

    @SerialName("LimitsInfo")
    val limitsInfo: SubmitsLimitInfoDto? = null
)
