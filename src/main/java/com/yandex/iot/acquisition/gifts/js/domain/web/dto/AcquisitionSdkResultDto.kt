/*
 * Decodes an acquisition SDK result. status must appear in the input even though it defaults to
 * ERROR, and description may be null.
 */
package com.yandex.iot.acquisition.gifts.js.domain.web.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class AcquisitionSdkResultDto(
    @Required val status: Status = Status.ERROR,
    val description: String?
) {
    @Serializable
    enum class Status { SUCCESS, ERROR, CANCEL }
}
