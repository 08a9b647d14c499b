package com.yandex.passport.api

import android.accounts.Account

/** A passport account as the library hands it to applications. */
interface PassportAccount {
    val uid: PassportUid
    val accountType: PassportAccountType
    val primaryDisplayName: String
    val secondaryDisplayName: String?
    val machineReadableLogin: String?
    val nativeDefaultEmail: String?
    val firstName: String?
    val lastName: String?
    val avatarUrl: String?
    val isAvatarEmpty: Boolean
    val hasPlus: Boolean
    val isStaff: Boolean
    val isYandexoid: Boolean
    val androidAccount: Account
    val isAuthorized: Boolean
    val is2faEnabled: Boolean
    val isRfc2faEnabled: Boolean
    val isSms2faEnabled: Boolean
    val isPictureLoginSupported: Boolean

    /** Whether the account carries the attribute that marks it as made in the browser. */
    val isBrowserAccount: Boolean
}
