/*
 * Serializable request wrapper that nests an UploadPictureLinkDto under the JSON key Link.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UploadPictureRequestDto(
    @SerialName("Link")
    val link: UploadPictureLinkDto
)
