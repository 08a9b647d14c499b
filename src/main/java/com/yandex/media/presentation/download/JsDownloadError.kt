/*
 * Serializable error payload tagged by its type field.
 */
package com.yandex.media.presentation.download

import kotlinx.serialization.Serializable

@Serializable
internal data class JsDownloadError(
    val type: String,
    val error: JsDownloadErrorEnum
) {
    /**
     * Sets type to "error", so callers supply only the enum.
     */
    constructor(error: JsDownloadErrorEnum) : this("error", error)
}
