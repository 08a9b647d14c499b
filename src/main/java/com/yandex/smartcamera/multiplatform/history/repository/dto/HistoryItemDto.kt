/*
 * One history entry decoded with kotlinx.serialization, where SerialName maps snake_case JSON keys
 * to the property names.
 */
package com.yandex.smartcamera.multiplatform.history.repository.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sessionId has a default, so it becomes null when its key is absent.
 */
@Serializable
data class HistoryItemDto(
    @SerialName("history_id")
    val id: String,
    val title: String,
    val description: String?,
    @SerialName("gallery_image_url")
    val image: String,
    @SerialName("full_image_url")
    val imageFull: String,
    @SerialName("camera_mode")
    val cameraMode: String,
    val timestamp: Long,
    @SerialName("cbir_id")
    val cbirId: String?,
    @SerialName("session_id")
    val sessionId: String? = null,
)
