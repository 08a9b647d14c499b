/*
 * Serializable link payload; @Required makes decoding fail when IsImage is absent, despite its
 * default true.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UploadPictureLinkDto(
    @SerialName("Url")
    val url: String,

    @Required
    @SerialName("IsImage")
    val isImage: Boolean = true
)
