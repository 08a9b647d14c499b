/*
 * Wraps the settings under the required "user_settings" key, so a response without that key fails
 * to decode.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserSettingsResponseDto(
    @SerialName("user_settings") val userSettings: UserSettingsDto,
)
