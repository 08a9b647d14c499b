/*
 * Pairs the time of the last backup password check with a count of checks.
 */
package com.yandex.auth.authenticator.settings

data class CheckBackupPasswordSettings(
    val lastCheckTime: Long,
    val checkCount: Int
)
