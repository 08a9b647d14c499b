/*
 * Phone-binding options; both fields default to null, so decoded input may omit either.
 */
package com.yandex.iot.auth.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class YandexBindPhoneOptions(
    val phoneNumber: String? = null,
    val disablePhoneEditing: Boolean? = null,
)
