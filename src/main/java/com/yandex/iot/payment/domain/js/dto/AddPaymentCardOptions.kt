/*
 * Serializable card-adding options; a missing theme or regionId decodes as null.
 */
package com.yandex.iot.payment.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AddPaymentCardOptions(
    val theme: Theme? = null,
    val regionId: Int? = null
)
