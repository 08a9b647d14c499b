/*
 * Groups optional settings for kotlinx.serialization; every field defaults to null, so serialized
 * input may leave out any of them.
 */
package com.yandex.iot.storage.dto

import androidx.annotation.Keep
import com.yandex.iot.storage.domain.urlconfig.UrlRuleData
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
@Serializable
data class SettingsConfig(
    val urlConfig: List<UrlRuleData>? = null,
    val pushBackendBaseUrl: String? = null,
    val statusBarStyle: String? = null,
    val navigationBarStyle: String? = null,
    val optimization: Boolean? = null,
    val experimentalFlags: ExperimentalFlags? = null,
)
