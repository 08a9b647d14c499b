/*
 * Per-field required flags for the shipping contact; missing keys decode to null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class RequiredShippingFieldsDto(
    val email: Boolean? = null,
    val name: Boolean? = null,
    val phone: Boolean? = null,
)
