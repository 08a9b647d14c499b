/*
 * Per-field required flags for the billing contact; missing keys decode to null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class RequiredBillingFieldsDto(
    val email: Boolean? = null,
    val name: Boolean? = null,
    val phone: Boolean? = null,
)
