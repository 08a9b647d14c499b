/*
 * Decodes a reply with a status, a plain string track id and a phone.
 */
package com.yandex.auth.authenticator.network.resources.backup

import com.yandex.auth.authenticator.models.Phone
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys track_id and number fill trackId and phone.
 */
@Serializable
data class BackupSendCodeResponse(
    var status: String,
    @SerialName("track_id") val trackId: String,
    @SerialName("number") val phone: Phone
)
