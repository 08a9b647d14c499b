/*
 * Holds a serializable payload with a required item string and optional params, which decode to
 * null when omitted.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
internal data class FinishWithItemData(
    val item: String,
    val params: String? = null,
)
