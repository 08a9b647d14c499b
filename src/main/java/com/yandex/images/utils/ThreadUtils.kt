package com.yandex.images.utils

import android.os.Looper

/**
 * The image library's copy of the UI-thread check, which the merged com.yandex.pay.base.api.YPay
 * also holds for other callers.
 */
object ThreadUtils {

    @JvmStatic
    fun isOnUiThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()
}
