/*
 * Holds one logo variant, read from the LIGHT key, or null when that key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BankLogoItemDto(
    @SerialName("LIGHT") val light: String? = null,
)
