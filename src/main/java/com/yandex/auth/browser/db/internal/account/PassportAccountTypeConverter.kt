package com.yandex.auth.browser.db.internal.account

import com.yandex.auth.browser.api.account.PassportAccountInfoType

/** Stores an account type as its position; an unknown code reads as UNDEFINED. */
internal object PassportAccountTypeConverter {
    fun convertFrom(type: PassportAccountInfoType): Int = type.ordinal

    fun convertTo(value: Int): PassportAccountInfoType =
        PassportAccountInfoType.entries.getOrElse(value) { PassportAccountInfoType.UNDEFINED }
}
