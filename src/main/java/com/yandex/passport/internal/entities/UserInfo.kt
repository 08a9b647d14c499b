package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the backend told about an account's user, as its readers use it. */
@Parcelize
data class UserInfo(
    @JvmField val displayName: String,
    @JvmField val displayLogin: String?,
    @JvmField val machineReadableLogin: String?,
    @JvmField val nativeDefaultEmail: String?,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val isAvatarEmpty: Boolean,
    @JvmField val primaryAliasType: Int,
    @JvmField val hasMasterToken: Boolean,
    @JvmField val hasPlus: Boolean,
    @JvmField val isChild: Boolean,
    @JvmField val locationId: Long,
) : Parcelable
