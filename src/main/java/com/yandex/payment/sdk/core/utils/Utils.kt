package com.yandex.payment.sdk.core.utils

import android.os.Handler
import android.os.Looper

/** Payment kit helpers; uiHandler posts work to the main thread (_Lifecycles.onMain). */
object Utils {
    @JvmStatic
    val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
