/*
 * Serializable app settings body that maps snake_case JSON keys onto Kotlin properties.
 */
package com.yandex.auth.authenticator.network.resources

import com.yandex.auth.authenticator.polling.PollingConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteAppSettingsResponse(
    @SerialName("enable_app_rating")
    val enableAppRating: Boolean,
    @SerialName("polling_interval")
    val pollingInterval: Long = PollingConfig.PERIOD.seconds,
)
