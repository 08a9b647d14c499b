package com.yandex.auth.browser.utils.result

/** The two ends of a passport result, for Java callers. */
object PassportResultUtil {
    fun interface OnSuccess {
        fun onSuccess(value: Any?)
    }

    fun interface OnFailure {
        fun onFailure(throwable: Throwable)
    }
}
