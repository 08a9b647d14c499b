/*
 * Serializable operator details whose phones list decodes as null when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentsOperatorDto(
    val phones: List<String>? = null
)
