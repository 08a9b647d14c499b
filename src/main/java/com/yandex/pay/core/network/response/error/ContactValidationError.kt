/*
 * Serializable error details for a failed contact validation, with a default message and nested
 * parameters.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ContactValidationError(
    override val message: String = "CONTACT_VALIDATION_ERROR",
    val params: Params,
) : YPayApiErrorDetails() {
    /**
     * Both fields have null defaults, so either may be missing from the payload.
     */
    @Serializable
    data class Params(
        val description: String? = null,
        @SerialName("response_status")
        val responseStatus: String? = null,
    )
}
