package com.yandex.auth.browser.utils

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType

/** Small helpers over passport accounts. */
object PassportAccountUtils {
    @JvmStatic
    fun isChild(info: PassportAccountInfo): Boolean = info.accountType == PassportAccountInfoType.CHILDISH

    /** The uid in the decimal form that web pages and sync use. */
    @JvmStatic
    fun uidAsString(info: PassportAccountInfo): String = info.uid.value.toString()

    @JvmStatic
    fun uidFromString(uid: String): Long = uid.toLong()
}
