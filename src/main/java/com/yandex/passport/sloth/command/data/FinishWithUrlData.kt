/*
 * kotlinx.serialization decodes a required url and purpose string.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
internal data class FinishWithUrlData(
    val url: String,
    val purpose: String,
)
