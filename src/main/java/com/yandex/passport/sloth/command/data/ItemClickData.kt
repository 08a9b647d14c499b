/*
 * Holds one non-null item string as a kotlinx-serializable data payload.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class ItemClickData(
    val item: String
)
