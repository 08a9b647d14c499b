/*
 * Models a response body whose required JSON "config" key is decoded into an InternalConfigDto.
 */
package com.yandex.pay.core.network.models.sdkconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InternalSdkConfigResponseDto(
    @SerialName("config") val config: InternalConfigDto,
)
