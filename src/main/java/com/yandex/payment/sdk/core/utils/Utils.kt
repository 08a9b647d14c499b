package com.yandex.payment.sdk.core.utils

import android.os.Handler
import android.os.Looper
import java.util.Locale

/** Payment kit helpers; uiHandler posts work to the main thread (_Lifecycles.onMain). */
object Utils {
    @JvmStatic
    val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Only the language is compared, so every region with language "ru" matches. */
    @JvmStatic
    fun isRussianLocale(): Boolean = Locale.getDefault().language == "ru"

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun orTrue(value: Boolean?): Boolean = value ?: true
}
