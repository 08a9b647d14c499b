/*
 * Serializable payload holding one url, whose SerialName pins the serialized type name regardless
 * of this class's Kotlin name.
 */
package com.yandex.iot.general.domain.js.handlers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.iot.general.domain.js.handlers.ShareDataJsHandler.ShareData")
internal data class ShareDataJsHandlerShareData(
    val url: String
)
