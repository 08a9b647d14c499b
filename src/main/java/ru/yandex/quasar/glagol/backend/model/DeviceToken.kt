/*
 * A serializable token result; message defaults to null and, being private, stays unreadable
 * outside the class.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceToken(val status: String, val token: String, private val message: String? = null)
