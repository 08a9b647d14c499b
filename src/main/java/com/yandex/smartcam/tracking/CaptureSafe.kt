package com.yandex.smartcam.tracking

import android.util.Log
import com.galraro.logging.KLog

/** Reports a broken expectation as an error log entry, without throwing. */
internal fun captureSafe(message: String) {
    if (KLog.delegate.isEnabled()) KLog.print(Log.ERROR, null, "Expectation failed: $message")
}
