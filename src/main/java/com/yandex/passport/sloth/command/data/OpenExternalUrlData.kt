/*
 * kotlinx.serialization decodes it; no field has a default, so every key is required.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
internal data class OpenExternalUrlData(
    val url: String,
    val isAuthUrlRequired: Boolean,
    val isWebViewClosed: Boolean,
)
