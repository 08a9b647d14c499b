/*
 * Serializable pair of optional URLs keyed by their camelCase property names, since no SerialName
 * is set.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class AvatarDto(
    val lodpiUrl: String? = null,
    val hidpiUrl: String? = null,
)
