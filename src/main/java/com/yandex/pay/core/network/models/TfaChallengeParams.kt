/*
 * Challenge parameters mapped from state, retry_budget, submit_budget, phone and time_to_retry
 * keys.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.phone.Phone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default; only phone and timeToRetry accept null.
 */
@Serializable
internal data class TfaChallengeParams(
    val state: String,
    @SerialName("retry_budget")
    val retryBudget: Int,
    @SerialName("submit_budget")
    val submitBudget: Int,
    val phone: Phone?,
    @SerialName("time_to_retry")
    val timeToRetry: Int?
)
