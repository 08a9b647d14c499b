/*
 * Portal user profile whose seven string fields have no defaults, so decoding fails when any key
 * is missing.
 */
package com.yandex.iot.auth.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class YandexPortalUserInfo(
    val uid: String,
    val login: String,
    val displayName: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarId: String,
)
