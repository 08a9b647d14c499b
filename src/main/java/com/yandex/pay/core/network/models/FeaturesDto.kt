/*
 * Decodes a features JSON object whose one optional field becomes null when its key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class FeaturesDto(
    @SerialName("public_constructor")
    val publicConstructor: String? = null,
)
