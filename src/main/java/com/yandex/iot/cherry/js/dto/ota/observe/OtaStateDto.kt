package com.yandex.iot.cherry.js.dto.ota.observe

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A satellite's update state as the page reads it. */
@Keep
@Serializable
data class OtaStateDto(val status: OtaStatusType, val errorType: ErrorType? = null)
