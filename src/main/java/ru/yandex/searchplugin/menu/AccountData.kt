/*
 * Immutable snapshot of a user's authorization state, avatar and names for the menu.
 */
package ru.yandex.searchplugin.menu

import android.graphics.Bitmap

data class AccountData(
    val isAuthorized: Boolean,
    val isChild: Boolean,
    val avatar: Bitmap?,
    val username: String?,
    val accountName: String?,
    val email: String?
)
