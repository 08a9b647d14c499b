/*
 * Serializable record for one backup account, where only techInfo is required and the other fields
 * default to null.
 */
package com.yandex.auth.authenticator.backup

import kotlinx.serialization.Serializable

@Serializable
internal data class FileBackupAccount(
    val name: String? = null,
    val secret: String? = null,
    val techInfo: String,
    val warning: String? = null,
)
