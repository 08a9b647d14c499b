/*
 * Serializable holder of five optional boolean flags under snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A JSON null decodes to null, kept distinct from false.
 */
@Serializable
public data class YaBankDto(
    @SerialName("is_yabank") val isYaBank: Boolean?,
    @SerialName("is_split") val isSplit: Boolean?,
    @SerialName("is_plus") val isPlus: Boolean?,
    @SerialName("is_owner") val isOwner: Boolean?,
    @SerialName("is_pro") val isPro: Boolean?,
)
