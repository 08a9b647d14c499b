package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.core.Uid
import kotlinx.parcelize.Parcelize

/** A request to bind a phone number to an account: its look, the account and the number. */
@Parcelize
data class BindPhoneProperties(
    val theme: PassportTheme,
    val uid: Uid,
    val phoneNumber: String?,
    val isPhoneEditable: Boolean,
    val headers: Map<String, String>,
    val webAmProperties: WebAmProperties?,
) : Parcelable
