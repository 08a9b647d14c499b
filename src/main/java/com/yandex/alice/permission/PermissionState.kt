/*
 * Serializable pairing of a permission name with its granted flag.
 */
package com.yandex.alice.permission

import kotlinx.serialization.Serializable

@Serializable
data class PermissionState(
    val name: String,
    val granted: Boolean,
)
