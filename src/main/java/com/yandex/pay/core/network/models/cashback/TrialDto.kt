/*
 * Carries trial flags; a missing accepted key decodes to null.
 */
package com.yandex.pay.core.network.models.cashback

import kotlinx.serialization.Serializable

@Serializable
data class TrialDto(
    val editable: Boolean, val accepted: Boolean? = null
)
