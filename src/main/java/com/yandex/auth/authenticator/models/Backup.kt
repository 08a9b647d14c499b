/*
 * Serializable backup record pairing a string value with a Long date, default zero.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.Serializable

@Serializable
data class Backup(
    internal val value: String,
    val date: Long = 0
)
