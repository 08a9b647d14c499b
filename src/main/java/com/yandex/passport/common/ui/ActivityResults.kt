package com.yandex.passport.common.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult

// Moved, bodies unchanged, from the merged file facade coil.util._SvgUtils.

public fun Activity.finishWithResult(result: ActivityResult) {
    // The result is set before finish so that it reaches the caller.
    setResult(result.resultCode, result.data)
    finish()
}

public fun Activity.finishWithException(exception: Throwable) {
    // Throwable is Serializable, so it travels as an extra under "exception" with result code 13.
    val data = Intent().apply { putExtra("exception", exception) }
    setResult(13, data)
    finish()
}
