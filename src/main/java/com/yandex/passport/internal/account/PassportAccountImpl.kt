package com.yandex.passport.internal.account

import android.accounts.Account
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportUid

/** The library's own account value, as its callers read it back from a [PassportAccount]. */
data class PassportAccountImpl(
    override val uid: PassportUid,
    override val accountType: PassportAccountType,
    override val primaryDisplayName: String,
    override val secondaryDisplayName: String?,
    override val machineReadableLogin: String?,
    override val nativeDefaultEmail: String?,
    override val firstName: String?,
    override val lastName: String?,
    override val avatarUrl: String?,
    override val isAvatarEmpty: Boolean,
    override val hasPlus: Boolean,
    override val isStaff: Boolean,
    override val isYandexoid: Boolean,
    override val androidAccount: Account,
    override val isAuthorized: Boolean,
    override val is2faEnabled: Boolean,
    override val isRfc2faEnabled: Boolean,
    override val isSms2faEnabled: Boolean,
    override val isPictureLoginSupported: Boolean,
    override val isBrowserAccount: Boolean,
) : PassportAccount
