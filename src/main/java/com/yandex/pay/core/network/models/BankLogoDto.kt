/*
 * Models a bank logo JSON object holding optional SHORT and CIRCLE variants.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be absent in the input and then decodes to null.
 */
@Serializable
internal data class BankLogoDto(
    @SerialName("SHORT") val shortLogo: BankLogoItemDto? = null,
    @SerialName("CIRCLE") val circleLogo: BankLogoItemDto? = null,
)
