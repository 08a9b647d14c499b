/*
 * Serializable holder for suggestion strings; the list is empty when the field is missing.
 */
package com.yandex.smartcamera.multimodal.repository

import kotlinx.serialization.Serializable

@Serializable
class SuggestsDto(
    val suggests: List<String> = emptyList(),
)
