/*
 * Holds the social provider string decoded from a command payload; the JSON key "provider" fills
 * socialConfiguration, which may be null.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SocialAuthData(
    @SerialName("provider") val socialConfiguration: String?,
)
