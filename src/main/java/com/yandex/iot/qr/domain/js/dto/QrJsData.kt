/*
 * Holds optional titles, description variants, failure popup text, regular expressions and a
 * redirect button, decoded with kotlinx.serialization.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode as null; popUpFailText reads the key
 * popupFailText.
 */
@Serializable
data class QrJsData(
    val title: String? = null,
    val titleHint: String? = null,
    val description: String? = null,
    val decription: String? = null,
    val descriptionWithMarkdown: String? = null,
    @SerialName("popupFailText")
    val popUpFailText: String? = null,
    val regularExpressions: String? = null,
    val redirectButton: RedirectButton? = null,
)
