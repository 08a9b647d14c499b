/*
 * Holds the fields of one account and derives a login from them.
 */
package com.yandex.auth.authenticator.passport

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid

data class PassportAccount(
    val uid: Uid,
    val machineReadableLogin: Login?,
    val displayName: String,
    val avatarUrl: Uri?,
    val nativeDefaultEmail: String?,
    val firstName: String?,
    val lastName: String?,
    val androidAccountName: String?,
    val twoFactorAuthType: PassportTwoFactorAuthType,
    val isPicturesLoginSupported: Boolean,
    val isAvailableForShowingInUi: Boolean
)

/**
 * Takes the first non-null of default email, machine-readable login value, then Android account
 * name; if all three are null, the login wraps an empty string.
 */
fun PassportAccount.login(): Login =
    Login(
        nativeDefaultEmail
            ?: machineReadableLogin?.value
            ?: androidAccountName
            ?: ""
    )
