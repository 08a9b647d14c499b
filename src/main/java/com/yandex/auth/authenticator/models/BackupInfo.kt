/*
 * Serializable backup metadata whose date and deviceName map to serial names updated and
 * device_name.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BackupInfo(
    @SerialName("updated") val date: String,
    @SerialName("device_name") val deviceName: String,
)
