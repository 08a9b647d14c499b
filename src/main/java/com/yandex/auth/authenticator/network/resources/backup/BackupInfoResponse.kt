/*
 * Models a serializable reply holding only a status string and backup metadata.
 */
package com.yandex.auth.authenticator.network.resources.backup

import com.yandex.auth.authenticator.models.BackupInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BackupInfoResponse(
    var status: String,
    @SerialName("backup_info") val info: BackupInfo
)
