/*
 * Holds four strings named coming, expected, failed and paid; each has no default, so decoding
 * requires every key.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanColorsDto(
    val coming: String,
    val expected: String,
    val failed: String,
    val paid: String
)
