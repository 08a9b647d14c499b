/*
 * Serializable list of user ids, encoded to JSON by VoicePrintJsCodec id 1.
 */
package com.yandex.iot.enrollment.js

import kotlinx.serialization.Serializable

@Serializable
data class UsersWithVoicePrint(
        val ids: List<String>
)
