/*
 * Serializable promo entry of the feed, where the JSON key divUrl is read into divBaseUrl.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromoDto(
    val type: String,
    val promoId: String,
    val divId: String,
    @SerialName(value = "divUrl") val divBaseUrl: String,
)
