package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.entities.Filter
import kotlinx.parcelize.Parcelize

/**
 * What an automatic sign-in takes: the accounts' filter, the theme of its UI, its mode (an enum
 * passed by ordinal+1; the enum is in no file), a message and whether to ask before signing in.
 */
@Parcelize
data class AutoLoginProperties(
    @JvmField val filter: Filter,
    @JvmField val theme: PassportTheme,
    @JvmField val mode: Int,
    @JvmField val message: String?,
    @JvmField val isAskBeforeSignIn: Boolean,
) : Parcelable
