/*
 * Serializable flags holding an optional cacheManifestUrl string and minChromeVersion integer,
 * each null unless given.
 */
package com.yandex.iot.storage.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ExperimentalFlags(
    val cacheManifestUrl: String? = null,
    val minChromeVersion: Int? = null,
)
