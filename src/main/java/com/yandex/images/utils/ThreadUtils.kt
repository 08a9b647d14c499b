package com.yandex.images.utils

import android.os.Looper

/**
 * The UI-thread check (moved here from the merged com.yandex.pay.base.api.YPay, body unchanged).
 */
object ThreadUtils {

    @JvmStatic
    fun isOnUiThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()
}
