/*
 * Serializable single-field holder carrying a token string value.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceToken(
    val value: String
)
