/*
 * Models a serializable reply carrying a status, the backup as text, and its metadata.
 */
package com.yandex.auth.authenticator.network.resources.backup

import com.yandex.auth.authenticator.models.BackupInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key backup_info fills info.
 */
@Serializable
data class BackupDownloadResponse(
    var status: String,
    var backup: String,
    @SerialName("backup_info") val info: BackupInfo
)
