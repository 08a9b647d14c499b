/*
 * Serializable pair of an id string and a Long amount.
 */
package com.yandex.browser.datausage.nullify.data

import kotlinx.serialization.Serializable

@Serializable
data class NullifyDataUsageModel(
    val id: String,
    val amount: Long
)
