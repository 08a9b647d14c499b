/*
 * Holds a user's display name, uid, optional avatar and a phone-presence flag.
 */
package com.yandex.pay.base.core.models.user

internal data class UserDetails(
    val name: String,
    val uid: String,
    val avatar: UserAvatar?,
    val hasPhone: Boolean
)
