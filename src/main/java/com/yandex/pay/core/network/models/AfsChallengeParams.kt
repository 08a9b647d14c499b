/*
 * Serializable holder for an optional URL that decodes as null when it is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AfsChallengeParams(
    val url: String? = null,
)
