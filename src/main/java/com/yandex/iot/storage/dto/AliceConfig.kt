/*
 * Serializable Alice settings whose fields default to null, so either key may be absent.
 */
package com.yandex.iot.storage.dto

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AliceConfig(
    val callsDropinNotify: Boolean? = null,
    val aliceLanguage: String? = null,
)
